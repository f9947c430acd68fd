package com.calneren.android.prettygreeting.constant;

import java.io.File;

public class Config {
	
	/**
	 * Every path below is relative. The caller prepends a base directory, e.g.
	 * prettygreeting/images with a '/' separator.
	 */
	public static final String APP_BASE_DIR_NAME = "prettygreeting";
	
	/***
	 * dir name of image cache
	 */
	public static final String IMAGE_CACHE_DIR_NAME = APP_BASE_DIR_NAME 
													+ File.separator + "images";
	
	/***
	 * dir name of snapshot cache
	 */
	public static final String SNAPSHOT_CACHE_DIR_NAME = APP_BASE_DIR_NAME
													   + File.separator + "snapshot";

	/***
	 * the icon path copyed from app to external card
	 */
	public static final String APP_ICON_PATH_ON_EXTERNAL_PATH = APP_BASE_DIR_NAME 
																+ File.separator + "share_icon.png";
	
	/***
	 * the delay time of fade in, in milliseconds
	 */
	public static final int FADE_IN_DELAY_IN_MILLIS = 300;
	
}
