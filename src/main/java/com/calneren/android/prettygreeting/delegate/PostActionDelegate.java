package com.calneren.android.prettygreeting.delegate;

/***
 * action delegate for posting a message
 */
public interface PostActionDelegate {
	
	/***
	 * post with the file at path
	 */
	void doPost(String path);

}
