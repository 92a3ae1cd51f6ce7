/*
 * Represents one billing record built from a string-keyed parameter map, keeping name, fee, time,
 * content type, volume, product type and fee type as strings. On the way in, the map constructor
 * sends the content type through parseType. parseType looks the value up in a lazily built
 * name-to-code table and keeps the value itself when no entry matches. profileId is never assigned
 * in this class, and operResult is set only through setOperResult.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Bill 描述: Bill.java Bill表
 * 
 */
public class Bill implements Serializable {
	private static final long serialVersionUID = 2789322012019623055L;

	private String name;

	private String fee;

	private String time;

	private String contenttype;

	private String volume;

	private String producttype;

	private String feetype;

	private String profileId;

	private String operResult;

	/**
	 * Built on the first getTypeValue call and then reused; as a non-static, non-transient field
	 * it belongs to each instance and is part of its serialized form.
	 */
	private HashMap<String, String> billTypeMap = null;

	public Bill() {

	}

	/**
	 * A missing key leaves the matching field null, since HashMap.get returns null for an absent
	 * key; a null map throws NullPointerException at the first get.
	 */
	public Bill(HashMap<String, String> paraValueMap) {
		name = paraValueMap.get("name");
		fee = paraValueMap.get("fee");
		time = paraValueMap.get("time");
		contenttype = parseType(paraValueMap.get("contenttype"));
		volume = paraValueMap.get("volume");
		producttype = paraValueMap.get("producttype");
		feetype = paraValueMap.get("feetype");

	}

	public String getOperResult() {
		return operResult;
	}

	public void setOperResult(String operResult) {
		this.operResult = operResult;
	}

	/**
	 * get mStrName
	 * 
	 * @return mStrName
	 */
	public String getmStrName() {
		return name;
	}

	/**
	 * get mStrFee
	 * 
	 * @return mStrFee
	 */
	public String getmStrFee() {
		return fee;
	}

	/**
	 * get mStrTime
	 * 
	 * @return mStrTime
	 */
	public String getmStrTime() {
		return time;
	}

	/**
	 * get mStrContenttype
	 * 
	 * @return mStrContenttype
	 */
	public String getmStrContenttype() {
		return contenttype;
	}

	/**
	 * get mStrVolume
	 * 
	 * @return mStrVolume
	 */
	public String getmStrVolume() {
		return volume;
	}

	/**
	 * get mStrProducttype
	 * 
	 * @return mStrProducttype
	 */
	public String getmStrProducttype() {
		return producttype;
	}

	/**
	 * get mStrFeetype
	 * 
	 * @return mStrFeetype
	 */
	public String getmStrFeetype() {
		return feetype;
	}

	/**
	 * set mStrName
	 * 
	 * @param mStrName
	 *            mStrName
	 */
	public void setmStrName(String mStrName) {
		this.name = mStrName;
	}

	/**
	 * set mStrFee
	 * 
	 * @param mStrFee
	 *            mStrFee
	 */
	public void setmStrFee(String mStrFee) {
		this.fee = mStrFee;
	}

	/**
	 * set mStrTime
	 * 
	 * @param mStrTime
	 *            mStrTime
	 */
	public void setmStrTime(String mStrTime) {
		this.time = mStrTime;
	}

	/**
	 * set mStrContenttype
	 * 
	 * @param mStrContenttype
	 *            mStrContenttype
	 */
	public void setmStrContenttype(String mStrContenttype) {
		// Stores the value as given; unlike the map constructor it does no name-to-code
		// conversion, so "TVOD" stays "TVOD" here.
		this.contenttype = mStrContenttype;
	}

	/**
	 * set mStrVolume
	 * 
	 * @param mStrVolume
	 *            mStrVolume
	 */
	public void setmStrVolume(String mStrVolume) {
		this.volume = mStrVolume;
	}

	/**
	 * set mStrProducttype
	 * 
	 * @param mStrProducttype
	 *            mStrProducttype
	 */
	public void setmStrProducttype(String mStrProducttype) {
		this.producttype = mStrProducttype;
	}

	/**
	 * set mStrFeetype
	 * 
	 * @param mStrFeetype
	 *            mStrFeetype
	 */
	public void setmStrFeetype(String mStrFeetype) {
		this.feetype = mStrFeetype;
	}

	/**
	 * Returns null for null input, the mapped code for a known name, and the input itself
	 * otherwise. For example, "TVOD" becomes "676", while "676" or "tvod" match no key and are
	 * returned unchanged, because the lookup is exact and case-sensitive.
	 */
	private String parseType(String type) {
		String resultType = null;
		if (type != null) {
			String tempString;

			tempString = getTypeValue(type);
			if (tempString != null) {
				resultType = tempString;

			} else {
				resultType = type;
			}
		}

		return resultType;
	}

	private String getTypeValue(String key) {
		if (billTypeMap == null) {
			billTypeMap = new HashMap<String, String>();
			billTypeMap.put("VIDEO_VOD", "0");

			billTypeMap.put("VIDEO_CHANNEL", "1");

			billTypeMap.put("AUDIO_CHANNEL", "2");

			billTypeMap.put("AUDIO_VOD", "4");

			billTypeMap.put("WEB_CHANNEL", "5");

			billTypeMap.put("VOD", "10");

			billTypeMap.put("VAS", "100");

			billTypeMap.put("PROGRAM", "300");

			billTypeMap.put("TELEPLAY_VOD", "441");

			billTypeMap.put("CREDIT_VOD", "484");

			billTypeMap.put("CHANNEL", "529");

			billTypeMap.put("TVOD", "676");

			billTypeMap.put("MIX", "9999");

		}

		return billTypeMap.get(key);
	}
}
