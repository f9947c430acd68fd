/*
 * Reads a string from the application's manifest meta-data. Null means the value is absent or
 * unreadable.
 */
package com.calneren.android.prettygreeting.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PushUtils {

	/***
	 * the application meta-data value of that name, or null
	 */
	public static String getMetaValue(Context context, String metaKey) {
		try {
			// GET_META_DATA is required; without it metaData on the returned info is null.
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			// Null when the app declares no meta-data. Bundle.getString also gives null when the
			// key holds a non-string value, such as a number.
			return metaData == null ? null : metaData.getString(metaKey);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
