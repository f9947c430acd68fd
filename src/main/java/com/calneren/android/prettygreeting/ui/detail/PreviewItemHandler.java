package com.calneren.android.prettygreeting.ui.detail;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps in the top gallery by showing the overlay gallery and selecting the same position
 * there.
 */
class PreviewItemHandler implements AdapterView.OnItemClickListener{
	
	final GreetingDetailView owner;
	PreviewItemHandler(GreetingDetailView detailView){
		owner = detailView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		owner.bottomGallery.setVisibility(View.VISIBLE);
		owner.bottomGallery.setSelection(position);
	}

}
