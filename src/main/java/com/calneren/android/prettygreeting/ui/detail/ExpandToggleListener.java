/*
 * Toggles the owner's content text between a five-line limit and a larger one, swapping the expand
 * button's image and flipping the owner's shared collapsed flag.
 */
package com.calneren.android.prettygreeting.ui.detail;

import android.view.View;

import com.calneren.android.prettygreeting.ui.util.DrawableUtils;

class ExpandToggleListener implements View.OnClickListener{
	
	final GreetingDetailView owner;
	ExpandToggleListener(GreetingDetailView detailView){
		owner = detailView;
	}

	@Override
	public void onClick(View v) {
		try {
			// The owner starts with collapsed true, so the first tap expands.
			if(owner.collapsed){
				owner.contentView.setMaxLines(owner.context.getWallpaperDesiredMinimumHeight());
				owner.expandButton.setImageDrawable(DrawableUtils.getDrawable(owner.context, 13));
				owner.collapsed = false;
			}else {
				owner.contentView.setMaxLines(5);
				owner.expandButton.setImageDrawable(DrawableUtils.getDrawable(owner.context, 1));
				owner.collapsed = true;
			}
		} catch (Exception e) {
		}
		
	}

}
