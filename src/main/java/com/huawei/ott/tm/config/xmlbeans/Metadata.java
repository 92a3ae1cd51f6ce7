package com.huawei.ott.tm.config.xmlbeans;

import java.io.Serializable;

/**
 * One entry of the main_recom, category_nav and category_channel lists, found by its menustrid.
 */
public class Metadata implements Serializable {

	private static final long serialVersionUID = 1L;
	private String menustrid;

	public String getMenustrid() {
		return menustrid;
	}

	/**
	 * A null menustrid comes out as the text "null", as in CarrierIcon.
	 */
	public String toXmlString() {
		StringBuffer sb = new StringBuffer();
		sb.append("<metadata>");
		sb.append("<menustrid>");
		sb.append(this.menustrid);
		sb.append("</menustrid>");
		sb.append("</metadata>");
		return sb.toString();
	}

}
