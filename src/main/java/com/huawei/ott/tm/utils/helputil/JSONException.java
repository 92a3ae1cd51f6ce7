package com.huawei.ott.tm.utils.helputil;

/** 
* JSONException used by JSONParser
*/
public class JSONException extends Exception {

	/**
	 * Checked, so every lookup in JSONParser catches it and falls back to null or an empty value.
	 */
	public JSONException(String detailMessage) {
		super(detailMessage);
	}

}
