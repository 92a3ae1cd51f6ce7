/*
 * Collects constants: String keys and text values, int result and type codes grouped by name
 * prefix, a list of ten image file names and one mutable flag. Nothing here is computed at run
 * time except the static block that fills LOGO_NATIVE_NAME; TV_RENT_CASE is a compile-time sum.
 * Several groups reuse the same small numbers and several String constants share the same text, so
 * a value is meaningful only together with the constant group it came from. The BUY_CONTENT_TYPE
 * strings are keys of TypeConvert's category map.
 */
package com.huawei.ott.tm.utils;

import java.util.ArrayList;

public class UiMacroUtil {

	/**
	 * The two int codes beside this key, 1010 and 1011, differ from each other and from every
	 * other int in this class. DELETE_PROFILE_SUCCESS is -1010, which differs only in sign.
	 */
	public final static String DELETE_PLAYLISTDETAIL_ITEM_INDEXS = "Delete_Item_Indexs";
	public final static int DELETE_PLAYLISTDETAIL_ITEM_SUCCESS = 1010;
	public final static int ADD_PLAYLISTDETAIL_ITEM_SUCCESS = 1011;
	/**
	 * BUY_BUSINESS_TYPE values run without gaps from 0 (ALL) to 10 (CallerID). These numbers
	 * overlap the BUY_PLAY_TYPE set below, so a stored value cannot show by itself which of the
	 * two groups it belongs to.
	 */
	public static final int BUY_BUSINESS_TYPE_ALL = 0;
	public static final int BUY_BUSINESS_TYPE_VOD = 1;
	public static final int BUY_BUSINESS_TYPE_LIVETV = 2;
	public static final int BUY_BUSINESS_TYPE_PPV = 3;
	public static final int BUY_BUSINESS_TYPE_PLTV = 4;
	public static final int BUY_BUSINESS_TYPE_TVOD = 5;
	public static final int BUY_BUSINESS_TYPE_PVR = 6;
	public static final int BUY_BUSINESS_TYPE_VAS = 7;
	public static final int BUY_BUSINESS_TYPE_NPVR = 8;
	public static final int BUY_BUSINESS_TYPE_CPLTV = 9;
	public static final int BUY_BUSINESS_TYPE_CallerID = 10;

	/**
	 * BUY_PLAY_TYPE values run from 1 to 10 with no 0. A shared name does not give a shared
	 * number: TVOD is 5 in the business group but 4 here, and PLTV is 4 there but 7 here.
	 */
	public static final int BUY_PLAY_TYPE_VOD = 1;
	public static final int BUY_PLAY_TYPE_LIVETV = 2;
	public static final int BUY_PLAY_TYPE_NVOD = 3;
	public static final int BUY_PLAY_TYPE_TVOD = 4;
	public static final int BUY_PLAY_TYPE_PREVIEW = 5;
	public static final int BUY_PLAY_TYPE_BOOKMARK = 6;
	public static final int BUY_PLAY_TYPE_PLTV = 7;
	public static final int BUY_PLAY_TYPE_UNPVR = 8;
	public static final int BUY_PLAY_TYPE_PVR = 9;
	public static final int BUY_PLAY_TYPE_VAS = 10;

	/**
	 * Each of these strings is a key in TypeConvert's category map. TypeConvert.parseType turns
	 * BUY_CONTENT_TYPE_VIDEO_VOD into "0", AUDIO_VOD into "4" and PROGRAM into "300".
	 */
	public static final String BUY_CONTENT_TYPE_VIDEO_VOD = "VIDEO_VOD";
	public static final String BUY_CONTENT_TYPE_VIDEO_CHANNEL = "VIDEO_CHANNEL";
	public static final String BUY_CONTENT_TYPE_AUDIO_CHANNEL = "AUDIO_CHANNEL";
	public static final String BUY_CONTENT_TYPE_AUDIO_VOD = "AUDIO_VOD";
	public static final String BUY_CONTENT_TYPE_PROGRAM = "PROGRAM";

