/*
 * Shows a dialog offering an app upgrade. When the user accepts, it downloads the apk on a
 * background thread into the app folder under the base storage location, then goes back to the
 * main thread to toast the result. On success it starts the package installer on the file. The
 * receiving screen only hosts the dialog; everything after the tap runs on the application
 * context.
 */
package com.calneren.android.prettygreeting.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calneren.android.prettygreeting.R;
import com.calneren.android.prettygreeting.constant.Config;
import com.calneren.android.utils.file.IOUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/***
 * Offers the upgrade named by an "UpgradeApp_<package>" broadcast (extras "url" and "updateDesc") on the
 * screen that receives it, and downloads and opens the apk when the user accepts.
 */
public class AppUpgradeBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		// Read before the dialog is built, so the click listener captures the value even after the
		// intent is gone.
		final String url = intent.getStringExtra("url");
		new AlertDialog.Builder(context)
				.setTitle(R.string.tips)
				.setMessage(intent.getStringExtra("updateDesc"))
				.setPositiveButton(R.string.app_upgrade, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The download outlives the dialog and possibly the screen, so it runs on
						// the application context.
						download(context.getApplicationContext(), url);
					}
				})
				.setNegativeButton(R.string.next_time, null)
				.show();
	}

	private void download(final Context context, final String url) {
		// Bound to the main looper so the toasts and startActivity run on the UI thread, not the
		// download thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Always the same file name, so each download overwrites the previous apk.
				File apk = new File(IOUtil.getBaseLocalLocation(context) + File.separator
						+ Config.APP_BASE_DIR_NAME, "upgrade.apk");
				// Becomes true only after the copy loop reaches end of stream. Any exception
				// before that (bad URL, no network, unwritable storage) leaves it false and leads
				// to the failure toast.
				boolean done = false;
				InputStream input = null;
				OutputStream output = null;
				try {
					// Creates the app folder under the base location if it is missing, so
					// FileOutputStream can create the file.
					apk.getParentFile().mkdirs();
					input = new URL(url).openStream();
					output = new FileOutputStream(apk);
					byte[] data = new byte[4096];
					int count;
					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}
					done = true;
				} catch (Exception e) {
				} finally {
					try {
						if (input != null) input.close();
						if (output != null) output.close();
					} catch (Exception e) {}
				}
				// Effectively-final copy so the main-thread Runnable can read the outcome.
				final boolean success = done;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (success) {
							Toast.makeText(context, R.string.app_upgrade_download_sucess, Toast.LENGTH_SHORT).show();
							Intent install = new Intent(Intent.ACTION_VIEW);
							install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							// Needed because the context is an application context, not an
							// activity, so the installer has no task to join.
							install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(install);
						} else {
							Toast.makeText(context, R.string.app_upgrade_download_fail, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
}
