/*
 * Loads numbered PNG assets from the detail folder as bitmaps or drawables. A missing asset gives
 * null at every step instead of throwing.
 */
package com.calneren.android.prettygreeting.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/***
 * The detail view's numbered images, kept as assets/detail/<number>.png
 */
public class DrawableUtils {

	/***
	 * the numbered image, or null when there is none
	 */
	public static Bitmap getBitmap(Context context, int number) {
		try {
			// Example: number 7 opens detail/7.png.
			InputStream in = context.getAssets().open("detail/" + number + ".png");
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closes the stream whether or not decoding succeeds.
				in.close();
			}
		} catch (IOException e) {
			// A missing asset makes open throw IOException, which turns into null. getDrawable
			// then passes that null through toDrawable.
			return null;
		}
	}

	public static Drawable getDrawable(Context context, int number) {
		return toDrawable(context, getBitmap(context, number));
	}

	/***
	 * the numbered image as a stretchable background; the images are solid, so plain scaling
	 * stretches them as a nine-patch would
	 */
	public static Drawable getNinePatchDrawable(Context context, int number) {
		return getDrawable(context, number);
	}

	public static Drawable toDrawable(Context context, Bitmap bitmap) {
		// Passes null through, so callers of getDrawable must handle a null drawable.
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