	/**
	 * There are three network states: -1 for none, then 0 and 1 for the two connected kinds. Any
	 * value of 0 or more therefore stands for a connection.
	 */
	public static final int NETWORK_NO_CONNECTED = -1;
	public static final int NETWORK_CONNECTED_MOBILE = 0;
	public static final int NETWORK_CONNECTED_WIFI = 1;
	public final static String ACCOUNT_NAME_LIST = "Account_Name_List";
	public final static String CURRENT_ACCOUNT_MESSAGE_SHAREDPREFERENCES_FILE = "Current_Account_Message";
	public final static String CURRENT_ACCOUNT_NAME = "Current_Account_Name";
	public final static String CURRENT_ACCOUNT_PASSWORD = "Current_Account_Password";
	public final static String CURRENT_ACCOUNT_IS_AUTOLOGIN = "Current_Account_Is_AutoLogin";
	public final static String IS_FROM_MORE = "Is_From_More";
	public final static String IS_COME_FROM_VODPLOT = "is_come_from_vodplot";

	public final static String IS_FROM_MORE_ACCOUNT = "Is_From_More_Account";
	public final static String IS_FROM_MORE_C5X = "Is_From_More_C5X";
	public final static String AUTO_LOGIN_USER_NAME = "Auto_Login_User_Name";
	public final static int LOGIN_TO_VOD_DETAIL_RETURN_RESULT = 287352;

	public final static String VOD_DETAIL_ID = "id";
	public final static String VOD_DETAIL_TYPE = "Vod_Type";
	/**
	 * Several String constants share the text "1": this one, SITCOM_NUM_FORPLAY, VOD_ISFAVOURITE,
	 * VOD_ALL_PROFILE_ID and MSTRPROFILETYPE_MEMBER. Others share "0":
	 * VOD_DETAIL_CURRENT_PROFILE_ID, ADMIN_PROFILE_FLAG and MSTRPROFILETYPE_PARENT. Comparing a
	 * value with equals cannot tell these constants apart.
	 */
	public final static String VOD_DETAIL_SERIES_IDENTIFY = "1";
	public final static String VOD_DETAIL_CURRENT_PROFILE_ID = "0";
	public final static String VOD_DETAIL_PLAYLIST = "Vod_Play_Sit";
	public final static String VOD = "vod";
	public final static String PAD_UPDATE = "com.huawei.pad.updateapk";
	public final static String PHONE_UPDATE = "com.huawei.phone.updateapk";
	public final static String IFREE_RETURN = "com.huawei.ott.tm.ifree";
	public final static String SUBSCRIBE_SUCCESS_RETURN = "com.huawei.ott.tm.changesubscribe";
	/**
	 * Holds five rating labels in fixed order, indexed 0 ("G") to 4 ("18+"). final fixes only the
	 * array reference, so an element assigned anywhere else changes for every reader.
	 */
	public static final String[] RATING_STR = { "G", "PG13", "PG15", "15+",
			"18+" };
	public static final int TV_FUTURE = 1;
	public final static String SITCOM_NUM_FORPLAY = "1";
	public final static String VOD_IS_SERIES = "IsSeries";
	public final static String VOD_IS_CLIPS = "IsClips";
	public final static String VOD_IS_SUBSCRIBED = "IsSubscribed";
	public final static String VOD_CATOGRY_STRING = "vod_catogry_string";
	public final static String VOD_CATOGRY_NAME = "vod_catogry_name";
	public final static String VOD_CATOGRY_ID = "vod_catogry_id";

