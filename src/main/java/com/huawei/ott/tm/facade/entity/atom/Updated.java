/*
 * Holds text in textval, the field name Entry.parseText looks up.
 */
package com.huawei.ott.tm.facade.entity.atom;

public class Updated {
	private String textval;

	public String getTextval() {
		return textval;
	}

	public void setTextval(String textval) {
		this.textval = textval;
	}
}
