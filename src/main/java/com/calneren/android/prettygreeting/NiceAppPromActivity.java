/*
 * Swipe-back "about" screen. A list's header holds a tall promo image, a download button and an
 * underlined feedback link. Its rows are eleven drawables named aboutus_01 to aboutus_11. Every
 * image is stretched to the screen width minus fixed margins, and each row's height is scaled from
 * its drawable's real size, measured once without decoding pixels. Taps on two fixed rows open a
 * website or an email app. The download button tries the stock browser before any other app.
 * Analytics page tracking is paired across onResume and onPause.
 */
package com.calneren.android.prettygreeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calneren.android.utils.log.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.ArrayList;

public class NiceAppPromActivity extends AbsBaseSwipeBackActivity {

	/**
	 * Position 0 is the header, so list position 8 is the row for aboutus_08 and position 11 is
	 * the row for aboutus_11.
	 */
	private static final int MAIL_POSITION = 8;
	private static final int WEBSITE_POSITION = 11;

	private ListView mListView;
	private ImageView niceappImage;
	private Button mDownloadApp;
	private TextView feedbackText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate sets resUtil, which initViews needs to look up the list id.
		super.onCreate(savedInstanceState);
		initViews();
		initActions();
	}

	protected DisplayMetrics getScreenDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		// Reports the full display width in pixels, which is used for the header image size.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NiceAppPromActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NiceAppPromActivity");
		MobclickAgent.onPause(this);
	}

	protected void initViews() {
		this.setContentView(R.layout.activity_nice_app_prom);
		// Inflated without a parent and then added as a list header, so its children are found
		// through this view and not through the activity.
		ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.niceapp_image_view, null);
		niceappImage = (ImageView) view.findViewById(R.id.image);
		mDownloadApp = (Button) view.findViewById(R.id.btn_download_app);
		feedbackText = (TextView) view.findViewById(R.id.feedback);
		feedbackText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 设置文字加下划线

		DisplayMetrics dm = getScreenDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int marginOffset = getResources().getDimensionPixelSize(R.dimen.detail_image_margin);
		int imageWidth = screenWidth - marginOffset * 2;
		// The height is always 1.5 times the width. For example, a 720 px screen with 30 px
		// margins gives a width of 660 and a height of 990.
		int imageHeight = (int) ((float) imageWidth / 600 * 900);

		// These params are changed in place before the header is attached, so the first layout
		// already uses the new size.
		ViewGroup.LayoutParams layoutParams = niceappImage.getLayoutParams();
		layoutParams.height = imageHeight;
		layoutParams.width = imageWidth;

		mListView = (ListView) findViewById(resUtil.viewId("list"));
		// The header must be added before setAdapter. It also shifts every item position by one,
		// as the position constants allow for.
		mListView.addHeaderView(view);
		mListView.setAdapter(new AboutAdapter(this, generateAboutModels()));
		mListView.setDivider(null);
	}

	protected void initActions() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Starting an activity throws when no app can handle the intent. That case is
				// caught and only logged.
				if (position == WEBSITE_POSITION) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getActivity().getString(resUtil
								.stringId("website"))));
						startActivity(intent);
					} catch (Exception e) {
						LogUtil.e("No app to open website");
					}
				} else if (position == MAIL_POSITION) {
					try {
						// A mailto URI with ACTION_SENDTO limits the choice to email apps, with
						// the address from the "email" string resource.
						Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"
								+ getActivity().getString(resUtil.stringId("email"))));
						startActivity(intent);
					} catch (Exception e) {
						LogUtil.e("No app to send email");
					}
				}
			}
		});
		feedbackText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), "ClickFeedback");
				FeedbackAgent agent = new FeedbackAgent(getActivity());
				agent.startFeedbackActivity();
			}
		});
		mDownloadApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "http://download.example/android/promo_app.apk";
				try {
					// 指定浏览器打开
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(Uri.parse(url));
					// This names the stock browser component explicitly. If that browser is
					// missing, startActivity throws and the catch retries with a plain view
					// intent, letting the system pick an app.
					intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
					startActivity(intent);
				} catch (Exception e) {
					try {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.setData(Uri.parse(url));
						// If no app can open the link either, the failure is ignored and the click
						// does nothing.
						startActivity(intent);
					} catch (Exception e1) {

					}

				}
			}
		});
	}

	/**
	 * Inner class, because it reads the outer activity's resources and resUtil. The context passed
	 * in must be an Activity, since it is cast to read the display metrics.
	 */
	class AboutAdapter extends BaseAdapter {

		private Context mContext;
		private ArrayList<AboutModel> mAboutModels;
		private ImageLoader mImageLoader;
		private DisplayImageOptions mOptions;
		private DisplayMetrics metrics = new DisplayMetrics();
		private int mImageWidth;

		public AboutAdapter(Context context, ArrayList<AboutModel> aboutModels) {
			mContext = context;
			mAboutModels = aboutModels;
			mImageLoader = ImageLoader.getInstance();
			// resetViewBeforeLoading clears recycled image views so they don't show a previous
			// row's image while the new one loads.
			mOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true)
					.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new FadeInBitmapDisplayer(200)).build();

			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenWidth = metrics.widthPixels;
			int marginOffset = getResources().getDimensionPixelSize(
					resUtil.dimenId("about_padding_horizontal"));

			// Every row shares this width. Only the height changes from row to row.
			mImageWidth = screenWidth - marginOffset * 2;
		}

		@Override
		public int getCount() {
			return mAboutModels.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Rows are plain ImageViews, so any recycled view can be reused directly.
			if (convertView == null) {
				ImageView aboutImg = new ImageView(mContext);
				aboutImg.setAdjustViewBounds(true);
				convertView = aboutImg;
			}
			AboutModel about = mAboutModels.get(position);
			// Keeps the drawable's aspect ratio. For example, a 600×300 drawable with a row width
			// of 640 gives a height of 320.
			int imageHeight = (int) ((float) mImageWidth / about.width * about.height);

			AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
			// A freshly created view has no params yet. A recycled view's params are resized in
			// place.
			if (params == null) {
				params = new AbsListView.LayoutParams(mImageWidth, imageHeight);
			} else {
				params.width = mImageWidth;
				params.height = imageHeight;
			}
			convertView.setLayoutParams(params);
			mImageLoader.displayImage(about.imageUrl, (ImageView) convertView, mOptions);

			return convertView;
		}
	}

	private ArrayList<AboutModel> generateAboutModels() {
		ArrayList<AboutModel> aboutModels = new ArrayList<AboutModel>();
		Resources res = getActivity().getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With this flag set, decodeResource only fills outWidth and outHeight and allocates no
		// bitmap. The same options object is reused, and its bounds are overwritten on each pass.
		options.inJustDecodeBounds = true;
		// This runs from 1 to 11 inclusive, which matches the fixed WEBSITE_POSITION of 11.
		for (int i = 1; i <= 11; i++) {
			AboutModel about = new AboutModel();
			BitmapFactory.decodeResource(res, resUtil.drawableId("aboutus_" + convertNumToString(i)), options);
			about.width = options.outWidth;
			about.height = options.outHeight;
			about.imageUrl = "drawable://" + resUtil.drawableId("aboutus_" + convertNumToString(i));
			aboutModels.add(about);
		}
		return aboutModels;
	}

	/**
	 * Pads the number to two digits: 1 becomes "01", while 11 stays "11".
	 */
	private String convertNumToString(int num) {
		String result;
		if (num < 10) {
			result = "0" + num;
		} else {
			result = "" + num;
		}
		return result;
	}

	private class AboutModel {
		int width;
		int height;
		String imageUrl;
	}
}
