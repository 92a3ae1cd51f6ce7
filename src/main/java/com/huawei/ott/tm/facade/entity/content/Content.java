/*
 * Holds one media item's descriptive data as a serializable bean that also answers the
 * MediaInterface getters: id, name, type, rating, introduction, picture, start and end times,
 * business type, favourite state, cast, service times and play URL. Every setter stores its
 * argument as given, with no checks, so null or empty values pass straight through. The type field
 * is shared by two accessor pairs, mStrType and mStrVodtype. The private parseType and
 * getTypeValue pair turns a content type name into its numeric code string, using a fixed lookup
 * table.
 */
package com.huawei.ott.tm.facade.entity.content;

import android.graphics.Bitmap;

import com.huawei.ott.tm.entity.r5.base.MediaInterface;

import java.io.Serializable;
import java.util.HashMap;

public class Content implements Serializable, MediaInterface {

	private static final long serialVersionUID = -6664478913351346210L;
	/**
	 * These int codes match the string codes that getTypeValue returns for "VIDEO_VOD",
	 * "VIDEO_CHANNEL", "AUDIO_CHANNEL" and "AUDIO_VOD": 0, 1, 2 and 4.
	 */
	public static final int VIDEO_VOD = 0;
	public static final int VIDEO_CHANNEL = 1;
	public static final int VOICE_CHANNEL = 2;
	public static final int VOICE_VOD = 4;
	private String id;
	private String name;
	private String type;
	/**
	 * Being an int, the rating id reads as 0 until setmIntRatingId is called.
	 */
	private int ratingid;
	private String introduce;
	private Picture picture;
	private String starttime;
	private String endtime;
	private String businesstype;
	private String favoId;
	/**
	 * local attribute
	 */
	private transient Bitmap mPostImage;
	
	private String country;
	private String isfavorited;
	/**
	 * Read and written through getStrCollectTime and setStrCollectTime, whose names differ from
	 * the field's.
	 */
	private String collectTime;
	private String actor;
	private String director;
	private String serstarttime;
	private String serendtime;
	private String playUrl;
	

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getStrCollectTime() {
		return collectTime;
	}

	public void setStrCollectTime(String strCollectTime) {
		this.collectTime = strCollectTime;
	}

	public String getActor() {
		return actor;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getmSerstartTime() {
		return serstarttime;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public void setmSerstartTime(String mSerstartTime) {
		this.serstarttime = mSerstartTime;
	}

	public String getmSerendTime() {
		return serendtime;
	}

	public void setmSerendTime(String mSerendTime) {
		this.serendtime = mSerendTime;
	}

	public String getmBusinessType() {
		return businesstype;
	}

	public void setmBusinessType(String mBusinessType) {
		this.businesstype = mBusinessType;
	}

	/**
	 * Because mPostImage is transient, a Content that has been serialized and read back returns
	 * null here until the bitmap is set again.
	 */
	public Bitmap getmPostImage() {
		return mPostImage;
	}

	public void setmPostImage(Bitmap mPostImage) {
		this.mPostImage = mPostImage;
	}

	@Override
	public String getmStrId() {
		return id;
	}
	
	@Override
	public String getmStrType() {
		return type;
	}
	
	/**
	 * setmStrType and setmStrVodtype write the same type field, so whichever runs last wins, and
	 * both getmStrType and getmStrVodtype return that value.
	 */
	public void setmStrType(String mIntType) {
		this.type = mIntType;
	}

	public int getmIntRatingId() {
		return ratingid;
	}
	
	public void setmIntRatingId(int mIntRatingId) {
		this.ratingid = mIntRatingId;
	}

	@Override
	public String getmStrName() {
		return name;
	}

	public String getmStrIntroduce() {
		return introduce;
	}

	@Override
	public Picture getmPicture() {
		return picture;
	}

	public String getmStrIsfavorited() {
		return isfavorited;
	}

	public String getmStrStarttime() {
		return starttime;
	}

	public String getmStrEndtime() {
		return endtime;
	}

	public String getmStrVodtype() {
		return type;
	}

	public void setmStrId(String mStrId) {
		this.id = mStrId;
	}

	public void setmStrName(String mStrName) {
		this.name = mStrName;
	}

	public void setmStrIntroduce(String mStrIntroduce) {
		this.introduce = mStrIntroduce;
	}

	public void setmPicture(Picture mPicture) {
		this.picture = mPicture;
	}

	public void setmStrIsfavorited(String mStrIsfavorited) {
		this.isfavorited = mStrIsfavorited;
	}

	public void setmStrStarttime(String mStrStarttime) {
		this.starttime = mStrStarttime;
	}

	public void setmStrEndtime(String mStrEndtime) {
		this.endtime = mStrEndtime;
	}

	public void setmStrVodtype(String mStrVodtype) {
		this.type = mStrVodtype;
	}

	/**
	 * Every String field starts as null and ratingid starts as 0.
	 */
	public Content() {
	}


	/**
	 * A null type gives null. A name found in the table gives its code, so "CHANNEL" becomes
	 * "529". Any other string comes back unchanged, so "529" stays "529".
	 */
	private String parseType(String type) {
		String intType = null;
		if (type != null) {
			String tempString = getTypeValue(type);
			if (tempString != null) {
				intType = tempString;
			} else {
				intType = type;
			}
		}
		
		return intType;
	}

	/*
	 * Transfer the assigned string to the specific value
	 */
	private String getTypeValue(String key) {
		String returnval = null;
		
		// The table is rebuilt on every call. The lookup is exact and case sensitive, so "vod" is
		// not matched even though "VOD" maps to "10".
		HashMap<String, String> contentTypeMap = new HashMap<String, String>();
		contentTypeMap.put("VIDEO_VOD", "0");
		contentTypeMap.put("VIDEO_CHANNEL", "1");
		contentTypeMap.put("AUDIO_CHANNEL", "2");
		contentTypeMap.put("AUDIO_VOD", "4");
		contentTypeMap.put("WEB_CHANNEL", "5");
		contentTypeMap.put("VOD", "10");
		contentTypeMap.put("VAS", "100");
		contentTypeMap.put("PROGRAM", "300");
		contentTypeMap.put("TELEPLAY_VOD", "441");
		contentTypeMap.put("CREDIT_VOD", "484");
		contentTypeMap.put("CHANNEL", "529");
		contentTypeMap.put("TVOD", "676");
		contentTypeMap.put("MIX", "9999");
		
		// HashMap.get returns null for a key that is not in the table, and parseType relies on
		// that null to fall back to the raw string.
		returnval = contentTypeMap.get(key);
		
		return returnval;
	}

}
