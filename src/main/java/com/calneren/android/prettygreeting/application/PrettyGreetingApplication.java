/*
 * Runs once when the app process starts and prepares shared state for the screens. It first
 * configures the global ImageLoader singleton, then fills the static DataSource card and message
 * lists from the bundled blessing.json asset, and finally copies the share icon asset to external
 * storage. Failures while loading data or copying the icon are swallowed.
 */
package com.calneren.android.prettygreeting.application;

import android.content.Context;

import com.baidu.frontia.FrontiaApplication;
import com.calneren.android.prettygreeting.constant.Config;
import com.calneren.android.prettygreeting.constant.DataSource;
import com.calneren.android.prettygreeting.model.CardModel;
import com.calneren.android.prettygreeting.model.MsgModel;
import com.calneren.android.utils.file.IOUtil;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrettyGreetingApplication extends FrontiaApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		
		// create image cache
		initImageLoader(getApplicationContext());
		// initalize data
		initData();
		// copy icon image to external card
		copyIconImageToExternalCard("share_icon.png");
	}
	
	private void initImageLoader(Context context) {
		// Default options for any displayImage call that passes none of its own: decoded images go
		// to both the memory and the disk cache.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();

		String cacheLocal = IOUtil.getBaseLocalLocation(context);
		// The folder is the base location joined with Config.IMAGE_CACHE_DIR_NAME, that is
		// "prettygreeting/images" under it.
		File cacheDir = new File(cacheLocal + File.separator + Config.IMAGE_CACHE_DIR_NAME);
		
		// The priority is Thread.NORM_PRIORITY - 2, i.e. 5 - 2 = 3. The disk cache is capped at 50
		// * 1024 * 1024 = 52,428,800 bytes. LIFO serves the most recent requests first. The weak
		// memory cache lets the garbage collector reclaim bitmaps.
		ImageLoaderConfiguration config = 
		new ImageLoaderConfiguration.Builder(context)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.defaultDisplayImageOptions(options)
		.denyCacheImageMultipleSizesInMemory()
		.memoryCache(new WeakMemoryCache())
		.discCache(new TotalSizeLimitedDiscCache(cacheDir, 50 * 1024 * 1024))
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.threadPoolSize(3)
		.build();

		ImageLoader.getInstance().init(config);
		// The disk cache is emptied on every launch, so it only holds images decoded during the
		// current run.
		ImageLoader.getInstance().clearDiscCache();
	}
	
	void initData() {
	
		// Any exception, such as a missing asset or malformed JSON, ends the whole load silently.
		// List assignments not reached yet stay as they were.
		try {
			InputStream jsonStream = getApplicationContext().getAssets().open("blessing.json");
			String jsonStr = IOUtil.convertStreamToString(jsonStream);
			JSONObject jsonObj = new JSONObject(jsonStr);
			
			// optJSONArray gives null for an absent or non-array key, and that null is passed on
			// to the parse methods unchanged.
			JSONArray cardArrayObj = jsonObj.optJSONArray("card_list");
			JSONArray cardTextArrayObj = jsonObj.optJSONArray("card_text_list");
			JSONArray smsMsgArrayObj = jsonObj.optJSONArray("message_list");

			parseCardList(cardArrayObj);
			parseCardMsgList(cardTextArrayObj);
			parseSmsMsgList(smsMsgArrayObj);
			
		} catch (Exception e) {
		}
	}
	
	private void parseCardList(JSONArray cardArrayObj) {
		
		// The parsed list must be mutable, because the promotion card is appended to it below.
		DataSource.cardList = CardModel.parseCardModels(cardArrayObj);
		
		// the last card is a app promotion, so we do not need to parse it from json file.
		CardModel niceAppCard = new CardModel();
		// The grid adapter resolves this name as a drawable resource. Its type makes a tap open
		// the promotion screen instead of the editor.
		niceAppCard.cardImage = "zuimeia_01";
		niceAppCard.type = CardModel.CARD_TYPE_NICE_APP;
		
		DataSource.cardList.add(niceAppCard);
	}
	
	private void parseCardMsgList(JSONArray cardTextArrayObj) {
		
		DataSource.cardMsgList = MsgModel.parseMsgModel(cardTextArrayObj, null);
	}
	
	private void parseSmsMsgList(JSONArray smsMsgArrayObj) {
		
		DataSource.smsMsgList = MsgModel.parseMsgModel(smsMsgArrayObj, null);
	}
	
	/**
	 * Copies the asset to a fixed path on external storage, creating its folder. An existing file is
	 * never overwritten. Any failure is ignored.
	 */
	private void copyIconImageToExternalCard(String sourceIcon) {
		
		InputStream input = null;
		OutputStream output = null;
		try {
			// Resolves to the SD card path joined with "prettygreeting/share_icon.png" from
			// Config.
			String iconPathOnExternalStorage = IOUtil.getSDCardPath() + File.separator + Config.APP_ICON_PATH_ON_EXTERNAL_PATH;
			
			File iconFile = new File(iconPathOnExternalStorage);
			
			if(iconFile.exists() == false) {
				// The result of mkdirs is not checked. If the folder is missing, the
				// FileOutputStream constructor throws and the catch below drops the error.
				iconFile.getParentFile().mkdirs();
				output = new FileOutputStream(iconPathOnExternalStorage);
				
				input = getAssets().open(sourceIcon);
				
				// Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte asset
				// is written as 1024, 1024 and 452 bytes.
				byte data[] = new byte[1024];
				int count = 0;
				while ((count = input.read(data)) > 0) {
					output.write(data, 0, count);
				}
				output.flush();
			}
			
		} catch (Exception e) {} finally {
			// close stream
			try {
				// Both streams stay null when the file already existed, so nothing is closed in
				// that case.
				if(input != null) input.close();
				if(output != null) output.close();
			} catch (IOException e) {}
		}
	}
}
