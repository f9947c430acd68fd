/*
 * Copies plain text to the system clipboard.
 */
package com.calneren.android.prettygreeting.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class StringUtils {

	/***
	 * puts the text on the clipboard
	 */
	public static void setClipboard(String text, Context context) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip label is null; only the text matters to whoever pastes it.
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
