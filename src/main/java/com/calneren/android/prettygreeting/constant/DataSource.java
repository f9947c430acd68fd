/*
 * Static lists shared across the whole app: the parsed cards and two sets of greeting texts. Every
 * caller reads and changes these same list instances.
 */
package com.calneren.android.prettygreeting.constant;

import com.calneren.android.prettygreeting.model.CardModel;
import com.calneren.android.prettygreeting.model.MsgModel;

import java.util.ArrayList;

/***
 * The cards and texts read from assets/blessing.json by the application
 */
public class DataSource {

	public static ArrayList<CardModel> cardList = new ArrayList<CardModel>();

	public static ArrayList<MsgModel> cardMsgList = new ArrayList<MsgModel>();

	public static ArrayList<MsgModel> smsMsgList = new ArrayList<MsgModel>();
}
