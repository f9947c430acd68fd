/*
 * Stand-in for Baidu push (not served here; its push server can't be reached). startWork binds this
 * device with the api key it is given and keeps the binding in the SharedPreferences "pushservice"
 * (keys "api_key" and "login_type"); an empty or missing key binds nothing.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.text.TextUtils;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
		if (TextUtils.isEmpty(apiKey)) {
			return;
		}
		// No bind result is broadcast to the app, unlike Baidu push, which reports the binding to
		// the app's push receiver.
		context.getSharedPreferences("pushservice", Context.MODE_PRIVATE).edit()
				.putString("api_key", apiKey)
				.putInt("login_type", loginType)
				.commit();
	}
}
