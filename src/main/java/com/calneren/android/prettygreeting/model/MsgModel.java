/*
 * Turns a JSON array of objects holding text and categoryName into message objects, optionally
 * keeping only one category.
 */
package com.calneren.android.prettygreeting.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * A greeting text and its category
 */
public class MsgModel {

	public String text;
	public String categoryName;

	/***
	 * every message for a null category, else only the messages of that category
	 */
	public static ArrayList<MsgModel> parseMsgModel(JSONArray array, String category) {
		ArrayList<MsgModel> msgs = new ArrayList<MsgModel>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			MsgModel msg = new MsgModel();
			msg.text = obj.optString("text");
			msg.categoryName = obj.optString("categoryName");
			// The match uses equals, so it is exact and case-sensitive. Elements are read in array
			// order, so kept messages keep their JSON order.
			if (category == null || category.equals(msg.categoryName)) {
				msgs.add(msg);
			}
		}
		return msgs;
	}
}
