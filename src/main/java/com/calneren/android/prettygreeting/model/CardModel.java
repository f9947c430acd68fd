/*
 * Builds card objects from a JSON array, one per element and in array order. Each card gets its
 * image name, type, greeting-box size and offset, text colour, default greeting and category.
 */
package com.calneren.android.prettygreeting.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * A greeting card: its image and the greeting box placed on it, in the card's 600 x 900 design units
 */
public class CardModel implements Serializable {

	/**
	 * Fixed so that a serialized card can be read back as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	public static final int CARD_TYPE_NORMAL = 0;
	public static final int CARD_TYPE_NICE_APP = 1;

	/***
	 * drawable name of the card image
	 */
	public String cardImage;
	/**
	 * Cards parsed with no "type" key keep this value, because parseCardModels passes it as the
	 * optInt fallback.
	 */
	public int type = CARD_TYPE_NORMAL;
	public int width;
	public int height;
	public int left;
	public int top;
	/***
	 * text color of the greeting, for Color.parseColor
	 */
	public String color;
	public String defaultMsg;
	public String categoryName;

	/**
	 * Missing string keys become empty strings through optString. Missing numbers become 0, which
	 * also leaves a missing type as CARD_TYPE_NORMAL.
	 */
	public static ArrayList<CardModel> parseCardModels(JSONArray array) {
		ArrayList<CardModel> cards = new ArrayList<CardModel>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			CardModel card = new CardModel();
			card.cardImage = obj.optString("cardImage");
			card.type = obj.optInt("type", CARD_TYPE_NORMAL);
			card.width = obj.optInt("width");
			card.height = obj.optInt("height");
			card.left = obj.optInt("left");
			card.top = obj.optInt("top");
			card.color = obj.optString("color");
			card.defaultMsg = obj.optString("defaultMsg");
			card.categoryName = obj.optString("categoryName");
			cards.add(card);
		}
		return cards;
	}
}
