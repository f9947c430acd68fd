/*
 * Splash screen. It shows for 1.5 seconds, then replaces itself with GreetingCardActivity and
 * ignores the back key in the meantime. It also asks for the online config. Once the config
 * arrives, plus a further 6.5 seconds, it compares the config's last_ver_code with the installed
 * version code. When the installed version is older, it sends the package's "UpgradeApp_" local
 * broadcast with the apk url and the update description. The delay gives the next screen time to
 * register its listener, because a local broadcast only reaches receivers registered at the moment
 * it is sent.
 */
package com.calneren.android.prettygreeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.Window;

import com.calneren.android.utils.app.AppUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

/**
 * Extends Activity directly rather than the base classes, so it sends the upgrade broadcast but
 * never receives it.
 */
public class SplashActivity extends Activity {

	protected Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_splash);
		// Turns off automatic activity duration tracking, so the onPageStart and onPageEnd pairs
		// below define the page times.
		MobclickAgent.openActivityDurationTrack(false);

		checkAppUpdated();
		
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(SplashActivity.this, GreetingCardActivity.class);
				startActivity(intent);
				// finish() removes the splash from the back stack, so back from the main screen
				// does not return here.
				finish();
			}
		}, 1500);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// The back key is consumed, so the user cannot leave the splash before it hands off.
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	private void checkAppUpdated() {
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
			@Override
			public void onDataReceived(final JSONObject data) {
				// The runnable is posted to the UI-thread handler. By the time it runs,
				// GreetingCardActivity is normally resumed and listening for the action.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(data != null) {
							// optString returns "" for a missing key, which the check below treats
							// as having no newer version.
							String versionCode = data.optString("last_ver_code");
							int currentVersionCode = AppUtil.getVersionCode(getApplicationContext());
							if (!"".equals(versionCode)) {
								int lastVersionCode = Integer.parseInt(versionCode);
								// A strictly newer version is required. For example, installed 5
								// with a config of "7" sends the broadcast, while a config of "5"
								// sends nothing.
								if (currentVersionCode < lastVersionCode) {
									String apkUrl = data.optString("apk_url");
									String updateDesc = data.optString("update_desc");
									Intent intent = new Intent("UpgradeApp_" + SplashActivity.this.getPackageName());
									intent.putExtra("url", apkUrl);
									intent.putExtra("updateDesc", updateDesc);
									LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
								}
							}
						} else {
							// With no fresh data, it falls back to the stored config values, which
							// can be null as well as empty.
							String versionCode = MobclickAgent.getConfigParams(getApplicationContext(), "last_ver_code");
							int currentVersionCode = AppUtil.getVersionCode(getApplicationContext());
							if(versionCode != null && !"".equals(versionCode)) {
								int lastVersionCode = Integer.parseInt(versionCode);
								if(currentVersionCode < lastVersionCode) {
									String apkUrl = MobclickAgent.getConfigParams(getApplicationContext(), "apk_url");
									String updateDesc = MobclickAgent.getConfigParams(getApplicationContext(), "update_desc");
									Intent intent = new Intent("UpgradeApp_" + SplashActivity.this.getPackageName());
									intent.putExtra("url", apkUrl);
									intent.putExtra("updateDesc", updateDesc);
									LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
								}
							}
						}
					}
				}, 6500);
			}
		});
	}
}
