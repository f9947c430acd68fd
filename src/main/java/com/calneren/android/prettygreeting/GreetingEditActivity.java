/*
 * Shows a greeting card image with an editable text box placed over it, plus a list of preset
 * messages the user can tap to fill the box. The user can save a PNG snapshot of the card and its
 * text to the gallery or share it. The card area (editBox), a tips view, the message rows from
 * TextAdapter and a promo footer all live in one ListView: the card area is header position 0. A
 * global layout listener infers keyboard visibility from view heights and switches between edit
 * mode (share bar hidden, list scrolled to the text box) and view mode (share bar shown). Every
 * save and share button goes through snapshot, which renders snapshotBox to a cached PNG and
 * passes its path to a PostActionDelegate. The static editTopY and isInEditMode are shared with
 * the static adapter, and the text is stored in preferences per card image.
 */
package com.calneren.android.prettygreeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.calneren.android.prettygreeting.constant.Config;
import com.calneren.android.prettygreeting.constant.DataSource;
import com.calneren.android.prettygreeting.delegate.PostActionDelegate;
import com.calneren.android.prettygreeting.model.CardModel;
import com.calneren.android.prettygreeting.model.MsgModel;
import com.calneren.android.prettygreeting.utils.SnapshotUtils;
import com.calneren.android.prettygreeting.utils.StringUtils;
import com.calneren.android.utils.db.SharePrefHelper;
import com.calneren.android.utils.file.IOUtil;
import com.calneren.android.utils.hud.ProgressHUD;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GreetingEditActivity extends AbsBaseSwipeBackActivity {

	/**
	 * Static so TextAdapter can reuse it. initViews sets it to a negative list offset that puts
	 * the text box about 50 px below the list top.
	 */
	static int editTopY = 0;
	/**
	 * True while the keyboard is judged visible. Only onCreate and the layout listener write it;
	 * the edit button and adapter rows read it to decide whether toggling the keyboard would show
	 * or hide it.
	 */
	static boolean isInEditMode;
	private Button backButton;
	private Button editOrFinishButton;
	private View rootView;
	private ViewGroup editBox;
	private ViewGroup snapshotBox;
	private ViewGroup shareBox;

	private ImageView cardImageView;
	private EditText greetingEdit;
	private ListView mListView;
	private ImageButton downloadButton;
	private ImageButton weixinButton;
	private ImageButton friendButton;
	private ImageButton sinaButton;
	private ImageButton moreButton;

	private TextView mShareAppText;
	private Button niceAppBtn;

	private CardModel mCardModel;
	private ProgressHUD progressHUD;
	private ViewGroup titleBox;
	/**
	 * Fixed row height in pixels that the scroll helpers assume for every list position; rows of
	 * other heights make their results approximate.
	 */
	int itemheight = 60;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_greeting_edit);
		ShareSDK.initSDK(this); 
		// Reset here because a static field keeps the value left by an earlier instance of this
		// screen.
		isInEditMode = false;

		// The launching intent must carry a CardModel; initViews reads its fields immediately.
		mCardModel = (CardModel) getIntent().getSerializableExtra("CardModel");

		initViews();
		initActions();
	}

	@Override
	public void finish() {
		// Hides the keyboard before closing so it does not stay open over the next screen.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(greetingEdit.getWindowToken(), 0);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Only non-blank text is stored; blank text leaves the previous value, which initViews
		// seeds with the card's default message.
		if (!greetingEdit.getText().toString().trim().equals("")) {
			SharePrefHelper.getInstance(this).setPref("user_msg_" + mCardModel.cardImage, greetingEdit.getText().toString());
		}
		super.onDestroy();
	}
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GreetingEditActivity");
	    MobclickAgent.onResume(this);          
	}
	protected void onPause() {
		super.onPause(); 
		MobclickAgent.onPageEnd("GreetingEditActivity"); 
	    MobclickAgent.onPause(this);
	}
	
	void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		rootView = findViewById(R.id.root_view);

		titleBox = (ViewGroup) findViewById(R.id.title_box);
		backButton = (Button)findViewById(R.id.btn_back);
		editOrFinishButton = (Button)findViewById(R.id.btn_edit_or_finish);
		
		// Inflated without a parent so it can become a list header. snapshotBox inside it is the
		// region captured as the image.
		editBox = (ViewGroup)inflater.inflate(R.layout.edit_image_view, null);
		snapshotBox = (ViewGroup) editBox.findViewById(R.id.snapshot_box);
		
		cardImageView = (ImageView)editBox.findViewById(R.id.image_card);
		
		greetingEdit = (EditText)editBox.findViewById(R.id.edit_greeting);
		cardImageView.setImageResource(resUtil.drawableId(mCardModel.cardImage));

		View tipsView = inflater.inflate(R.layout.tips_text_view, null);
		
		shareBox = (ViewGroup)findViewById(R.id.share_box);
		downloadButton = (ImageButton)findViewById(R.id.btn_download);
		weixinButton = (ImageButton)findViewById(R.id.btn_weixin);
		friendButton = (ImageButton)findViewById(R.id.btn_friend);
		sinaButton = (ImageButton)findViewById(R.id.btn_sina);
		moreButton = (ImageButton)findViewById(R.id.btn_more_action);

		View footerView = inflater.inflate(R.layout.nice_app_prom, null);
		niceAppBtn = (Button)footerView.findViewById(R.id.btn_niceapp);
		mShareAppText = (TextView)footerView.findViewById(R.id.share_greeting_app);
		mShareAppText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		
		DisplayMetrics dm = getScreenDisplayMetrics();
		int width = dm.widthPixels;
		int marginOffset = getResources().getDimensionPixelSize(R.dimen.detail_image_margin);
		
		// Cards are laid out in a 600x900 design space scaled to the screen width. Example: width
		// 1080 and margin 30 give imageWidth 1020, ratio 1.7 and imageHeight 1530.
		int imageWidth = width - marginOffset * 2;
		int imageHeight = (int) ((imageWidth / 600f) * 900);
		float ratio = (imageWidth / 600f) ;
		
		ViewGroup.LayoutParams lp = cardImageView.getLayoutParams();
		lp.height = imageHeight;
		lp.width = imageWidth;

		// The card model's text box position and size are in design units and are scaled by ratio.
		// Example: left 100 and ratio 1.7 give a left margin of 170 px.
		RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams)greetingEdit.getLayoutParams();
		lparams.width = (int) (mCardModel.width * ratio);
		lparams.height = (int) (mCardModel.height * ratio);
		
		lparams.setMargins((int)(mCardModel.left * ratio), (int)(mCardModel.top * ratio), 0, 0);
		greetingEdit.requestLayout();
		greetingEdit.setTextColor(Color.parseColor(mCardModel.color));

		// The preference key depends on the card image, so each card keeps its own text. With
		// nothing stored, the default message is both saved and shown.
		String userMsg = SharePrefHelper.getInstance(this).getPref("user_msg_" + mCardModel.cardImage, "");
		if (!userMsg.equals("")) {
			greetingEdit.setText(userMsg);
		} else {
			SharePrefHelper.getInstance(this).setPref("user_msg_" + mCardModel.cardImage, mCardModel.defaultMsg);
			greetingEdit.setText(mCardModel.defaultMsg);
		}
		
		// Offset for setSelectionFromTop(0, editTopY): position 0 moves up so the text box, at
		// top*ratio inside it, lands at 50 px. Example: top 300 and ratio 1.2 give 360, so
		// editTopY is -310.
		editTopY = -(int) (mCardModel.top * ratio - 50);
		
		mListView = (ListView) findViewById(R.id.list);

		// Header order matters: editBox must be position 0 for every setSelectionFromTop(0,
		// editTopY) call, with the tips view at 1 and adapter rows after them.
		mListView.addHeaderView(editBox);
		
		mListView.addHeaderView(tipsView);
		mListView.setHeaderDividersEnabled(false);
		

		mListView.addFooterView(footerView);
		mListView.setFooterDividersEnabled(false);
		
		mListView.setDivider(null);
		// Headers and footer are added before setAdapter, which older platform releases require.
		mListView.setAdapter(new TextAdapter(getActivity(), mCardModel, greetingEdit, mListView));
		
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER); 
	}
	
	void initActions() {
		final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The window root's height minus this content view's height. A gap over 100 px is
				// taken as the keyboard being shown; for example 1920 - 1100 = 820 means edit
				// mode.
				int rootViewHeight = rootView.getRootView().getHeight();
				int subViewHeight = rootView.getHeight();

				// check if keyboard is show
				int heightDiff = rootViewHeight - subViewHeight;
				if (heightDiff > 100) {
					// The listener fires on every layout pass, so the UI changes only on a
					// transition; the flag is updated afterwards in both branches.
					if (!isInEditMode) {
						Drawable drawable = getResources().getDrawable(R.drawable.btn_finish);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						editOrFinishButton.setCompoundDrawables(drawable, null, null, null); // 设置左图标
						editOrFinishButton.setText(R.string.finish);
						
						greetingEdit.setBackgroundResource(R.drawable.textfield_multiline);
						shareBox.setVisibility(View.GONE);
						
						// Delayed 100 ms so the resized list has laid out before it scrolls the
						// text box into view and puts the cursor at the end of the text.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								mListView.setSelectionFromTop(0, editTopY);
								greetingEdit.setFocusable(true);
								greetingEdit.setFocusableInTouchMode(true);
								greetingEdit.requestFocus(); 
								Selection.setSelection(greetingEdit.getText(), greetingEdit.getText().length());
							}
						}, 100);
					}
					
					isInEditMode = true;
				} else {
					if (isInEditMode) {
						Drawable drawable = getResources().getDrawable(R.drawable.btn_edit);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						editOrFinishButton.setCompoundDrawables(drawable, null, null, null); // 设置左图标
						editOrFinishButton.setText(R.string.edit);
						
						greetingEdit.setBackgroundResource(R.drawable.blank);
						mListView.requestFocus();
						
						// The drawing cache of the capture region is rebuilt after the field's
						// background is set to blank.
						snapshotBox.setDrawingCacheEnabled(true);
						snapshotBox.buildDrawingCache();
						
						shareBox.setVisibility(View.VISIBLE);
					}
					
					isInEditMode = false;
				}
			}
		};
		
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		editOrFinishButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				Log.e("mode", ""+isInEditMode);
				// Both branches toggle the keyboard. In edit mode this hides it; otherwise the
				// field is focused first so that toggling shows it. The layout listener then
				// switches the mode.
				if (isInEditMode) {
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					greetingEdit.setFocusable(true);
					greetingEdit.setFocusableInTouchMode(true);
					greetingEdit.requestFocus(); 
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});
		
		mListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// On fling or idle, the card area's on-screen y picks the title background: below
				// 45 px one drawable, otherwise the bar drawable. Padding is set again because
				// setting a background resource also applies that drawable's padding.
				if (scrollState == OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					int[] location = new int[2];
					editBox.getLocationOnScreen(location);
					
					if (location[1] > 45) {
						titleBox.setBackgroundResource(R.drawable.main_bg_drawable);
					} else {
						titleBox.setBackgroundResource(R.drawable.actionbar_bg);
					}
	
					int padding = getResources().getDimensionPixelSize(R.dimen.title_padding_side);
					
					titleBox.setPadding(padding, 0, padding, 0);
				}
			}
		});
		
		downloadButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), "ClickDownload");
				snapshot(new PostActionDelegate() {
					@Override
					public void doPost(String path) {
						try {
							// The MediaStore insert yields a content URI, which is mapped back to
							// a file path for the scanner broadcast. No URI or no path fails the download.
							String pathMedia = android.provider.MediaStore.Images.Media.insertImage(
									getActivity().getContentResolver(), path, "最美祝福", greetingEdit.getText().toString());
							
							// A null insert result becomes a null URI, and the helper returns null
							// for it, so it takes the same failure toast path.
							String realPath = getFilePathByContentResolver(getActivity(), pathMedia == null ? null : Uri.parse(pathMedia));
							if (realPath == null) {
								// Thrown so the local catch shows the failure toast.
								throw new FileNotFoundException("No gallery path for " + pathMedia);
							}
							
							// Asks the media scanner to index the real file path so the image
							// shows up in the gallery.
							Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							Uri uri = Uri.fromFile(new File(realPath));
							intent.setData(uri);
							sendBroadcast(intent);

							Toast.makeText(getContext(), R.string.download_succ, Toast.LENGTH_SHORT).show();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							Toast.makeText(getContext(), R.string.download_fail, Toast.LENGTH_SHORT).show();
						} 
					} 
				});
			}
		});
		weixinButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), "ClickWeixin");
				Toast.makeText(getActivity(), R.string.weixin_share_tips, Toast.LENGTH_SHORT).show();
				snapshot(new PostActionDelegate() {
					@Override
					public void doPost(String path) {
						String text = greetingEdit.getText().toString();
						// An empty field falls back to the card's default message before sharing;
						// the friend and Sina handlers do the same.
						if ("".equals(text)) {
							text = mCardModel.defaultMsg;
						}
						
						GreetingEditActivity.this.showShare(text, path, "Wechat");
					}
				});

			}
		});
		friendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), "ClickWechatMomonts");
				Toast.makeText(getActivity(), R.string.weixin_share_tips, Toast.LENGTH_SHORT).show();
				
				snapshot(new PostActionDelegate() {
					@Override
					public void doPost(String path) {
						String text = greetingEdit.getText().toString();
						if ("".equals(text)) {
							text = mCardModel.defaultMsg;
						}
						
						GreetingEditActivity.this.showShare(text, path, "WechatMoments");
					}
				});

			}
		});
		sinaButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), "ClickSina");
				snapshot(new PostActionDelegate() {
					@Override
					public void doPost(String path) {
						String text = greetingEdit.getText().toString();
						if ("".equals(text)) {
							text = mCardModel.defaultMsg;
						}
						
						
						// The Sina share adds a fixed mention after the message text.
						GreetingEditActivity.this.showShare(text + " @ExampleAppOfficial", path, "SinaWeibo");
					}
				});
			}
		});
		moreButton.setOnClickListener(new OnClickListener() {  
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), "ClickOtherShare");
				snapshot(new PostActionDelegate() {
					@Override
					public void doPost(String path) {
						// Sends through the system chooser: the raw field text goes into three
						// extras and the snapshot file URI into EXTRA_STREAM. Unlike the other
						// share handlers, there is no default-message fallback here.
						String msg = greetingEdit.getText().toString();
						
						Uri uri = Uri.fromFile(new File(path)); 
						Intent intent = new Intent(Intent.ACTION_SEND);   
//						path存储的是分享图片存储的绝对路径
//						uri为该照片的URI
						intent.putExtra("sms_body", msg); 
						intent.putExtra(Intent.EXTRA_SUBJECT, msg);
						intent.putExtra(Intent.EXTRA_TEXT, msg);
						intent.putExtra(Intent.EXTRA_STREAM, uri);  
						intent.setType("image/*");
						startActivity(Intent.createChooser(intent, "选择分享"));  
					}
				});
			}
		});
		
		niceAppBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), NiceAppPromActivity.class);
				startActivity(intent);
			}
		});

		mShareAppText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getContext(), "ClickShareThisApp");

				// Shares an icon from external storage. This calls the four-argument overload with
				// a non-null title, so the share also gets a link URL.
				String iconPath = IOUtil.getSDCardPath() + File.separator + Config.APP_ICON_PATH_ON_EXTERNAL_PATH;
				showShare("在最美的时光里，推荐最美祝福。", "在最美的时光里，推荐最美祝福。", iconPath, "WechatMoments");
			}
		});
		
		greetingEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	/**
	 * Looks up the file path behind a content URI. It returns the DATA column only when the query
	 * yields exactly one row, and null for a null URI or any other row count. A null cursor throws
	 * IllegalArgumentException instead.
	 */
	private String getFilePathByContentResolver(Context context, Uri uri) {
		if (null == uri) {
			return null;
		}
		
		String filePath = null;
		
		Cursor c = context.getContentResolver().query(uri, null, null, null, null);
		if (null == c) {
			throw new IllegalArgumentException("Query on " + uri + " returns null result.");
		}
		try {
			if ((c.getCount() != 1) || !c.moveToFirst()) {
			} else {
				filePath = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} finally {
			c.close();
		}
		
		return filePath;
	}
	
	/**
	 * Shows the progress HUD and makes sure the cache directory exists. The path depends only on
	 * the card image, so each new snapshot of a card overwrites the last one. After 500 ms it
	 * captures snapshotBox, calls the delegate on the handler thread, and dismisses the HUD 200 ms
	 * later.
	 */
	private void snapshot(final PostActionDelegate delegate) {
		progressHUD = ProgressHUD.show(getActivity(), "", R.anim.anim_loading, true, null);
		
		String baseCacheLocation = IOUtil.getBaseLocalLocation(GreetingEditActivity.this);
		File cacheDir = new File(baseCacheLocation + File.separator + Config.SNAPSHOT_CACHE_DIR_NAME);
		
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		final String path = baseCacheLocation +
				File.separator + Config.SNAPSHOT_CACHE_DIR_NAME +
				File.separator + mCardModel.cardImage + ".png";

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SnapshotUtils.takeScreenShot(snapshotBox, path);
				delegate.doPost(path);
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						progressHUD.dismiss();
					}
				}, 200);
			}
		}, 500);
	}

	/**
	 * Converts a pixel offset into a row index plus a top offset, assuming every row is itemheight
	 * tall. Example: y 150 with itemheight 60 gives row 2 and offset 120 - 150 = -30.
	 */
	public void scrollToY(int y){
		int h = (int) Math.floor(y / itemheight);
		int py = itemheight * h - y;
		mListView.setSelectionFromTop(h, py);
	}

	/**
	 * Same mapping as scrollToY, applied to the estimated current scroll plus the delta y.
	 */
	public void scrollByY(int y){
		int current = getListScrollY() + y;
		int h = (int) Math.floor(current / itemheight);
		int py = itemheight * h - current;
		mListView.setSelectionFromTop(h, py);
	}

	/**
	 * Estimates the scroll as the first visible position times itemheight, minus the first child's
	 * top. With no child, the exception is caught and the result is 0.
	 */
	public int getListScrollY() {
		View c = mListView.getChildAt(0);
		int scrollY = 0;
		try {
			scrollY = mListView.getFirstVisiblePosition() * itemheight - c.getTop();
		} catch (Exception e) {
		}
		return scrollY;
	}

	protected DisplayMetrics getScreenDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}
	
	/**
	 * Passes a null title, which gives the default title and no link URL.
	 */
	private void showShare(String text, String imageFilePath, String platformName) {
		GreetingEditActivity.this.showShare(null, text, imageFilePath, platformName);
	}

	private void showShare(String title, String text, String imageFilePath, String platformName) {
		 OnekeyShare oks = new OnekeyShare();
	     
	     // title标题
		 if (null == title) {
			 oks.setTitle("最美祝福");
		 } else {
			 oks.setTitle(title);
		 }
         
	     // text是分享文本
	     oks.setText(text);
	     
	     // imagePath是图片的本地路径
	     oks.setImagePath(imageFilePath);

	     // A link URL is added only when the caller supplied an explicit title.
	     if (null != title) {
	    	 oks.setUrl("http://greetings.example/apps.html");
		 }
	     
	     if (null != imageFilePath)
	    	 oks.setImagePath(imageFilePath);
	     
	     // A named platform targets that platform directly; without one, non-silent mode is set
	     // instead.
	     if (null != platformName)
	    	 oks.setPlatform(platformName);
	     else
	    	 oks.setSilent(false);

		 oks.setCallback(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
					// The success toast is posted through mHandler, so it runs on that handler's
					// thread whichever thread delivers the callback.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getActivity(), R.string.share_succ, Toast.LENGTH_SHORT).show();
						}
					});
			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		});
	     
	     // 启动分享GUI
	     oks.show(this);
	}
	
	/**
	 * Static adapter for the preset message rows. It holds references to the edit field and list
	 * passed in from the activity, and reads the outer static editTopY and isInEditMode.
	 */
	public static class TextAdapter extends BaseAdapter {
		Activity mActivity;
		List<MsgModel> msgModels;
		private CardModel mCardModel;
		EditText greetingEditText;
		ListView mListView;

		public TextAdapter(Activity activity, CardModel cardModel, EditText greetingEdit, ListView listView) {
			mActivity = activity;
			mCardModel = cardModel;
			greetingEditText = greetingEdit;
			mListView = listView;
			
			// Reads the message list from the blessing.json asset. One fixed category name uses
			// the shared DataSource list; any other category parses its own entries from the JSON
			// array. Any exception while loading is caught and ignored.
			try {
				InputStream is = mActivity.getAssets().open("blessing.json");
				String jsonStr = IOUtil.convertStreamToString(is);

				JSONObject cardObj = new JSONObject(jsonStr);
				JSONArray cardMsgObj = cardObj.optJSONArray("card_text_list");
				
				if (mCardModel.categoryName.equals("通用")) {
					msgModels = DataSource.cardMsgList;
				} else {
					msgModels = MsgModel.parseMsgModel(cardMsgObj, mCardModel.categoryName);
				}
			} catch (Exception e) {
			}
		}

		@Override
		public int getCount() {
			return msgModels.size();
		}

		@Override
		public Object getItem(int position) {
			return msgModels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call, and its click handlers capture this row's
			// position.
			View view = View.inflate(mActivity, R.layout.list_item_text, null);
			
			TextView textView = (TextView) view.findViewById(R.id.text);
			textView.setText(msgModels.get(position).text);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a row copies its text into the field and focuses it. The keyboard is
					// toggled only when not in edit mode, since toggling while it is shown would
					// hide it. The list then scrolls the text box into view.
					greetingEditText.setText(msgModels.get(position).text);
					greetingEditText.setFocusable(true);
					greetingEditText.setFocusableInTouchMode(true);
					greetingEditText.requestFocus();
					
					if (!isInEditMode) {
						InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
					
					mListView.setSelectionFromTop(0, editTopY);
				}
			});
			
			view.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// A long press copies the row text to the clipboard. Returning true marks the
					// long press as handled, so the click handler does not also run.
					StringUtils.setClipboard(msgModels.get(position).text, mActivity);
					Toast.makeText(mActivity, R.string.copy_clipboard, Toast.LENGTH_SHORT).show();
					return true;
				}
			});
			
			return view;
		}

	}
}