	public final static String TV_CURRENT_PROGRAM = "current playbill";
	public final static String TV_CHANNEL_RATINGID = "TV_CHANNEL_RATINGID";
	public final static String TV_CHANNEL = "TV_CHANNEL";
	public final static String TV_CHANNEL_NAME = "TV_CHANNEL_NAME";
	public final static String TV_CHANNEL_ICON = "TV_CHANNEL_ICON";
	public final static String TV_CHANNEL_ID = "TV_CHANNEL_ID";
	/**
	 * This value is held as a String, not an int, so it matches only the text "10086" and never
	 * the number.
	 */
	public final static String TV_CHANNEL_LOCK = "10086";
	public final static String TV_DETAIL_COME_FOME_SEARCH = "TV_DETAIL_COME_FOME_SEARCH";
	public final static String TV_PROGRAM_NAME = "TV_PROGRAM_NAME";
	public final static String TV_PROGRAM_START_TIME = "TV_PROGRAM_START_TIME";
	public final static String TV_PROGRAM_ID = "TV_PROGRAM_ID";
	public final static String TV_PROGRAM_IS_TVOD = "TV_PROGRAM_IS_TVOD";
	public final static String TV_IS_SUBSCRIBED = "IS_SUBSCRIBED";

	/**
	 * Numeric order differs from name order: LIVE1 is 10, VOD is 11 and LIVE2 is 12.
	 */
	public final static int TV_VOD = 11;
	public final static int TV_LIVE1 = 10;
	public final static int TV_LIVE2 = 12;
	public final static String TV_DETAIL_PROGRAM_START_DATE = "TV_DETAIL_PROGRAM_START_DATE";
	public final static String TV_DETAIL_PROGRAM_ID = "TV_DETAIL_PROGRAM_ID";

	public static final String SHRAREPRE_COUNTRY = "sharepreCountry";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final int SEARCH_EVERY_COUNT = 10;
	public static final int SEARCH_ASSOCIATED_WORD_DELAY = 10224;// delay time
	/**
	 * These are dialog codes 1 and 2. VOD_TO_ADDTO_DIALOG shares the value 1 with TV_FUTURE,
	 * CPVR_BOOKMARK, TAB_TYPE_TOP and VOD_ADD_DIALOG_RESULT_OK.
	 */
	public final static int VOD_TO_ADDTO_DIALOG = 1;
	public final static int VOD_TO_PING_DIALOG = 2;
	/**
	 * Bookmark kinds take the values 0 to 3 in the order VOD, CPVR, NPVR, TVOD.
	 */
	public final static int VOD_BOOKMARK = 0;
	public final static int CPVR_BOOKMARK = 1;
	public final static int NPVR_BOOKMARK = 2;
	public final static int TVOD_BOOKMARK = 3;
	/**
	 * MAX_HISTORY and VOD_DYNAMIC_NUM are both 20 but are separate constants, so changing one
	 * leaves the other as it is.
	 */
	public final static int MAX_HISTORY = 20;
	public final static int VOD_DYNAMIC_NUM = 20;
	public static final String EPG_SERVICE_STATE = "epgServiceState";
	public static final String VOD_DURETION_UNIT = "minites";
	public static final String VOD_IS_FROM_ADDTO_BUTTON = "isFromAddToButton";
	public static final String VOD_COME_FROM_HISTORY = "isComeFromHistory";
	public static final String VOD_COME_FROM_FAVORITE = "isComeFromFavorite";
	public static final String VOD_COME_FROM_PLAYLIST = "IsComeFromPlaylist";
	public final static int VOD_PLOT_STARTACTIVITY_FOR_RESULT_RETURN = 2581;
	public static final int VOD_PLOT_STARTACTIVITY_FOR_RESULT = 2457813;
	public static final String VOD_PLOT_SENDSERIES_ITEM = "playSendSeriesPosition";
	public static final String VOD_PLOT_ADD_FAVOURITE_FOLD = "filename";
	public final static String VOD_ISFAVOURITE = "1";
	public static final String VOD_ChILD_NUM = "ChildNum";
	public final static String SERIES_ITEM_PLAY_POSITION = "sereis_item_play_position";
	public final static String IS_COME_FROM_PLAYLIST_DETAIL = "IsComeFromPlaylistDetail";
	public final static String VOD_PLAYLIST = "Vod_Play_list";
	public final static String PLAY_LIST_NAME = "Play_List_Name";
	public final static String PLAY_LIST_ID = "Play_List_ID";
	public final static String VOD_PLAYLIST_NAME = "Vod_Playlist_name";
	public static final String VOD_PLAYLIST_PLAYINDEX = "vod_playlist_playindex";
	public final static String VOD_ALL_PROFILE_ID = "1";
	public final static String PLAY_LIST_NAME_LIST = "PlayListNameList";
	public final static String PLAY_LIST_ID_LIST = "PlayListIDList";
	public final static String ADD_PLAYLIST_NAME = "AddPlayListName";
	/**
	 * ADD_PLAYLIST_FLAG is the negative of MORE_NEED_FINISH (10201), so the sign alone separates
	 * the two.
	 */
	public final static int ADD_PLAYLIST_FLAG = -10201;
	public final static int SHOW_NET_ERROR_DIALOG = -13;

