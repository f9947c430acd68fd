/*
 * Looks up the app's own resource ids by name and type at runtime.
 */
package com.calneren.android.utils.ui;

import android.content.Context;

/***
 * Looks up the app's resource ids by name
 */
public class ResUtil {

	private final Context context;

	private ResUtil(Context context) {
		// Keeps the application context so an activity is never held.
		this.context = context.getApplicationContext();
	}

	public static ResUtil getInstance(Context context) {
		return new ResUtil(context);
	}

	public int drawableId(String name) {
		return id(name, "drawable");
	}

	public int viewId(String name) {
		return id(name, "id");
	}

	public int stringId(String name) {
		return id(name, "string");
	}

	public int dimenId(String name) {
		return id(name, "dimen");
	}

	private int id(String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists, so callers must
		// check for 0 before using the id.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
