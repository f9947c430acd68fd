package com.calneren.android.prettygreeting.ui.detail;

/***
 * A panel whose items a preview can open
 */
public interface DetailPanel {

	/***
	 * opens the item at that position
	 */
	void selectItem(int position);
}
