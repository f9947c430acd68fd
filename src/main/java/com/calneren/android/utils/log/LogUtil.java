/*
 * Writes error messages to logcat under one fixed tag.
 */
package com.calneren.android.utils.log;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "PrettyGreeting";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
