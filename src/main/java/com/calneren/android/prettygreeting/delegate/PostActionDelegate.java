package com.calneren.android.prettygreeting.delegate;

/***
 * action delegate for posting a message
 */
public interface PostActionDelegate {
	
	/***
	 * post with message
	 */
	void doPost(String message);

}
