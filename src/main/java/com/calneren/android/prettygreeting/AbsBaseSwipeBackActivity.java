/*
 * Swipe-back version of AbsBaseActivity, with the same foreground-only upgrade listening. It
 * caches a ResUtil on create but does not request a title-less window. In onResume it registers a
 * forwarder for this package's "UpgradeApp_" action with the local broadcast manager, and onPause
 * unregisters it. Each matching intent goes to one AppUpgradeBroadcastReceiver, with this activity
 * passed as the context.
 */
package com.calneren.android.prettygreeting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.calneren.android.prettygreeting.receiver.AppUpgradeBroadcastReceiver;
import com.calneren.android.swipeback.lib.activity.SwipeBackActivity;
import com.calneren.android.utils.ui.ResUtil;

public class AbsBaseSwipeBackActivity extends SwipeBackActivity {
	protected ResUtil resUtil = null;
	protected Handler mHandler = new Handler();
	
	private AppUpgradeBroadcastReceiver appUpgradeBroadcastReceiver;

	/**
	 * Passes the intent on with the activity as the context, not the context the local broadcast
	 * manager supplies.
	 */
	private final BroadcastReceiver upgradeForwarder = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (appUpgradeBroadcastReceiver != null) {
				appUpgradeBroadcastReceiver.onReceive(AbsBaseSwipeBackActivity.this, intent);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Subclasses read resUtil in their own onCreate, so they must call super.onCreate first.
		resUtil = ResUtil.getInstance(this);
	}

	protected Context getContext() {
		return this;
	}

	protected Activity getActivity() {
		return this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		initGenericAppBroadcastReceiver();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This pairs with the registration in onResume, so a paused activity never receives the
		// upgrade action.
		if (appUpgradeBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(upgradeForwarder);
		}
	}
	
	private void initGenericAppBroadcastReceiver() {
		// The receiver object survives pause and resume cycles. Only the forwarder's registration
		// is renewed.
		if(appUpgradeBroadcastReceiver == null) {
			appUpgradeBroadcastReceiver = new AppUpgradeBroadcastReceiver();
		}
		
		IntentFilter filter = new IntentFilter();
		// This matches the intent action that SplashActivity builds when a newer version code is
		// found.
		filter.addAction("UpgradeApp_" + this.getPackageName());
		LocalBroadcastManager.getInstance(this).registerReceiver(upgradeForwarder, filter);
	}

}
