/*
 * A Robolectric shadow for WallpaperManager: while a test installs it, getDesiredMinimumHeight
 * answers with the system display's height in pixels instead of asking a wallpaper service.
 */
package com.calneren.android.prettygreeting.ui.detail;

import android.app.WallpaperManager;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's wallpaper service: Robolectric 4.18.1's own WallpaperManager shadow can't load on SDK 35
 * (it names an SDK 36 class), and without a service the desired height is unknown. As on a device, the
 * desired wallpaper height is the screen's.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {

	@Implementation
	protected int getDesiredMinimumHeight() {
		// Resources.getSystem() needs no Context or running service, so the shadow can always
		// answer.
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
