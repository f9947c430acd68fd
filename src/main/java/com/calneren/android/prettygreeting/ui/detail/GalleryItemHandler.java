/*
 * Handles taps on the overlay gallery: if it is visible, it hides it and moves the top gallery to
 * the tapped position.
 */
package com.calneren.android.prettygreeting.ui.detail;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemHandler implements AdapterView.OnItemClickListener{
	
	final GreetingDetailView owner;
	GalleryItemHandler(GreetingDetailView detailView){
		owner = detailView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (owner.bottomGallery.getVisibility() == View.VISIBLE){
			owner.bottomGallery.setVisibility(View.GONE);
			owner.topGallery.setSelection(position);
		}		
	}

}
