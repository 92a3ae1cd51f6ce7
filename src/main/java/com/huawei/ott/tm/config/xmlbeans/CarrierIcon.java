/*
 * Holds five icon strings and serializes them into one carrierIcon XML element, each value passed
 * through StringUtil.translation inside its own child tag. The setters only store values, and
 * toXmlString reads whatever they last set, so the fields must be filled before the XML is built.
 */
package com.huawei.ott.tm.config.xmlbeans;

import com.huawei.ott.tm.utils.StringUtil;
import java.io.Serializable;

public class CarrierIcon implements Serializable {

	private static final long serialVersionUID = 6491999577099461432L;
	private String loadingCarrierIcon;
	private String loginCarrierIcon;
	private String homeCarrierIcon;
	private String carrierIcon1;
	private String carrierIcon2;

	public String getLoadingCarrierIcon() {
		return loadingCarrierIcon;
	}
	public void setLoadingCarrierIcon(String loadingCarrierIcon) {
		this.loadingCarrierIcon = loadingCarrierIcon;
	}
	public String getLoginCarrierIcon() {
		return loginCarrierIcon;
	}
	public void setLoginCarrierIcon(String loginCarrierIcon) {
		this.loginCarrierIcon = loginCarrierIcon;
	}
	public String getHomeCarrierIcon() {
		return homeCarrierIcon;
	}
	public void setHomeCarrierIcon(String homeCarrierIcon) {
		this.homeCarrierIcon = homeCarrierIcon;
	}
	public String getCarrierIcon1() {
		return carrierIcon1;
	}
	public void setCarrierIcon1(String carrierIcon1) {
		this.carrierIcon1 = carrierIcon1;
	}
	public String getCarrierIcon2() {
		return carrierIcon2;
	}
	public void setCarrierIcon2(String carrierIcon2) {
		this.carrierIcon2 = carrierIcon2;
	}
	
	/**
	 * Children are written in a fixed order: loading, login, home, then the two numbered icons,
	 * and a reader that goes by position depends on that order. Categories.toXmlString embeds the
	 * result directly, so no XML declaration is written here.
	 */
	public String toXmlString() {
		StringBuffer sb = new StringBuffer();
		sb.append("<carrierIcon>");
			
			sb.append("<loadingCarrierIcon>");
			sb.append(StringUtil.translation(this.loadingCarrierIcon));
			sb.append("</loadingCarrierIcon>");
			
			sb.append("<loginCarrierIcon>");
			sb.append(StringUtil.translation(this.loginCarrierIcon));
			sb.append("</loginCarrierIcon>");
			
			sb.append("<homeCarrierIcon>");
			sb.append(StringUtil.translation(this.homeCarrierIcon));
			sb.append("</homeCarrierIcon>");
			
			// These element names start with a capital C, unlike the field names, so carrierIcon1
			// is written as CarrierIcon1 and carrierIcon2 as CarrierIcon2.
			sb.append("<CarrierIcon1>");
			sb.append(StringUtil.translation(this.carrierIcon1));
			sb.append("</CarrierIcon1>");
			
			sb.append("<CarrierIcon2>");
			sb.append(StringUtil.translation(this.carrierIcon2));
			sb.append("</CarrierIcon2>");
			
		sb.append("</carrierIcon>");
		return sb.toString();
	}

}
