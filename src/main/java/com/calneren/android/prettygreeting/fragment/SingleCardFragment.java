/*
 * Static factory that puts one card under the "Card" argument key and returns a new
 * CardGridViewFragment holding it.
 */
package com.calneren.android.prettygreeting.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calneren.android.prettygreeting.model.CardModel;

public class SingleCardFragment extends Fragment {
	
	private static final String KEY_CARD = "Card";
	
	static CardGridViewFragment newInstance(CardModel card){
		CardGridViewFragment fragment = new CardGridViewFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_CARD, card);
		fragment.setArguments(bundle);
		return fragment;
	}
}
