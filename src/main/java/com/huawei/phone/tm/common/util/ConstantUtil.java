/*
 * Holds shared constants: intent-extra keys and source markers, player tab names, VOD category
 * request parameters and avatar image file names.
 */
package com.huawei.phone.tm.common.util;

public final class ConstantUtil {
	public static final int IS_FROM_FRIENDLIST = 0;
	public static final int IS_FROM_FRIENDLIST_RESULT = 1;
	public static final String IS_FROM_GIFT = "GIFT";
	public static final String IS_FROM_RECOMMEND = "RECOMMEND";
	public static final String PLAYER_TAB_INFO_CHANNEL = "channel";
	public static final String PLAYER_TAB_INFO_VOD = "vod";
	public static final String ISSERIES = "1";
	public static final String COME_FROM_VODCATEGORY = "come_from_category";
	/**
	 * Result code for returning from the VOD detail screen.
	 */
	public static final int VODDETAIL_RESULT = 202;
	public static final String VODDETAIL_VOD = "voddetail_vod";

	public final static class VodCategoryConstant {
		public static final String CHANNEL_VERSION = "sharepreCountry";
		/**
		 * Kept as a string, "15", not as an int like the counts below.
		 */
		public static final String VOD_REQUEST_COUNT = "15";
		/**
		 * The three ranking actions are the strings "0", "1" and "2" for latest, top rated and top
		 * watched.
		 */
		public static final String MOVIE_LATEST_REQUEST_ACTION = "0";
		public static final String MOVIE_TOPRATED_REQUEST_ACTION = "1";
		public static final String MOVIE_TOPWATCHED_REQUEST_ACTION = "2";
		public static final String ALL = "All";
		public static final String CONTENT_TYPE_SERIES = "1";// series
		public static final int OFFSET = 0;
		public static final int MVOD_OFFSET = 0;
		public static final int SEARCH_COUNT = 10;
		public static final int ALL_COUNT = -1;
		public static final String FILTER_PRODUCEZON = "producezone";
		public static final String FILTER_PUBLISHDATE = "publishdate";
		/**
		 * Request code for a login started from a detail screen.
		 */
		public static final int REQUEST_LOGIN_FROM_DETAIL = 252525;
	}

	public final static class ProfileConstant {
		/**
		 * Ten names, where index n maps to head_choose{n}.png for n from 0 to 9.
		 */
		public static final String[] imageName = new String[] { "head_choose0.png", "head_choose1.png", "head_choose2.png", "head_choose3.png",
				"head_choose4.png", "head_choose5.png", "head_choose6.png", "head_choose7.png", "head_choose8.png", "head_choose9.png" };
	}

}
