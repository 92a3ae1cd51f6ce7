/*
 * Mutable holder of five string IDs (vodID, channelID, categoryID, vasID, playbillID) with plain
 * getters and setters. Every field starts as null, and nothing checks which ones are set or
 * whether they agree, so any reader must expect any of them to be null.
 */
package com.huawei.ott.tm.facade.entity.vod;

public class ContentDetailModel {
	private String vodID = null;
	private String channelID = null;
	private String categoryID = null;
	private String vasID = null;
	private String playbillID = null;

	public String getVodID() {
		return vodID;
	}

	public void setVodID(String vodID) {
		this.vodID = vodID;
	}

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public String getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}

	public String getVasID() {
		return vasID;
	}

	public void setVasID(String vasID) {
		this.vasID = vasID;
	}

	public String getPlaybillID() {
		return playbillID;
	}

	public void setPlaybillID(String playbillID) {
		this.playbillID = playbillID;
	}
}
