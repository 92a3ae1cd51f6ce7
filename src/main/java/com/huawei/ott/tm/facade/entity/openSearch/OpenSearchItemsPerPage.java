/*
 * Mutable holder for a single string value, textval, which stays null until setTextval is called.
 */
package com.huawei.ott.tm.facade.entity.openSearch;

public class OpenSearchItemsPerPage {
	private String textval;

	public String getTextval() {
		return textval;
	}

	public void setTextval(String textval) {
		this.textval = textval;
	}
}
