/*
 * Renders a view into an ARGB bitmap and writes it as a PNG file, then frees the bitmap.
 */
package com.calneren.android.prettygreeting.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class SnapshotUtils {

	/***
	 * writes what the view shows as a PNG at path
	 */
	public static void takeScreenShot(View view, String path) {
		// The view must already be laid out; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {}
			// Frees the pixels whether or not the write succeeded; the bitmap is not used after
			// this call.
			bitmap.recycle();
		}
	}
}
