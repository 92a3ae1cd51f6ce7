package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Category 描述: Category.java Category表
 * 
 */
public class Category implements Serializable {
	private static final long serialVersionUID = 8799129933358911117L;

	private String id;

	private String name;

	/**
	 * Holds -1 when the map has no "type" entry. Otherwise it holds a code from getTypeValue or
	 * the parsed number.
	 */
	private int type;

	private String introduce;

	private Picture picture;

	private String haschildren;

	private String ratingid;

	private String issubscribed;

	private String foreignsn;

	private String parentCategoryId;

	/**
	 * Not filled by the map constructor, so it stays null until setProductIds is called. The
	 * setter stores the caller's list itself, so later changes to that list show here.
	 */
	private ArrayList<String> productIds;

	public ArrayList<String> getProductIds() {
		return productIds;
	}

	public void setProductIds(ArrayList<String> productIds) {
		this.productIds = productIds;
	}

	public Category() {

	}

	public Category(HashMap<String, String> paraValueMap) {
		id = paraValueMap.get("id");
		name = paraValueMap.get("name");
		// Can throw NumberFormatException and abort construction when the value is neither a known
		// type name nor a plain decimal integer.
		type = parseType(paraValueMap.get("type"));
		introduce = paraValueMap.get("introduce");
		haschildren = paraValueMap.get("haschildren");
		ratingid = paraValueMap.get("ratingid");
		issubscribed = paraValueMap.get("issubscribed");
		foreignsn = paraValueMap.get("foreignsn");
		// The key is all lowercase, "parentcategoryid", though the field name is not.
		parentCategoryId = paraValueMap.get("parentcategoryid");
	}

	/**
	 * get mStrId
	 * 
	 * @return mStrId
	 */
	public String getStrId() {
		return id;
	}

	/**
	 * set mStrId
	 * 
	 * @param mStrId
	 *            mStrId
	 */
	public void setStrId(String mStrId) {
		this.id = mStrId;
	}

	/**
	 * get mStrName
	 * 
	 * @return mStrName
	 */
	public String getStrName() {
		return name;
	}

	/**
	 * set mStrName
	 * 
	 * @param mStrName
	 *            mStrName
	 */
	public void setStrName(String mStrName) {
		this.name = mStrName;
	}

	/**
	 * get mStrType
	 * 
	 * @return mStrType
	 */
	public int getStrType() {
		return type;
	}

	/**
	 * set mStrType
	 * 
	 * @param mStrType
	 *            mStrType
	 */
	public void setStrType(int mStrType) {
		this.type = mStrType;
	}

	/**
	 * get mStrIntroduce
	 * 
	 * @return mStrIntroduce
	 */
	public String getStrIntroduce() {
		return introduce;
	}

	/**
	 * set mStrIntroduce
	 * 
	 * @param mStrIntroduce
	 *            mStrIntroduce
	 */
	public void setStrIntroduce(String mStrIntroduce) {
		this.introduce = mStrIntroduce;
	}

	/**
	 * get mPicture
	 * 
	 * @return mPicture
	 */
	public Picture getPicture() {
		return picture;
	}

	/**
	 * set mPicture
	 * 
	 * @param mPicture
	 *            mPicture
	 */
	public void setPicture(Picture mPicture) {
		this.picture = mPicture;
	}

	/**
	 * get mStrHaschildren
	 * 
	 * @return mStrHaschildren
	 */
	public String getStrHaschildren() {
		return haschildren;
	}

	/**
	 * set mStrHaschildren
	 * 
	 * @param mStrHaschildren
	 *            mStrHaschildren
	 */
	public void setStrHaschildren(String mStrHaschildren) {
		this.haschildren = mStrHaschildren;
	}

	/**
	 * get mStrRatingid
	 * 
	 * @return mStrRatingid
	 */
	public String getStrRatingid() {
		return ratingid;
	}

	/**
	 * set mStrRatingid
	 * 
	 * @param mStrRatingid
	 *            mStrRatingid
	 */
	public void setStrRatingid(String mStrRatingid) {
		this.ratingid = mStrRatingid;
	}

	/**
	 * get mStrIssubscribed
	 * 
	 * @return mStrIssubscribed
	 */
	public String getStrIssubscribed() {
		return issubscribed;
	}

	/**
	 * set mStrIssubscribed
	 * 
	 * @param mStrIssubscribed
	 *            mStrIssubscribed
	 */
	public void setStrIssubscribed(String mStrIssubscribed) {
		this.issubscribed = mStrIssubscribed;
	}

	/**
	 * get mStrForeignsn
	 * 
	 * @return mStrForeignsn
	 */
	public String getStrForeignsn() {
		return foreignsn;
	}

	/**
	 * set mStrForeignsn
	 * 
	 * @param mStrForeignsn
	 *            mStrForeignsn
	 */
	public void setStrForeignsn(String mStrForeignsn) {
		this.foreignsn = mStrForeignsn;
	}

	/**
	 * get mStrParentCategoryId
	 * 
	 * @return mStrParentCategoryId
	 */
	public String getStrParentCategoryId() {
		return parentCategoryId;
	}

	/**
	 * set mStrParentCategoryId
	 * 
	 * @param mStrParentCategoryId
	 *            mStrParentCategoryId
	 */
	public void setStrParentCategoryId(String mStrParentCategoryId) {
		this.parentCategoryId = mStrParentCategoryId;
	}

	/**
	 * For example, null gives -1, "CHANNEL" gives 529 and "42" gives 42. Both "channel" and " 42"
	 * throw NumberFormatException, because lookup is case-sensitive and parseInt rejects spaces.
	 */
	private int parseType(String type) {
		int intType = -1;
		if (type != null) {
			String tempString = getTypeValue(type);
			if (tempString != null) {
				intType = Integer.parseInt(tempString);
			} else {
				intType = Integer.parseInt(type);
			}
		}
		return intType;
	}

	private String getTypeValue(String key) {
		// A new map is built on every call, whereas Bill keeps its table. The pairs match
		// Bill.getTypeValue, so keep both tables in step when a type is added.
		HashMap<String, String> categoryTypeMap = new HashMap<String, String>();
		categoryTypeMap.put("VIDEO_VOD", "0");
		categoryTypeMap.put("VIDEO_CHANNEL", "1");
		categoryTypeMap.put("AUDIO_CHANNEL", "2");
		categoryTypeMap.put("AUDIO_VOD", "4");
		categoryTypeMap.put("WEB_CHANNEL", "5");
		categoryTypeMap.put("VOD", "10");
		categoryTypeMap.put("VAS", "100");
		categoryTypeMap.put("PROGRAM", "300");
		categoryTypeMap.put("TELEPLAY_VOD", "441");
		categoryTypeMap.put("CREDIT_VOD", "484");
		categoryTypeMap.put("CHANNEL", "529");
		categoryTypeMap.put("TVOD", "676");
		categoryTypeMap.put("MIX", "9999");
		return categoryTypeMap.get(key);
	}
}
