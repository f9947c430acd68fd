/*
 * Stand-in for ShareSDK (not served by any registry here): only the members the app calls.
 * It keeps whether the SDK was initialised; OnekeyShare refuses to share without it.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	private static boolean initialised;

	public static void initSDK(Context context) {
		initialised = true;
	}

	public static void stopSDK(Context context) {
		initialised = false;
	}

	public static boolean isInitialised() {
		return initialised;
	}
}
