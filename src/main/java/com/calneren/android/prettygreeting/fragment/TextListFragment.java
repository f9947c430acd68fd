/*
 * Lists the greeting texts in the static DataSource.smsMsgList, which the application fills at
 * startup. Each row shows a text and a corner badge chosen by its category. A tap sends the text
 * to an app the user picks, and a long press copies it to the clipboard. The adapter has no copy
 * of its own and reads the shared list on every call.
 */
package com.calneren.android.prettygreeting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calneren.android.prettygreeting.R;
import com.calneren.android.prettygreeting.constant.DataSource;
import com.calneren.android.prettygreeting.utils.StringUtils;

public class TextListFragment extends Fragment {
	
	private ListView mListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated with a null parent, so the root's layout parameters are not resolved against
		// the container.
		View view = inflater.inflate(R.layout.text_list, null);
		mListView = (ListView)view.findViewById(R.id.list);
		mListView.setDivider(null);
		mListView.setAdapter(new TextAdapter(getActivity()));
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		return view;
	}
	
	/**
	 * Being static, the adapter holds no reference to the fragment, only to the activity it was
	 * given.
	 */
	public static class TextAdapter extends BaseAdapter {
		
		Activity mActivity;
		
		public TextAdapter(Activity activity) {
			this.mActivity = activity;
		}

		@Override
		public int getCount() {
			// DataSource.smsMsgList must already be assigned before the list is shown.
			return DataSource.smsMsgList.size();
		}

		@Override
		public Object getItem(int position) {
			return DataSource.smsMsgList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// A new row is inflated on every call, and convertView is ignored.
			View view = View.inflate(mActivity, R.layout.list_item_text, null);
			final TextView textView = (TextView)view.findViewById(R.id.text);
			textView.setText(DataSource.smsMsgList.get(position).text);

			ImageView imageType = (ImageView)view.findViewById(R.id.image_type);
			
			// Only an exact match of the fixed category name gets the valentines badge. Every
			// other category gets the newyear badge.
			if(DataSource.smsMsgList.get(position).categoryName.equals("情人节")){
				imageType.setBackgroundResource(R.drawable.corner_valentines);
			} else {
				imageType.setBackgroundResource(R.drawable.corner_newyear);
			}
			
			
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target
					// app each time. The text is read from the list again at click time.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					String msg = DataSource.smsMsgList.get(position).text;

					intent.putExtra(Intent.EXTRA_TEXT, msg);
					mActivity.startActivity(Intent.createChooser(intent, "选择分享"));
				}
			});
			
			view.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					// Returning true consumes the long press, so the tap listener does not also
					// fire.
					StringUtils.setClipboard(DataSource.smsMsgList.get(position).text, mActivity);
					Toast.makeText(mActivity, R.string.copy_clipboard, Toast.LENGTH_SHORT).show();
					return true;
				}
			});

			return view;
		}
		
	}
}
