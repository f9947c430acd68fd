/*
 * Shows a grid of cards passed in as a fragment argument. Each cell loads the card's drawable
 * through the shared ImageLoader, and a tap opens either the promotion screen or the greeting
 * editor. newInstance stores the list in the arguments Bundle, and onCreate reads it back.
 * onCreateView builds the grid, and onActivityCreated, which runs after it, attaches the adapter.
 */
package com.calneren.android.prettygreeting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.calneren.android.prettygreeting.GreetingEditActivity;
import com.calneren.android.prettygreeting.NiceAppPromActivity;
import com.calneren.android.prettygreeting.R;
import com.calneren.android.prettygreeting.model.CardModel;
import com.calneren.android.utils.ui.ResUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/***
 * GridView of Card in main activity 
 */
public class CardGridViewFragment extends Fragment {
	
	private static final String KEY_CARDS = "Cards";
	private List<CardModel> cards;
	private GridView mGridView;
	
	/**
	 * The list is put as a Serializable, so its CardModel elements must be serializable too for
	 * the Bundle to be saved.
	 */
	public static CardGridViewFragment newInstance(ArrayList<CardModel> cards){
		CardGridViewFragment fragment = new CardGridViewFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_CARDS, cards);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Requires that the fragment was built by newInstance; otherwise getArguments() is null.
		cards = (ArrayList<CardModel>) getArguments().getSerializable(KEY_CARDS);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragments_gridview, container, false);
		
		mGridView = (GridView)v.findViewById(R.id.gridview);
		// A transparent selector hides the default highlight on the touched cell.
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
        // Both flags pause image loading while the grid is scrolling and while it is flinging.
        // Loading resumes when the grid is idle.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        mGridView.setOnScrollListener(listener);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		mGridView.setAdapter(new CardAdapter(getActivity(), cards));
	}

	/**
	 * The adapter keeps its own reference to the list, and positions index it directly.
	 */
	class CardAdapter extends BaseAdapter {
		
		Activity mActivity;
		List<CardModel> cards;
		ResUtil resUtil;
        private ImageLoader mImageLoader;
        private DisplayImageOptions mOptions;
		
		public CardAdapter(Activity activity, List<CardModel> cards) {
			this.mActivity = activity;
			this.cards = cards;
			this.resUtil = ResUtil.getInstance(activity);
			
	        mImageLoader = ImageLoader.getInstance();
	        // These options replace the loader defaults for the cells. The image view is cleared
	        // before each load, the bitmap is scaled exactly to the view's size, and it is decoded
	        // in full ARGB_8888 quality.
	        mOptions = new DisplayImageOptions.Builder()
	                .resetViewBeforeLoading(true)
	                .cacheInMemory(true)
	                .cacheOnDisc(true)
	                .imageScaleType(ImageScaleType.EXACTLY)
	                .bitmapConfig(Bitmap.Config.ARGB_8888)
	                .build();
		}

		@Override
		public int getCount() {
			return cards.size();
		}

		@Override
		public Object getItem(int position) {
			return cards.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Declared final so the click listener below can capture this position's card.
			final CardModel model = cards.get(position);
			
			View v;
			
			// Even positions take the left layout and odd positions the right one, so 0 and 4 go
			// left and 1 goes right. convertView is ignored, and a fresh row is inflated on every
			// call.
			if(position % 2 == 0) {
				
				v = View.inflate(mActivity, R.layout.item_card_left, null);
			} else {
				// right
				v = View.inflate(mActivity, R.layout.item_card_right, null);
			}
			
			ImageView cardImageView = (ImageView)v.findViewById(R.id.image_card);
			
			String imageUri = "drawable://" + resUtil.drawableId(model.cardImage);
			mImageLoader.displayImage(imageUri, cardImageView, mOptions);
			
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Promotion cards are started through the fragment. Every other card goes to
					// GreetingEditActivity, with the model under the "CardModel" extra.
					if(model.type == CardModel.CARD_TYPE_NICE_APP) {
						Intent intent = new Intent(getActivity(), NiceAppPromActivity.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(mActivity, GreetingEditActivity.class);
						intent.putExtra("CardModel", model);
						mActivity.startActivity(intent);
					}
				}
			});
			
			return v;
		}
		
		class ViewHolder{
			ImageView imageView;
		}
	}
}
