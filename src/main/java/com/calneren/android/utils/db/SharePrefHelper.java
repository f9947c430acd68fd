/*
 * String key-value storage kept in one private preferences file per package.
 */
package com.calneren.android.utils.db;

import android.content.Context;
import android.content.SharedPreferences;

/***
 * String preferences of the app, kept in SharedPreferences
 */
public class SharePrefHelper {

	private final SharedPreferences prefs;

	private SharePrefHelper(Context context) {
		// Uses the application context so the helper does not hold an activity. The file name
		// includes the package name.
		prefs = context.getApplicationContext().getSharedPreferences("pref_" + context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static SharePrefHelper getInstance(Context context) {
		// Returns a new helper on each call, but they all open the same preferences file, so
		// values written through one are seen by all.
		return new SharePrefHelper(context);
	}

	public String getPref(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public void setPref(String key, String value) {
		// commit writes synchronously before returning, so a value is on disk once setPref
		// returns.
		prefs.edit().putString(key, value).commit();
	}
}
