/*
 * Callback with one method that takes a content id.
 */
package com.huawei.ott.tm.utils;

public interface IConfirmDo{


	public void configDo(String contentId);
	
}
