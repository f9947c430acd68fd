/*
 * Reads the installed app's version code.
 */
package com.calneren.android.utils.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

	/***
	 * the app's versionCode from the package manager, 0 when it can't be read
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Reading its own package normally succeeds, so 0 appears only if the package manager
			// cannot find the app.
			return 0;
		}
	}
}
