/*
 * Parameterless callback that IFreeBoardcast invokes when its broadcast arrives.
 */
package com.huawei.ott.tm.utils;

public interface IFree {
	
	public void doing();

}
