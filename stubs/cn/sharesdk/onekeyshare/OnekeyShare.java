/*
 * Stand-in for ShareSDK's OnekeyShare (not served here; its share servers can't be reached). show() hands
 * the share to the named platform's client app as ACTION_SEND with the text, title, link and image file,
 * or offers it through a chooser when no platform is set, then tells the callback how the hand-over went.
 */
package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.io.File;
import java.util.HashMap;

public class OnekeyShare {

	private String title;
	private String text;
	private String imagePath;
	private String url;
	private String platform;
	private boolean silent = true;
	private PlatformActionListener callback;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/***
	 * false: let the user choose how to share
	 */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Platform target = new Platform(platform);
		if (!ShareSDK.isInitialised()) {
			error(target, new IllegalStateException("ShareSDK is not initialised"));
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(imagePath == null ? "text/plain" : "image/*");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
		if (imagePath != null) {
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		}
		Intent intent;
		// In ShareSDK's OnekeyShare, silent set to false shows its own edit page before sharing;
		// here it opens the system chooser instead.
		if (platform == null || !silent) {
			intent = Intent.createChooser(send, title);
		} else {
			send.setPackage(clientPackage(platform));
			if (context.getPackageManager().queryIntentActivities(send, 0).isEmpty()) {
				error(target, new ActivityNotFoundException("no app takes the share to " + platform));
				return;
			}
			intent = send;
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			error(target, e);
			return;
		}
		// onComplete fires as soon as the other app is started, with an empty result map, and
		// onCancel is never called; ShareSDK calls back only after the platform reports success or
		// cancellation.
		if (callback != null) {
			callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	private void error(Platform target, Throwable t) {
		if (callback != null) {
			callback.onError(target, Platform.ACTION_SHARE, t);
		}
	}

	private static String clientPackage(String platform) {
		if ("Wechat".equals(platform) || "WechatMoments".equals(platform)) {
			return "com.tencent.mm";
		} else if ("SinaWeibo".equals(platform)) {
			return "com.sina.weibo";
		}
		return null;
	}
}