	public final static String IS_COME_FROM_SEARCHRESULTC5X = "IsComeFromSearchResultC5X";
	public final static String VOD_TO_SERIES_FROM_SEARCH = "VOD_TO_SERIES_FROM_SEARCH";
	public final static String VOD_TO_SERIES_FROM_SEARCH_CHILD_NUM = "VOD_TO_SERIES_FROM_SEARCH_CHILD_NUM";

	public static final String VOD_PURCHASED_MYPACKAGE_NAME = "Vod_Purchased_My_Packages_Name";
	public static final String VOD_PURCHASED_MYPACKAGE_ID = "Vod_Purchased_My_Packages_Id";
	public static final String VOD_PURCHASED_MYPACKAGE_HASCHILDREN = "Vod_Purchased_My_Packages_HasChildren";
	public final static String VOD_CHILD_LIST = "vod child list";

	public final static String CHAPTER_START_TIME = "ChapterStartTime";
	public final static String VOD_IS_SUBSCRIBE = "Vod_IS_SUBSCRIBE";
	public final static String VOD_History_BeginTime = "HistoryBeginTime";
	public final static String VOD_FATHER_ENDTIME = "Vod_father_endtime";
	public final static String VOD_FATHER_NAME = "vod father name";
	public final static String VOD_ID = "VodID";
	public final static String VOD_URL = "VodUrl";
	public static final int MORE_NEED_FINISH = 10201;
	public final static String TOP_TYPE = "topType";
	public final static String VOD_COUNTRY = "country";
	public final static String VOD_GENRE = "genre";
	public final static String VOD_TYPE = "type";
	public final static String VOD_DATE = "date";
	public static final String VOD_PARENT_EMAIL = "ParentEmail";
	public final static String VOD_ADD_DIALOG_TRANSLISTNAME = "mArrayList";
	public final static String VOD_ADD_DIALOG_POSITION = "mPosition";
	/**
	 * The hex literals 0x1 and 0x0 are simply the ints 1 and 0.
	 */
	public final static int VOD_ADD_DIALOG_RESULT_OK = 0x1;
	public final static int VOD_ADD_DIALOG_RESULT_CANCEL = 0x0;

