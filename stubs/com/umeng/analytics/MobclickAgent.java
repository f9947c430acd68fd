/*
 * Stand-in for Umeng analytics and online config (not served here; their servers can't be reached).
 * What the app tracks is written to the log under the tag "MobclickAgent". updateOnlineConfig fetches
 * the online parameters, one JSON object, from the URL named by the system property
 * "umeng.onlineconfig.url" or else the manifest meta-data "UMENG_ONLINE_CONFIG_URL" (http: or file:),
 * off the main thread; it keeps them for getConfigParams and hands them, or null when nothing could be
 * fetched, to the listener set at that time, on the main thread.
 */
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";
	private static final String PREFS = "umeng_online_config";

	private static UmengOnlineConfigureListener onlineConfigureListener;

	public static void openActivityDurationTrack(boolean track) {
		Log.i(TAG, "openActivityDurationTrack " + track);
	}

	/**
	 * Umeng's onResume and onPause time each session and upload it; here nothing is timed or kept,
	 * so a session shows only as paired log lines.
	 */
	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void onPageStart(String page) {
		Log.i(TAG, "onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		Log.i(TAG, "onPageEnd " + page);
	}

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "onEvent " + event);
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		onlineConfigureListener = listener;
	}

	public static void updateOnlineConfig(Context context) {
		final Context app = context.getApplicationContext();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject fetched = null;
				try {
					String url = System.getProperty("umeng.onlineconfig.url");
					if (url == null) {
						url = app.getPackageManager().getApplicationInfo(app.getPackageName(),
								PackageManager.GET_META_DATA).metaData.getString("UMENG_ONLINE_CONFIG_URL");
					}
					InputStream in = new URL(url).openStream();
					try {
						fetched = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
					} finally {
						in.close();
					}
					app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
							.putString("params", fetched.toString()).commit();
					Log.i(TAG, "online config fetched");
				} catch (Exception e) {
					Log.w(TAG, "online config not fetched: " + e);
				}
				final JSONObject data = fetched;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (onlineConfigureListener != null) {
							onlineConfigureListener.onDataReceived(data);
						}
					}
				});
			}
		}).start();
	}

	/***
	 * the last fetched value of that parameter, "" when none was kept
	 */
	public static String getConfigParams(Context context, String key) {
		String params = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("params", "{}");
		try {
			return new JSONObject(params).optString(key);
		} catch (Exception e) {
			return "";
		}
	}
}
