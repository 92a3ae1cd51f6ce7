/*
 * Keeps the UI settings inherited from UISettingInfo: reminder timing and count, language,
 * recommendation and component counts, region, request-list count, two addresses, and eleven
 * main-tab values. parseSelf collects a node's direct children by name. It then hands that map to
 * two helpers, one for the base fields and one for the tabs, and each helper replaces a field only
 * when the matching element has non-empty text. envelopSelf does the reverse and writes an
 * UISetting XML fragment. It skips null fields, uses the same element names parseSelf reads, and
 * adds the tab elements last.
 */
package com.huawei.ott.tm.entity.config;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.config.UISettingInfo;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UISetting extends UISettingInfo {

	/**
	 * Base fields are written in a fixed order, and each is left out when it is null. The tab
	 * section is added just before the closing tag, so a re-parse finds every element name it
	 * expects.
	 */
	public String envelopSelf() {

		StringBuilder message = new StringBuilder();

		message.append("<UISetting>\r\n");
		if (null != remindAheadTime) {
			message.append("<RemindAheadTime>");
			message.append(remindAheadTime);
			message.append("</RemindAheadTime>\r\n");
		}
		if (null != remindCount) {
			message.append("<RemindCount>");
			message.append(remindCount);
			message.append("</RemindCount>\r\n");
		}
		if (null != language) {
			message.append("<Language>");
			message.append(language);
			message.append("</Language>\r\n");
		}
		if (null != staticRecommendCount) {
			message.append("<StaticRecommendCount>");
			message.append(staticRecommendCount);
			message.append("</StaticRecommendCount>\r\n");
		}
		if (null != dynamicRecommendCount) {
			message.append("<DynamicRecommendCount>");
			message.append(dynamicRecommendCount);
			message.append("</DynamicRecommendCount>\r\n");
		}
		if (null != uiComponentCount) {
			message.append("<UIComponentCount>");
			message.append(uiComponentCount);
			message.append("</UIComponentCount>\r\n");
		}
		if (null != regionID) {
			message.append("<regionID>");
			message.append(regionID);
			message.append("</regionID>\r\n");
		}
		
		if (null != uiReqlistCount) {
			message.append("<UIReqlistCount>");
			message.append(uiReqlistCount);
			message.append("</UIReqlistCount>\r\n");
		}

		if (null != slefRegisterAddress) {
			message.append("<SlefRegisterAddress>");
			message.append(slefRegisterAddress);
			message.append("</SlefRegisterAddress>\r\n");
		}
		if (null != modifyPasswordAddress) {
			message.append("<ModifyPasswordAddress>");
			message.append(modifyPasswordAddress);
			message.append("</ModifyPasswordAddress>\r\n");
		}
		
		// mainTabCase is called twice, once for the test and once for the text. Both calls read
		// the same fields, so they return the same result.
		if (null != mainTabCase()) {
			message.append(mainTabCase());
		}
		message.append("</UISetting>\r\n");

		return message.toString();
	}

	/**
	 * Returns null when the eleven tab values joined as one string are empty. Otherwise it builds
	 * one element for each tab that is not null, in order from MainTab1 to MainTab11.
	 */
	private String mainTabCase(){
		
		if(TextUtils.isEmpty(mainTab1+mainTab2+mainTab3+mainTab4
				+mainTab5+mainTab6+mainTab7+mainTab8+mainTab9+mainTab10+mainTab11)){
			return null;
		}
		
		StringBuilder message = new StringBuilder();
		
		if (null != mainTab1) {
			message.append("<MainTab1>");
			message.append(mainTab1);
			message.append("</MainTab1>\r\n");
		}
		if (null != mainTab2) {
			message.append("<MainTab2>");
			message.append(mainTab2);
			message.append("</MainTab2>\r\n");
		}
		if (null != mainTab3) {
			message.append("<MainTab3>");
			message.append(mainTab3);
			message.append("</MainTab3>\r\n");
		}
		if (null != mainTab4) {
			message.append("<MainTab4>");
			message.append(mainTab4);
			message.append("</MainTab4>\r\n");
		}
		if (null != mainTab5) {
			message.append("<MainTab5>");
			message.append(mainTab5);
			message.append("</MainTab5>\r\n");
		}
		if (null != mainTab6) {
			message.append("<MainTab6>");
			message.append(mainTab6);
			message.append("</MainTab6>\r\n");
		}
		if (null != mainTab7) {
			message.append("<MainTab7>");
			message.append(mainTab7);
			message.append("</MainTab7>\r\n");
		}
		if (null != mainTab8) {
			message.append("<MainTab8>");
			message.append(mainTab8);
			message.append("</MainTab8>\r\n");
		}
		if (null != mainTab9) {
			message.append("<MainTab9>");
			message.append(mainTab9);
			message.append("</MainTab9>\r\n");
		}
		if (null != mainTab10) {
			message.append("<MainTab10>");
			message.append(mainTab10);
			message.append("</MainTab10>\r\n");
		}
		if (null != mainTab11) {
			message.append("<MainTab11>");
			message.append(mainTab11);
			message.append("</MainTab11>\r\n");
		}
		
		return message.toString();
	}
	
	
	/**
	 * All direct children are gathered into one map first, and a repeated element name keeps the
	 * last one. The two helpers below touch separate sets of fields, so the order they run in does
	 * not change the result.
	 */
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();

		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			paraValueMap
					.put(childNode.getNodeName(), childNode.getTextContent());
		}
		// Covers the ten non-tab fields; the tab values are handled separately by
		// mainTabResetCase.
		baseResetCase(paraValueMap);
		
		mainTabResetCase(paraValueMap);

	}

	
	private void baseResetCase(HashMap<String, String> paraValueMap){
		
		// Every line follows the same merge rule: TextUtils.isEmpty treats a missing key or "" as
		// absent and keeps the current value. For example, an empty RemindCount element leaves the
		// old count, while the text 3 replaces it with "3".
		remindAheadTime = TextUtils.isEmpty(paraValueMap
				.get("RemindAheadTime")) ? remindAheadTime : paraValueMap
				.get("RemindAheadTime");
		remindCount = TextUtils.isEmpty(paraValueMap.get("RemindCount")) ? remindCount
				: paraValueMap.get("RemindCount");
		language = TextUtils.isEmpty(paraValueMap.get("Language")) ? language
				: paraValueMap.get("Language");
		staticRecommendCount = TextUtils.isEmpty(paraValueMap
				.get("StaticRecommendCount")) ? staticRecommendCount
				: paraValueMap.get("StaticRecommendCount");
		dynamicRecommendCount = TextUtils.isEmpty(paraValueMap
				.get("DynamicRecommendCount")) ? dynamicRecommendCount
				: paraValueMap.get("DynamicRecommendCount");
		uiComponentCount = TextUtils.isEmpty(paraValueMap
				.get("UIComponentCount")) ? uiComponentCount : paraValueMap
				.get("UIComponentCount");
		regionID = TextUtils.isEmpty(paraValueMap
				.get("regionID")) ? regionID : paraValueMap
				.get("regionID");
		uiReqlistCount = TextUtils.isEmpty(paraValueMap
				.get("UIReqlistCount")) ? uiReqlistCount : paraValueMap
				.get("UIReqlistCount");
		slefRegisterAddress = TextUtils.isEmpty(paraValueMap
				.get("SlefRegisterAddress")) ? slefRegisterAddress
				: paraValueMap.get("SlefRegisterAddress");
		modifyPasswordAddress = TextUtils.isEmpty(paraValueMap
				.get("ModifyPasswordAddress")) ? modifyPasswordAddress
				: paraValueMap.get("ModifyPasswordAddress");
	}

	
	private void mainTabResetCase(HashMap<String, String> paraValueMap){
		// The same keep-unless-non-empty rule applies to MainTab1 through MainTab11. A tab with no
		// element in the node keeps whatever an earlier parse or setter gave it.
		mainTab1 = TextUtils.isEmpty(paraValueMap.get("MainTab1")) ? mainTab1
				: paraValueMap.get("MainTab1");
		mainTab2 = TextUtils.isEmpty(paraValueMap.get("MainTab2")) ? mainTab2
				: paraValueMap.get("MainTab2");
		mainTab3 = TextUtils.isEmpty(paraValueMap.get("MainTab3")) ? mainTab3
				: paraValueMap.get("MainTab3");
		mainTab4 = TextUtils.isEmpty(paraValueMap.get("MainTab4")) ? mainTab4
				: paraValueMap.get("MainTab4");
		mainTab5 = TextUtils.isEmpty(paraValueMap.get("MainTab5")) ? mainTab5
				: paraValueMap.get("MainTab5");
		mainTab6 = TextUtils.isEmpty(paraValueMap.get("MainTab6")) ? mainTab6
				: paraValueMap.get("MainTab6");
		mainTab7 = TextUtils.isEmpty(paraValueMap.get("MainTab7")) ? mainTab7
				: paraValueMap.get("MainTab7");
		mainTab8 = TextUtils.isEmpty(paraValueMap.get("MainTab8")) ? mainTab8
				: paraValueMap.get("MainTab8");
		mainTab9 = TextUtils.isEmpty(paraValueMap.get("MainTab9")) ? mainTab9
				: paraValueMap.get("MainTab9");
		mainTab10 = TextUtils.isEmpty(paraValueMap.get("MainTab10")) ? mainTab10
				: paraValueMap.get("MainTab10");
		mainTab11 = TextUtils.isEmpty(paraValueMap.get("MainTab11")) ? mainTab11
				: paraValueMap.get("MainTab11");
	
	}
	/**
	 * Joins the ten base fields and then the eleven tabs with commas, in declaration order, ending
	 * with a trailing comma and a newline; null fields appear as the text null.
	 */
	@Override
	public String toString() {
		return remindAheadTime + ","
				+ remindCount + ","
				+ language + ","
				+ staticRecommendCount + ","
				+ dynamicRecommendCount + ","
				+ uiComponentCount + ","
				+ regionID + ","
				+ uiReqlistCount + ","
				+ slefRegisterAddress + ","
				+ modifyPasswordAddress + ","
				+ mainTab1 + ","
				+ mainTab2 + ","
				+ mainTab3 + ","
				+ mainTab4 + ","
				+ mainTab5 + "," + mainTab6 + ","
				+ mainTab7 + ","
				+ mainTab8 + ","
				+ mainTab9 + ","
				+ mainTab10 + ","
				+ mainTab11 + "," + "\n";
	}
	
	
}
