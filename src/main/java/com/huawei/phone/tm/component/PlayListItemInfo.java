/*
 * Holds a single VOD name, set through the constructor or setter; the no-argument constructor
 * leaves it null.
 */
package com.huawei.phone.tm.component;

public class PlayListItemInfo
{

	private String vodName;
	
	public PlayListItemInfo(){}
	
	public PlayListItemInfo(String vodName)
	{
		this.vodName = vodName;
	}

	public String getVodName()
	{
		return vodName;
	}

	public void setVodName(String vodName)
	{
		this.vodName = vodName;
	}
	
}
