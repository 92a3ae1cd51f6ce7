/*
 * Merchandise offer returned as a ResponseEntity: name, price, description, appraisal, store and
 * store address, period, original price and discount, all as strings. The fields are normally
 * filled by parseSelf(Node) from the child elements of one DOM node. The pid field is set
 * separately through setPid. No value is parsed into a number or date.
 */
package com.huawei.ott.tm.facade.entity.content;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.io.InputStream;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Merchandise implements ResponseEntity {

	private static final long serialVersionUID = -4715427732818892488L;

	private String pid;

	private String mStrName;
	private String mStrPrice;
	private String mStrDescription;
	private String mStrAppraise;
	private String mStrStore;
	private String mStrStoreaddress;
	private String mStrPeriod;
	private String mStrOriginalprice;
	private String mStrDiscount;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getmStrName() {
		return mStrName;
	}

	public String getmStrPrice() {
		return mStrPrice;
	}

	public String getmStrDescription() {
		return mStrDescription;
	}

	public String getmStrAppraise() {
		return mStrAppraise;
	}

	public String getmStrStore() {
		return mStrStore;
	}

	public String getmStrStoreaddress() {
		return mStrStoreaddress;
	}

	public String getmStrPeriod() {
		return mStrPeriod;
	}

	public String getmStrOriginalprice() {
		return mStrOriginalprice;
	}

	public String getmStrDiscount() {
		return mStrDiscount;
	}

	public void setmStrName(String mStrName) {
		this.mStrName = mStrName;
	}

	public void setmStrPrice(String mStrPrice) {
		this.mStrPrice = mStrPrice;
	}

	public void setmStrDescription(String mStrDescription) {
		this.mStrDescription = mStrDescription;
	}

	public void setmStrAppraise(String mStrAppraise) {
		this.mStrAppraise = mStrAppraise;
	}

	public void setmStrStore(String mStrStore) {
		this.mStrStore = mStrStore;
	}

	public void setmStrStoreaddress(String mStrStoreaddress) {
		this.mStrStoreaddress = mStrStoreaddress;
	}

	public void setmStrPeriod(String mStrPeriod) {
		this.mStrPeriod = mStrPeriod;
	}

	public void setmStrOriginalprice(String mStrOriginalprice) {
		this.mStrOriginalprice = mStrOriginalprice;
	}

	public void setmStrDiscount(String mStrDiscount) {
		this.mStrDiscount = mStrDiscount;
	}

	@Override
	public void parseSelf(InputStream xmlStream) {

	}

	/**
	 * Each call rewrites all nine parsed fields from the node's direct children. For example,
	 * <item><name>Tea</name><price>3</price></item> sets name to "Tea" and price to "3", and nulls
	 * the other seven fields.
	 */
	public void parseSelf(Node node) {
		// 按子节点名称存放其文本内容
		HashMap<String, String> paraValueMap = new HashMap<String, String>();

		// Whitespace text children are stored under "#text". No field reads that key, so they are
		// ignored.
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {

			Node childNode = childrenNodeList.item(i);

			// getTextContent joins all nested text of a child. When a child name appears twice,
			// the later value replaces the earlier one.
			paraValueMap.put(childNode.getNodeName(),
					childNode.getTextContent());
		}

		// An element name that is absent yields null from HashMap.get, so that field is cleared.
		this.mStrName = paraValueMap.get("name");
		this.mStrPrice = paraValueMap.get("price");
		this.mStrDescription = paraValueMap.get("description");
		this.mStrAppraise = paraValueMap.get("appraise");
		this.mStrStore = paraValueMap.get("store");
		this.mStrStoreaddress = paraValueMap.get("storeaddress");
		this.mStrPeriod = paraValueMap.get("period");
		this.mStrOriginalprice = paraValueMap.get("originalprice");
		this.mStrDiscount = paraValueMap.get("discount");

	}

}