	public final static String VOD_TO_PLOT_ISSERIES = "vod_to_plot_isseries";
	public final static String PLAYER_CHANNEL_LIST = "channel_list";
	public final static String PLAYER_TVOD_LIST = "tvod_list";
	public final static String PLAYER_TVOD_ID = "tvod_id";
	public final static String PLAYER_TVOD_COMEFROM = "tvod_come_from";
	/**
	 * These three numeric-looking ids, "119", "998" and "97", are kept as Strings. They compare by
	 * text, so an int such as 119 must be turned into a String before it can match.
	 */
	public final static String TV_IS_SUPPORT_TVOD = "119";
	public final static String TV_SELECT_TIME = "998";
	public static final String TV_CONTEXT_PROGID = "97";
	public static final String TV_LIVE_CHANNEL = "Tv_Live_Channel";
	public final static String PROTOCOL_INFO = "protocol_Info";
	public final static String DEVICEGROUP_INFO = "devicegroup_Info";
	public final static String DEVICEGROUP_CP_INFO = "devicegroup_cp_Info";
	public final static String AREAID_INFO = "areaid_info";
	public final static String SUBNETID_INFO = "subnetid_info";
	public final static String PACKAGEID_INFO = "packageid_info";
	public final static String BOSSID_INFO = "bossid_info";
	public final static String DEVICEID_INFO = "deviceid_Info";
	public final static String USERGROUP_INFO = "usergroup_info";
	public final static String EULAID_INFO = "eulaid_info";
	public final static String EULARUL_INFO = "eulaurl_info";
	public final static String TEMPLATENAME_INFO = "templatename_info";
	public final static String REMIND_INFO = "remind_info";
	public final static String USER_INFO = "user_info";
	public final static String USER_LOGIN_TYPE = "userlogintype";
	public final static String LOCK_INFO = "lock_info";
	public final static String CONFIG = "config";
	public final static String EXTRA = "extra";
	public final static String LIMIT_INFO = "limit_info";
	public final static String FATHER_VOD_ID = "fatherVodId";
	public final static String SUBSCRIBER_ID = "SUBSCRIBER_ID";
	public final static String SUBSCRIBER_NAME = "SUBSCRIBER_NAME";
	public final static String SUBSCRIBER_EMAIL = "SUBSCRIBER_EMAIL";
	public final static String SUBSCRIBER_MOBILE = "SUBSCRIBER_MOBILE";
	public static final String CATEGORY_ID = "CATEGORY_ID";
	public static final String IS_ADMIN_PROFILE = "Is_Admin_Profile";
	public static final String ADMIN_PROFILE_FLAG = "0";
	/**
	 * These five keys are zero-padded text, "00001" to "00005". Because they are Strings, "1" and
	 * "00001" are not equal.
	 */
	public static final String BUY_CONTENT_ID = "00001";
	public static final String BUY_CONTENT_TYPE = "00002";
	public static final String BUY_BUSINESS_TYPE = "00003";
	public static final String BUY_PLAY_TYPE = "00004";
	public static final String BUY_CONTENT_LIST = "00005";
	public final static String CONTENT_NAME = "contentName";
	public final static String CONTENT_ID = "contentId";
	public static final String PPV_PREVIEW_TIME = "ppv_preview_time";
	public static final String PPV_PLAY_ENDTIME = "ppv_play_endtime";
	/**
	 * 2002 follows straight after the run of authorization codes from 1997
	 * (BUY_AUTHORIZATION_SUCCESS) to 2001 (BUY_AUTHORIZATION_FAIL_CONTENT_LIST).
	 */
	public static final int AUTHORIZATION_DEVICE_FAIL = 2002;

	/**
	 * The static block below fills this list once when the class loads. final fixes only the
	 * reference, so adding or removing names anywhere changes the list that every caller sees.
	 */
	public static final ArrayList<String> LOGO_NATIVE_NAME = new ArrayList<String>();
	static {
		// The loop runs i from 0 to 9 and adds ten names, "head_choose0.png" through
		// "head_choose9.png", in that order. Index i therefore holds the name that ends in i.
		for (int i = 0; i < 10; i++) {
			LOGO_NATIVE_NAME.add("head_choose" + i + ".png");
		}
	}

	public static final String MUTI_PROFILE_ID = "muti_profile_id";
	public static final String PROFILE_LIST = "Profile_List";

	/**
	 * Profile result codes are negative: ADD is -1002, EDIT is -1001 and DELETE is -1010. The sign
	 * keeps them apart from the positive codes in this class.
	 */
	public static final int ADD_PROFILE_SUCCESS = -1002;

