/*
 * File helpers: pick a base folder for app files, and read a stream fully into a string.
 */
package com.calneren.android.utils.file;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtil {

	/***
	 * external storage when it is mounted, else the app's files folder
	 */
	public static String getBaseLocalLocation(Context context) {
		// Uses external storage only when it is mounted and writable. Otherwise it falls back to
		// internal app storage, which is always present.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return getSDCardPath();
		}
		return context.getFilesDir().getAbsolutePath();
	}

	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/***
	 * reads the stream to its end as UTF-8 and closes it
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = is.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			// Decodes all bytes at once as UTF-8, so multi-byte characters split across reads
			// still come out whole.
			return out.toString("UTF-8");
		} finally {
			// Closes the stream on success and on failure; callers must not close it again or
			// reuse it.
			is.close();
		}
	}
}
