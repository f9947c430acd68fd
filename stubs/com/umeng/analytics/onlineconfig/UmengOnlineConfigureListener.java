/*
 * Stand-in for Umeng's online-config listener (not served here).
 */
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {

	/***
	 * the fetched parameters, or null when nothing could be fetched
	 */
	void onDataReceived(JSONObject data);
}