	public static final int PARENTSCONTROL_CASE = 1987587;
	/**
	 * This is a constant expression, so TV_RENT_CASE is 17755 at compile time. The following codes
	 * are 17757 to 17759, and no constant here takes 17756.
	 */
	public static final int TV_RENT_CASE = 17753 + 2;
	public static final int TV_RENT_CANCEL = 17757;
	public static final int TV_RENT_BY_CHANNEL = 17758;
	public static final int TV_RENT_BY_PROGRAM = 17759;
	/**
	 * PREVIEW_NOT_SUPPORT (3454) and PPV_AUTHORIZATION_SUCCESS (3455) are adjacent, while
	 * PREVIEW_SUPPORT stands apart at 2342.
	 */
	public static final int PPV_AUTHORIZATION_SUCCESS = 3455;
	public static final int PREVIEW_SUPPORT = 2342;
	public static final int PREVIEW_NOT_SUPPORT = 3454;
	public static final int PARENTSCONTROL_SUCCESS = 154555;
	public static final int PARENTSCONTROL_CANCEL = 219558;
	public static final int PARENTSCONTROL_PINFAIL = 25454;
	/**
	 * The authorization codes run from 1997 (SUCCESS) to 2001 (FAIL_CONTENT_LIST).
	 * FAIL_WITHOUT_BUYLIST is 2000: it comes after FAIL_CONTENT_LIST in the source but before it
	 * in value.
	 */
	public static final int BUY_AUTHORIZATION_FAIL = 1998;
	public static final int BUY_AUTHORIZATION_FAIL_BUYLIST = 1999;
	public static final int BUY_AUTHORIZATION_FAIL_CONTENT_LIST = 2001;
	public static final int BUY_AUTHORIZATION_FAIL_WITHOUT_BUYLIST = 2000;
	public static final int BUY_AUTHORIZATION_SUCCESS = 1997;

	public static final int DELETE_PROFILE_SUCCESS = -1010;
	public static final int EDIT_PROFILE_SUCCESS = -1001;
	public static final int MORE_ACTIVITY_NEED_FINISH = -30100;
	public static final String CURRENT_PROFILE_ID = "CurrentProfileID";
	public static final String CURRENT_PROFILE_SELECT_LEVEL = "Current_Profile_level";
	public static final String CURRENT_PROFILE_SELECT_ISADMIN = "Current_Profile_isadmin";
	public static final String EDIT_PROFILE = "Edit_Profile";
	public final static String AUTOLOGIN_PROFILE_SHARED = "AutoLogin_Profile_Shared";
	public final static String AUTOLOGIN_PROFILE_ID = "AutoLogin_Profile_ID";
	public final static String AUTOLOGIN_PROFILE_PSW = "AutoLogin_Profile_PSW";
	public static final String MORE_EDIT_PROFILE = "EditProfile";
	/**
	 * Tab kinds take the values 0 to 4 in the order LATEST, TOP, GUESS, GENRE, HISTORY.
	 */
	public final static int TAB_TYPE_LATEST = 0;
	public final static int TAB_TYPE_TOP = 1;
	public final static int TAB_TYPE_GUESS = 2;
	public final static int TAB_TYPE_GENRE = 3;
	public final static int TAB_TYPE_HISTORY = 4;
	/**
	 * Profile type text is "0" for PARENT and "1" for MEMBER. ADMIN_PROFILE_FLAG is also "0", so
	 * it matches the PARENT text.
	 */
	public final static String MSTRPROFILETYPE_PARENT = "0";
	public final static String MSTRPROFILETYPE_MEMBER = "1";
	public static final String USER_REG_MSG_REGTYPE = "user_regType";
	public final static String EDIT_PROFILE_OBJECT = "Edit_Profile_Object";

	public final static String SUBSCRIBER_SECURITY_QUESTION = "SUBSCRIBER_SECURITY_QUESTION";
	public final static String SUBSCRIBER_SECURITY_ANSWER = "SUBSCRIBER_SECURITY_ANSWER";
	public final static String AUTOLOGIN = "autologin";

	public static final String STB_STATUS = "stb_status";
	public static final String SESSION_EXPIRED = "session_expired";
	public static final String PURCHASE_IS_FROM_TV = "PURCHASE_IS_FROM_TV";
	/**
	 * This is the only field in the class that is not final. It is one static flag shared by every
	 * user of the class in the process; it starts false and holds whatever was last written to it.
	 */
	public static boolean isFinish = false;
}
