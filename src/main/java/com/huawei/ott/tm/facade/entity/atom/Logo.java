/*
 * Holds one string in textVal, read and written only through its accessors.
 */
package com.huawei.ott.tm.facade.entity.atom;

public class Logo {
	private String textVal;

	public String getTextVal() {
		return textVal;
	}

	public void setTextVal(String textVal) {
		this.textVal = textVal;
	}

}
