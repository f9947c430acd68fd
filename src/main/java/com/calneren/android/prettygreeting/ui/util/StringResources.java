/*
 * Fixed label texts and the title colour used by the detail view. The colour is an ARGB hex string
 * in the form Color.parseColor accepts.
 */
package com.calneren.android.prettygreeting.ui.util;

/***
 * Texts and colours of the detail view
 */
public class StringResources {

	public static final String titleColor = "#FF333333";

	public static final String firstLabel = "分类";
	public static final String secondLabel = "作者";
	public static final String thirdLabel = "版本";
	public static final String fourthLabel = "大小";
	public static final String contentLabel = "简介";
	public static final String listLabel = "相关卡片";
	public static final String buttonText = "下载";
}
