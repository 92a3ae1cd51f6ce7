/*
 * Gathers the values the EPG server code shares: map, request and XML key names, numeric and text
 * status codes, type codes for content, play and business kinds, thread and page names, and canned
 * XML replies for failed requests. Almost every member is a constant primitive or String that the
 * compiler copies into each class that reads it, so other classes see a changed value only after
 * they are recompiled. SYSROOTPATH, LINE_SEPARATOR, FILE_SEPARATOR, LINE_DELIMITER and
 * CONFIGFILEPATH instead come from system properties read when the class initialises. The arrays
 * and sets at the end are built from the type codes, and getAcsAddr derives a service address from
 * a URL.
 */
package com.huawei.ott.tm.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Declares only static members and keeps no instance state. The HashSets and the public arrays
 * near the end can still have their contents changed after initialisation; every other member is
 * fixed.
 */
public class EPGConstants {

	/**
	 * These defaults are plain literals that nothing here parses or checks; DEFAULT_STB_IP holds
	 * asterisks rather than digits, so it cannot be read as a numeric IPv4 address.
	 */
	public static final String DEFAULT_NET_TYPE = "Cable";
	public static final String DEFAULT_PHONE = "18988888888";
	public static final String DEFAULT_FORMAT = "MPEG-2";
	public static final String DEFAULT_STB_IP = "*.*.*.*";
	/**
	 * DEFAULTMINCHANNELID is -1, the same number as NEGATIVE_ONE, MINUS_ONE and NOT_FOUND further
	 * down, so a -1 channel id cannot be told apart from those by value alone.
	 */
	public static final int DEFAULTMINCHANNELID = -1;

	/**
	 * MW_FLAG (1) and HW_FLAG (0) form a two-valued flag; any other integer matches neither, so a
	 * check against one of them does not imply the other.
	 */
	public static final int MW_FLAG = 1;
	/**
	 * MAX_ONLINE_USER is one tenth of MAXUSERPERTABLE (100000), declared further down; the two are
	 * independent literals, not derived from each other.
	 */
	public static final int MAX_ONLINE_USER = 10000;

	// HuaWei Softsolution
	public static final int HW_FLAG = 0;

	/**
	 * Typed as byte so they fit byte fields without a cast; compared with an int they widen, so a
	 * byte field holding LOGIN_CATEGORY still equals the int 0.
	 */
	public static final byte LOGIN_CATEGORY = 0;
	public static final byte LOGOUT_CATEGORY = 1;

	// jsp succ / unsuc
	public static final String SUCCESS = "1";
	/**
	 * SUCCESS is "1" and UNSUCCESS is "2"; as Strings they must be compared with equals, and a
	 * result of "0" or null matches neither.
	 */
	public static final String UNSUCCESS = "2";
	/**
	 * Page names carry no directory part, so a caller has to add one; JSPPACH_SEPARATOR is a fixed
	 * "/" whatever the platform, whereas FILE_SEPARATOR near the end comes from the running JVM.
	 */
	public static final String FIRSTPAGE = "Category.jsp";
	public static final String INFO_PAGE = "InfoDisplay.jsp";
	public static final String REPORTPAGE = "STBStateReport.jsp";
	/**
	 * Despite its name this holds only a page file name of the same form as REPORTPAGE; the XML
	 * element that carries a heartbeat URL is NODE_SERVICEHEARTBEATURL, a different text.
	 */
	public static final String NGOD_SERVICEHEARTBEATURL = "STBStateReport2.jsp";
	public static final String PREDEALPAGE = "PreDeal.jsp";
	public static final String PREDEALPAGEHWCTC = "PreDealHWCTC.jsp";
	public static final String PREDEALPAGEHWCU = "PreDealHWCU.jsp";
	public static final String ACCESSPAGE = "CheckStatus.html";
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int TWO = 2;
	public final static int TEN = 10;
	public final static int THIRTY = 30;
	public static final int SLEEP_TIME = 2;
	/**
	 * THOUSAND is an int, so int seconds times THOUSAND overflow once the seconds exceed 2,147,483
	 * (2,147,483,647 / 1000); longer spans need THOUSAND_L or MILLISECOND, which turn the product
	 * into a long.
	 */
	public final static int THOUSAND = 1000;
	public final static int FIVE = 5;
	public final static int SIXTY = 60;
	public final static int FIFTY = 50;
	public static final int MARK_USEROK = 1;
	/**
	 * The two refuse-state messages share the prefix "Refuse State Authenticate " and differ only
	 * in the last word, so only a whole-string comparison tells success from failure.
	 */
	public static final String REFUSE_STATE_AUTHENTICATION_FAILD = "Refuse State Authenticate failed";
	public static final String REFUSE_STATE_AUTHENTICATION_SUCESS = "Refuse State Authenticate sucess";
	public static final int ERROR_AREAID = 987654321;
	public static final String REFUSE_STATE_TSTV = "ACS broken";

	/**
	 * Play types run without gaps from 1 (VOD) to 12 (PLTV_NOPLAY); PLAYTYPE_HS near the end is
	 * 101, so a bounds check of 1 to 12 rejects it.
	 */
	public static final int PLAYTYPE_VOD = 1;
	public static final int PLAYTYPE_LIVE = 2;
	public static final int PLAYTYPE_NVOD = 3;
	public static final int PLAYTYPE_TVOD = 4;
	public static final int PLAYTYPE_ASSESS = 5;
	public static final int PLAYTYPE_BOOKMARK = 6;
	public static final int PLAYTYPE_PLTV = 7;
	public static final int PLAYTYPE_PROGRAM_NOTPVR = 8;
	public static final int PLAYTYPE_PROGRAM_PVR = 9;
	public static final int PLAYTYPE_VAS = 10;
	public static final int PLAYTYPE_PROGRAM_NPVR = 11;
	public static final int PLAYTYPE_PLTV_NOPLAY = 12;

	/**
	 * Business types mostly count up from 0, but 3 and 8 each carry two names and BUSINESSTYPE_NOT
	 * sits at -123, so a value does not always map back to a single name.
	 */
	public static final int BUSINESSTYPE_MIXED = 0;
	public static final int BUSINESSTYPE_VOD = 1;
	public static final int BUSINESSTYPE_LIVETV = 2;
	public static final int BUSINESSTYPE_PPV = 3;
	/**
	 * BUSINESSTYPE_NVOD shares 3 with BUSINESSTYPE_PPV: an equality test cannot tell them apart,
	 * and a switch can list only one of the two as a case label, because duplicate case constants
	 * do not compile.
	 */
	public static final int BUSINESSTYPE_NVOD = 3;
	public static final int BUSINESSTYPE_PLTV = 4;
	public static final int BUSINESSTYPE_TVOD = 5;
	public static final int BUSINESSTYPE_PVR = 6;
	public static final int BUSINESSTYPE_VAS = 7;
	/**
	 * -123 is the common unset marker: CONTENTTYPE_NOT, CONTENTID_NOT, INVALIDISLOCK and
	 * INVALIDRATING use the same number, which lies below every other code in those families.
	 */
	public static final int BUSINESSTYPE_NOT = -123;
	public static final int BUSINESSTYPE_NPVR = 8;
	/**
	 * BUSINESSTYPE_TERMINAL_NPVR repeats the 8 of BUSINESSTYPE_NPVR, but BUSINESSTYPE_TERMINAL_PPV
	 * is 9 rather than the 3 of BUSINESSTYPE_PPV, so the TERMINAL_ PPV code differs from the plain
	 * one while the NPVR codes coincide.
	 */
	public static final int BUSINESSTYPE_TERMINAL_NPVR = 8;
	public static final int BUSINESSTYPE_TERMINAL_PPV = 9;

	/**
	 * The encrypt modes are ints (1 and 0) while the encryption types below are four-character
	 * Strings; the two families cannot be compared with each other directly.
	 */
	public static final int ENCRYPTMODE_IPTV = 1;
	public static final int ENCRYPTMODE_163 = 0;

	/**
	 * Encryption types are zero-padded text matched as whole Strings, so "3" or "03" does not
	 * equal "0003"; only all four characters match.
	 */
	public static final String ENCRYPTIONTYPE_163 = "0003";
	public static final String ENCRYPTIONTYPE_MD5 = "0002";
	public static final String ENCRYPTIONTYPE_DES = "0001";

	public static final int ENCRYPTPARAM = 255;
	public static final int ENCRYPTPARAM2 = 16;

	/**
	 * THOUSAND_L forces long arithmetic: 30 days is 2,592,000 seconds, and times 1000 that is
	 * 2,592,000,000, which fits a long but as an int wraps to -1,702,967,296.
	 */
	public static final long THOUSAND_L = 1000L;

	/**
	 * BUFFER_SIZE has the same value as ONE_THOUSAND_AND_TWENTYFOUR, and BUFF_LENGTH the same as
	 * BUFFER_LENGTH and ONE_HUNDRED_AND_TWENTYEIGHT; changing one of these leaves its twins as
	 * they are.
	 */
	public static final int BUFFER_SIZE = 1024;
	public static final String JSPPACH_SEPARATOR = "/";
	public static final int BUFF_LENGTH = 128;

	/**
	 * CHANNEL_TYPE_ALL is 0, below the concrete channel types LIVE 1, NVOD 2 and WEB 3 declared
	 * near the end, so it collides with none of them.
	 */
	public static final int CHANNEL_TYPE_ALL = 0;

	/**
	 * The default of 10 lies inside ONLINE_USER_STAT_TIME_MIN (1) and ONLINE_USER_STAT_TIME_MAX
	 * (120) declared a little further down.
	 */
	public static final int ONLINE_USER_STAT_TIME_DEFAULT = 10;

	public static final int THREE = 3;
	/**
	 * These lower-case keys are matched as exact text; CONTENT_ID has the same text as
	 * COMMUNITY_CONTENTID, so both names reach the same entry of a String-keyed map.
	 */
	public static final String CONTENT_ID = "contentId";
	public static final String PROGRAM_STARTTIME = "programstarttime";
	public static final String PROGRAM_ENDTIME = "programendtime";
	public static final String VOD_STARTTIME = "vodstarttime";
	public static final String VOD_ENDTIME = "vodendtime";

	public static final String TEMPLATE_ALIAS1 = "templatealias1";
	/**
	 * AREANOTINTREE_PARENTID (-3) differs from AREAROOTPARENTID (-2) and ALL_AREA (-1), so the
	 * three negative area markers stay distinguishable from each other.
	 */
	public static final int AREANOTINTREE_PARENTID = -3;

	// error num
	public static final int RANDNUM_IS_NULL = 8;
	/**
	 * Trace levels rise 0, 1, 2, so a test such as level >= TRACE_LEVEL_WARN selects warnings and
	 * errors together.
	 */
	public static final int TRACE_LEVEL_NORMAL = 0;
	public static final int TRACE_LEVEL_WARN = 1;
	public static final int TRACE_LEVEL_ERROR = 2;

	// default template
	public static final int TEMPLATE_OVERLOAD = 1;
	/**
	 * Template result codes are grouped by hundreds: FTP and unzip results 101 to 105, delete
	 * results 201 to 203 and rollback results 301 to 303, all declared near the end, while
	 * TEMPLATE_OVERLOAD just above is 1, outside those blocks.
	 */
	public static final int TEMPLATE_FTP_TRANSPORTFAILED = 103;

	/**
	 * These yes/no flags are the Strings "1" and "0", so an int flag such as YES must be converted
	 * first; "1".equals(Integer.valueOf(1)) is false.
	 */
	public static final String DIRECTPLAY_YES = "1";
	public static final String BUSINESSFLAG_YES = "1";
	public static final String BUSINESSFLAG_NO = "0";

	/**
	 * Together the three pieces make a query string: URL_PARAM_LINK + "a" + URL_PARAM_IS + "1" +
	 * URL_PARAM_AND + "b" + URL_PARAM_IS + "2" gives "?a=1&b=2".
	 */
	public static final String URL_PARAM_AND = "&";
	public static final String URL_PARAM_IS = "=";
	public static final String URL_PARAM_LINK = "?";

	/**
	 * online user statistics
	 */
	public static final String ONLINEUSERSTATDISABLE = "0";
	/**
	 * ONLINEUSERSTATDISABLE and onlineUserStatEnable are the text forms "0" and "1", and
	 * ONLINEUSERSTATENABLE_INT holds the enable value as an int; the form used must match the type
	 * of the value being tested.
	 */
	public static final String MOBILEMODELNAME = "mobileModelName";
	public static final String PIXELID = "mobilePixel";
	public static final String onlineUserStatEnable = "1";
	public static final int ONLINEUSERSTATENABLE_INT = 1;
	public static final int ONLINE_USER_STAT_SUPPORT = 1;
	public static final int ONLINE_USER_STAT_NO_SUPPORT = 0;

	/**
	 * CALL_INTERVAL (900) is three times PCC_CALL_INTERVAL (300) near the end, but both are
	 * separate literals.
	 */
	public static final int CALL_INTERVAL = 900;
	public static final int MAXUSERPERTABLE = 100000;

	// onlineuser trace
	public static final String ONPLAYSTATENABLE = "1";
	/**
	 * WRITE_FILE_STAT_TIME_DEFAULT shares the value 10 with ONLINE_USER_STAT_TIME_DEFAULT, and
	 * both lie within the MIN to MAX span of 1 to 120.
	 */
	public static final int WRITE_FILE_STAT_TIME_DEFAULT = 10;
	public static final int ONLINE_USER_STAT_TIME_MIN = 1;
	public static final int ONLINE_USER_STAT_TIME_MAX = 120;

	/* interaction template */
	public static final int ADD_LOCK = 0;
	/**
	 * Lock operation codes run 0 to 5 with no gaps or repeats; ADD_LOCK at 0 is also the default
	 * value of an uninitialised int field.
	 */
	public static final int DELETE_LOCK = 1;
	public static final int QUERY_LOCK = 2;
	public static final int CLEAR_LOCK = 3;
	public static final int ADD_FAVO_LOCK = 4;
	public static final int DEL_FAVO_LOCK = 5;

	// VOLUME NEW DOMAIN
	public final static String VOlUME_LIST = "VOlUMELIST";
	/**
	 * Key texts keep their mixed case exactly ("IPQAMFreqLIST", "IGMPVer"); String comparison is
	 * case-sensitive, so "IPQAMFREQLIST" would not find the same entry.
	 */
	public static final String KEY_IPQAMFREQLIST = "IPQAMFreqLIST";
	public static final String KEY_IGMPVER = "IGMPVer";

	// menu
	public final static String ID_EPGPARAM = "epgparam";
	public final static String ID_SYSTEMPARAM = "systemparam";

	// appraise
	public static final int APPRAISEMENT_TYPE_GOOD = 1;
	/**
	 * Appraisement types 1 to 3 leave 0 unused, so a zero-initialised int field matches none of
	 * them.
	 */
	public static final int APPRAISEMENT_TYPE_BAD = 2;
	public static final int APPRAISEMENT_TYPE_RECOMMEND = 3;

	/**
	 * User content types run 1 to 8; USERCONTENT_TYPE_PPV is 3 like BUSINESSTYPE_PPV, but
	 * USERCONTENT_TYPE_BOOKMARK (2) and PLAYTYPE_BOOKMARK (6) differ, so a value has meaning only
	 * within its own family.
	 */
	public static final int USERCONTENT_TYPE_FAVORITE = 1;
	public static final int USERCONTENT_TYPE_BOOKMARK = 2;
	public static final int USERCONTENT_TYPE_PPV = 3;
	public static final int USERCONTENT_TYPE_LOCK = 4;
	public static final int USERCONTENT_TYPE_EVALUATION = 5;
	public static final int USERCONTENT_TYPE_EXAM = 6;
	public static final int USERCONTENT_TYPE_SITCOMBOOKMARK = 7;
	public static final int USERCONTENT_TYPE_APPRAISEMENT = 8;

	public static final String OPERATE_CANCEL_SUBSCRIBE = "CancelOrder";
	public static final String OPERATE_SUBSCRIBE = "OrderProduct";

	/**
	 * CDR_TYPE is the key and CDRTYPE_BUILDCDR "0" and CDRTYPE_CANCELCDR "1" its values;
	 * HISTORY_CDRTYPE further down is "CDRType", which differs in case and so is a different key.
	 */
	public final static String CDR_TYPE = "CDRTYPE";
	public final static String CDRTYPE_BUILDCDR = "0";
	public final static String CDRTYPE_CANCELCDR = "1";
	/**
	 * STARTTIME has the same text "startTime" as ORDER_STARTTIME, PLAYBILL_STARTTIME, START_TIME,
	 * VODSTARTTIME and HISTORY_START_TIME, and the end-time keys likewise share "endTime", so each
	 * of these names reaches one and the same map entry.
	 */
	public final static String STARTTIME = "startTime";
	public final static String ENDTIME = "endTime";

	/**
	 * sp error code
	 */
	public static final String FMC_AUTHENTICATION_SUCCESS = "0";
	// SP BIZDOMAIN
	public static final String SP_BIZDOMAIN = "spbizdomain";

	/**
	 * CSEPERATOR is the single character U+007F, a non-printing control code; it is not a
	 * regular-expression metacharacter, so String.split can take it unescaped.
	 */
	public static final String CSEPERATOR = "\u007f";

	/**
	 * TRACEUSERACTION_TIMEDEFAULT, RECORDFILEINTERVAL, PCC_CALL_INTERVAL and the long
	 * EPGINFO_REFRESH_INTERVAL all hold 300; they are separate constants with equal values.
	 */
	public static final int TRACEUSERACTION_TIMEDEFAULT = 300;
	/**
	 * NOSERVICE_TYPE is "-2", the same text as CONTENT_NOT_EXIST and NEGATIVE_TWO_STR, so a "-2"
	 * String cannot show which of these produced it.
	 */
	public static final String NOSERVICE_TYPE = "-2";

	public static final String EPG_ADDRESS = "EPGADDRESS";

	/**
	 * INVALID_NGOD_ID (-2) equals MINUS_TWO, NOT_SUPER_VOD, NO_SUP_VOD_AUTHOR, NO_SUB_VOD_AUTHOR,
	 * AREAROOTPARENTID and AUTO_BINDING_IN by value.
	 */
	public static final int INVALID_NGOD_ID = -2;

	public static final int DATAGATHERENABLE = 1;

	// tvod set log mark
	public static final int TVOD_PROGRAM_SUCCESS = 1;
	/**
	 * TVOD_PROGRAM_FAILED and TVOD_PROGRAM_FAIL are both 2, and further down TVOD_PROGRAM_INIT and
	 * TVOD_PROGRAM_NOTSTART are both 0, so each pair is interchangeable.
	 */
	public static final int TVOD_PROGRAM_FAILED = 2;
	public static final int TVOD_PROGRAM_FAIL = 2;

	public static final int MP_AREA = 123456789;
	/**
	 * BUFFERNUM (512) is half of BUFFER_SIZE (1024) and twice PAGE_BUFFER_SIZE (256).
	 */
	public static final int BUFFERNUM = 512;

	// report error num
	public static final int REPORT_ERROR_NUMBER = 6000;

	/**
	 * MILLISECOND is the same long 1000L as THOUSAND_L; multiplying by either makes the product
	 * long, so 86400 * MILLISECOND is 86,400,000L with no int overflow on the way.
	 */
	public static final long MILLISECOND = 1000L;

	/**
	 * EPGGROUP_ID and KEY_GROUP_ID further down are both "groupId", while FIRSTPAGE_GROUPID is
	 * "firstPageGroupId", a separate key.
	 */
	public static final String EPGGROUP_ID = "groupId";

	// popup Advertisement
	public static final String ADTEXT_AREAID = "adtextareaid";
	/**
	 * The pop-up advertisement keys follow the same area, start and end pattern as the bulletin
	 * keys further down, each prefixed by its own kind.
	 */
	public static final String ADTEXT_STARTTIME = "adtextstarttime";
	public static final String ADTEXT_ENDTIME = "adtextendtime";
	public static final int AREA_CHILDRENZERO = 0;

	/**
	 * ISBUSSINESSPASS is the String "1", so an int result needs String.valueOf before it can be
	 * compared.
	 */
	public static final String ISBUSSINESSPASS = "1";

	public static final String STBID_UT = "990050";
	public static final String STBID_HW = "990060";
	public static final String STBID_ZTE = "990070";

	/**
	 * ACCOUNTPROPERTY_PARENT "0" and ACCOUNTPROPERTY_CHILD "1" are text; any other value, null
	 * included, matches neither.
	 */
	public static final String ACCOUNTPROPERTY_PARENT = "0";
	public static final String ACCOUNTPROPERTY_CHILD = "1";

	/**
	 * Domain codes overlap by value: IPTV_DOMAIN and STB_DOMAIN are "0", MTV_DOMAIN and
	 * MOBILE_DOMAIN "1", WEBTV_DOMAIN and PCCLIENT_DOMAIN "2", matching BIZ_IPTV, BIZ_MOBILE,
	 * BIZ_PC and the BIZDOMAIN_ constants; a stored "1" cannot say which of its names was meant.
	 */
	public static final String IPTV_DOMAIN = "0";
	public static final String MTV_DOMAIN = "1";
	public static final String MOBILE_DOMAIN = "1";
	public static final String WEBTV_DOMAIN = "2";
	public static final String PCCLIENT_DOMAIN = "2";
	public static final String STB_DOMAIN = "0";
	public static final String IPTV_MEM_VERSION = "IPTV MEM V100R003C03B300";
	public static final String IPTV_SYSTEM_VERSION = "V100R003C03B300";

	/**
	 * EPG base define
	 */
	public static final String HTTP_PROTOCOL = "http://";
	public static final String IGMP_PROTOCOL = "igmp://";
	/**
	 * Terminal names are upper-case text compared as exact Strings, so "stb" does not match
	 * TERMINAL_STB.
	 */
	public static final String TERMINAL_STB = "STB";
	public static final String TERMINAL_MP = "MP";
	public static final String TERMINAL_PC = "PC";
	public static final String BIZ_IPTV = "0";
	public static final String BIZ_MOBILE = "1";
	public static final String BIZ_PC = "2";
	/**
	 * Authenticator key kinds 0 to 2 overlap numerically with ENCRYPTMODE_163 (0) and
	 * ENCRYPTMODE_IPTV (1), so a value is meaningful only within the family it was read from.
	 */
	public static final int AUTHENTICATOR_KEY_163MD5 = 0;
	public static final int AUTHENTICATOR_KEY_HWMD5 = 1;
	public static final int AUTHENTICATOR_KEY_NOT_ENCRYTED = 2;
	/**
	 * In SimpleDateFormat and DateTimeFormatter patterns, upper-case MM is month and lower-case mm
	 * minute, and HH is the 0 to 23 hour; this pattern yields 14 digits, TIME_FORMAT_SECOND holds
	 * the same text, and TIME_FORMAT_MINUTE drops ss for 12 digits.
	 */
	public static final String TIME_STRING = "yyyyMMddHHmmss";

	// content type
	public static final int CONTENTTYPE_ALL = -1;
	/**
	 * Content type numbers are not grouped by kind: channel kinds take 1, 2 and 5 with
	 * CONTENTTYPE_CHANNEL at 3, VOD kinds take 0 and 4 with CONTENTTYPE_VOD at 10, and VAS,
	 * subject and program take 100, 200 and 300; ALL (-1) and NOT (-123) lie outside them all.
	 */
	public static final int CONTENTTYPE_CHANNEL = 3;
	public static final int CONTENTTYPE_CHANNEL_VIDEO = 1;
	public static final int CONTENTTYPE_CHANNEL_AUDIO = 2;
	public static final int CONTENTTYPE_CHANNEL_WEBCHANNEL = 5;
	public static final int CONTENTTYPE_VOD = 10;
	public static final int CONTENTTYPE_VOD_VIDEO = 0;
	public static final int CONTENTTYPE_VOD_AUDIO = 4;
	public static final int CONTENTTYPE_PROGRAM = 300;
	public static final int CONTENTTYPE_VAS = 100;
	public static final int CONTENTTYPE_MIXED = 9999;
	/**
	 * CONTENTID_NOT (-123) and CONTENTID_EMPTY (-1) are different markers; a check for one does
	 * not catch the other.
	 */
	public static final int CONTENTTYPE_NOT = -123;
	public static final int CONTENTID_NOT = -123;
	public static final int CONTENTID_EMPTY = -1;
	public static final int CONTENTTYPE_SUBJECT = 200;
	/**
	 * CONTENTTYPE_PAPER and CONTENTTYPE_EXAM are both 201, one above CONTENTTYPE_SUBJECT (200), so
	 * paper and exam content share one code.
	 */
	public static final int CONTENTTYPE_PAPER = 201;
	public static final int CONTENTTYPE_EXAM = 201;
	/**
	 * These String types "1", "2" and "0" overlap numerically with CONTENTTYPE_CHANNEL_VIDEO,
	 * CONTENTTYPE_CHANNEL_AUDIO and CONTENTTYPE_VOD_VIDEO, so the family must be known before a
	 * value is interpreted.
	 */
	public static final String CONTENTTYPE_BULLETIN = "1";
	public static final String CONTENTTYPE_PICTEXT = "2";
	public static final String CONTENTTYPE_ADV = "0";
	public static final String INVALID_MULTIACCOUNT = "00000000000";
	public static final String DISABLE_ALL_SPID = "DisabledSP";
	public static final String ALL_BILL = "All_Bill";

	// programType (play point type)
	public static final int PROGRAMTYPE_VOD = 0;
	/**
	 * Play point types reuse content numbers: PROGRAMTYPE_VOD 0 equals CONTENTTYPE_VOD_VIDEO,
	 * PROGRAMTYPE_CHANNEL 1 equals CONTENTTYPE_CHANNEL_VIDEO, and 300 and 100 equal
	 * CONTENTTYPE_PROGRAM and CONTENTTYPE_VAS.
	 */
	public static final int PROGRAMTYPE_CHANNEL = 1;
	public static final int PROGRAMTYPE_PROGRAM = 300;
	public static final int PROGRAMTYPE_VAS = 100;

	// subjectType
	public static final int SUBJECTTYPE_VIDEO_VOD = 0;
	/**
	 * Subject types repeat the content type numbers one for one (video VOD 0, audio VOD 4, channel
	 * 3, VAS 100, mixed 9999, VOD 10, channels 1, 2 and 5, program 300); the VOD and channel
	 * arrays near the end are built from these.
	 */
	public static final int SUBJECTTYPE_AUDIO_VOD = 4;
	public static final int SUBJECTTYPE_PROGRAM = 300;
	public static final int SUBJECTTYPE_CHANNEL = 3;
	public static final int SUBJECTTYPE_VAS = 100;
	public static final int SUBJECTTYPE_MIXED = 9999;
	public static final int SUBJECTTYPE_VOD = 10;
	public static final int SUBJECTTYPE_VIDEO_CHANNEL = 1;
	public static final int SUBJECTTYPE_AUDIO_CHANNEL = 2;
	public static final int SUBJECTTYPE_WEBCHANNEL = 5;

	/**
	 * Root ids are text: ChannelSubjectId_root "002" keeps leading zeros that Integer.parseInt
	 * would drop, turning it into 2, so it must be compared as a String; SubjectId_root is "-1".
	 */
	public static final String ChannelSubjectId_root = "002";
	public static final String SubjectId_root = "-1";

	/**
	 * Broadcast types 0, 1 and 2 are contiguous, while BROADCAST_TYPE_WEBCHANELL stands apart at
	 * -2.
	 */
	public static final int BROADCAST_TYPE_UNICAST = 0;
	public static final int BROADCAST_TYPE_CDN = 1;
	public static final int BROADCAST_TYPE_BEARER = 2;
	public static final int BROADCAST_TYPE_WEBCHANELL = -2;

	/**
	 * ISHDCHANNEL_NO is 2, not 0, so a zero-initialised field reads as neither yes nor no.
	 */
	public static final int ISHDCHANNEL_YES = 1;
	public static final int ISHDCHANNEL_NO = 2;

	/**
	 * The operation flags are QUERY 1, UPDATE 2 and DELETE 3, declared out of numeric order;
	 * QUERY_MARK "1" and UPDATE_MARK "2" near the end hold the same numbers as text.
	 */
	public static final int QUERY_FLAG = 1;
	public static final int DELETE_FLAG = 3;
	public static final int UPDATE_FLAG = 2;

	/**
	 * DEFAULT_REAUTHDELAY is 7200, exactly twice THREE_THOUSAND_AND_SIX_HUNDRED.
	 */
	public static final int DEFAULT_REAUTHDELAY = 7200;

	/**
	 * Each format includes its leading dot, so it appends straight onto a base name: "play" +
	 * RESPONSEFORMAT_ASX gives "play.asx".
	 */
	public static final String RESPONSEFORMAT_ASX = ".asx";
	public static final String RESPONSEFORMAT_BBP = ".bbp";

	/**
	 * TCPRTP and UDPRTP start at 2; 0 and 1 are unassigned in this pair.
	 */
	public static final int TCPRTP = 2;
	public static final int UDPRTP = 3;

	/**
	 * Here 0 means success and 1 error, the reverse of the YES = 1 pattern, so a value of 1 must
	 * not be read as success.
	 */
	public static final int FTP_PROCESS_OK = 0;
	public static final int FTP_PROCESS_ERROR = 1;

	/**
	 * Area hierarchy keys are camelCase texts; AREAHI_AREAID_KEY "areaId" differs from AREA_ID
	 * "id" further down, so the two address different fields.
	 */
	public static final String AREAHI_AREAID_KEY = "areaId";
	public static final String AREAHI_PARENTID_KEY = "parentId";
	public static final String AREAHI_CHILDRENIDS_KEY = "childrenIds";
	public static final String AREAHI_AREANAME_KEY = "areaName";
	public static final String AREAHI_ISLEAF_KEY = "isLeaf";
	public static final String AREAHI_AREASCALE_KEY = "areaScale";
	public static final String AREAHI_LAYERID_KEY = "layerId";

	/**
	 * BIZDOMAIN is singular "bizDomain", while CONTENT_BIZDOMAIN and VOD_MEDIAFILE_BIZDOMAIN
	 * further down are plural "bizDomains", a different key.
	 */
	public static final String BIZDOMAIN = "bizDomain";

	public static final int ONE_THOUSAND_AND_TWENTYFOUR = 1024;
	/** subcribe mode */
	public static final String ORDER_MODEL = "ORDER_MODEL";

	/**
	 * This is 60 * 1000 as an int, so minutes times it overflow beyond 35,791 minutes
	 * (2,147,483,647 / 60000); longer spans need a cast to long first.
	 */
	public static final int MINUTE_TO_MILLISECOND = 60000;

	/** startOver */
	public static final String STARTOVER_BACKWARD = "backward";
	public static final String STARTOVER_FORWARD = "forward";

	public static final String VESTED_USER_NAME = "VESTEDUSERNAME";
	public static final String VESTED_USER_ID = "VESTEDUSERID";

	/**
	 * The int and long forms of 3600 let callers choose the arithmetic width; 24 times this value
	 * gives ONEDAY_SECOND (86400).
	 */
	public static final int THREE_THOUSAND_AND_SIX_HUNDRED = 3600;
	public static final long THREE_THOUSAND_AND_SIX_HUNDRED_L = 3600;

	public static final int BUFFER_LENGTH = 128;
	public static final String POSITION_REMOVE = "checkout";
	public static final String POSITION_ADD = "checkin";

	// for: where time condition
	public static final String FOREVER_TIME = "209912140000";
	/**
	 * FOREVER_TIME has 12 digits and fits TIME_FORMAT_MINUTE, whereas TOKENEXPIRE_FOREVER,
	 * SH_CONTINUE_ORDER_DATE and XYLBSS_CONTINUEABLE_SUBSCRIPTION_STOPTIME have 14 and fit
	 * TIME_FORMAT_SECOND; comparing a 12-digit and a 14-digit string as text does not compare the
	 * times they encode.
	 */
	public static final String NO_SITCOM_BOOKMARK = "-1";
	public static final String TOKEN4MULTI = "NoNeedCheckedToken";

	// version control
	public static final int HWCTC_VERSION = 3;
	/**
	 * Version codes rise from OLD_VERSION 1 through SH_VERSION 2 to HWCTC_VERSION 3, so a test
	 * such as >= SH_VERSION holds for the last two.
	 */
	public static final int SH_VERSION = 2;
	public static final int OLD_VERSION = 1;

	// soap request type
	public static final String SOP_MTV = "MTV";
	public static final String SOP_IPTV = "IPTV";

	// layout type
	public static final int LAYOUT_TYPE_HOT = 4;
	/**
	 * LAYOUT_TYPE_NEW is the constant expression 4 - 2 = 2, still inlined by the compiler, and it
	 * moves with LAYOUT_TYPE_HOT if that changes; with LAYOUT_TYPE_RECOMMEND 1 and
	 * LAYOUT_TYPE_ABATE 3 near the end, layout types fill 1 to 4.
	 */
	public static final int LAYOUT_TYPE_NEW = LAYOUT_TYPE_HOT - 2;

	/**
	 * THREAD_REFRESH_TIME is a long with the same number as MINUTE_TO_MILLISECOND (60000), so
	 * arithmetic with it is done in long.
	 */
	public static final long THREAD_REFRESH_TIME = 60000;
	public static final long EPGINFO_REFRESH_INTERVAL = 300;

	public static final String SEMICOLON_MARK = ";";

	/**
	 * SERVICEID "serviceId" differs in case from NODE_SERVICEID "ServiceID", so the key and the
	 * XML node name are not interchangeable.
	 */
	public static final String SERVICEID = "serviceId";
	public static final String ORDER_STARTTIME = "startTime";
	public static final String ORDER_ENDTIME = "endTime";
	public static final String TIME_FORMAT_SECOND = "yyyyMMddHHmmss";
	public static final String TIME_FORMAT_MINUTE = "yyyyMMddHHmm";
	public static final String ORDER_OPERATETIME = "operateTime";
	public static final String ORDER_TIME = "orderTime";

	public static final int SERVICE_EXPIRE_TIME = 30;

	/**
	 * Continuation flags exist as Strings ("1"/"0") here and as ints next, with the same numbers
	 * in both forms; SERORDERINFO_CONTINUEFLAG_ and PRODUCT_SUPPORTCONTINUE repeat the pattern.
	 */
	public static final String SUBSCRIPTION_CONTINUEABLE = "1";
	public static final String SUBSCRIPTION_NOTCONTINUEABLE = "0";
	public static final int KEY_CONTINUEABLE_NO = 0;
	public static final int KEY_CONTINUEABLE_YES = 1;

	public final static String FEE_TYPE_LIST = "FEETYPELIST";
	public final static String FEE_LIST = "FEELIST";
	public final static String STR_FILM = "FILMLIST";
	public final static String TIME_LIST = "TIMELIST";
	/**
	 * Play time defaults are text: begin and end "0", duration "-1", which Integer.parseInt turns
	 * into 0 and -1.
	 */
	public final static String PLAYENDTIME_DEFAULT = "0";
	public final static String PLAYBEGINTIME_DEFAULT = "0";
	public final static String PLAYDURATION_DEFAULT = "-1";
	public final static String KEY_POINTS = "POINTS";
	public final static String KEYS_REST = "RESULTIDLIST";
	/**
	 * KEY_PLAYTYPE and PLAYTYPE_KEY further down both hold "PLAYTYPE".
	 */
	public final static String KEY_PLAYTYPE = "PLAYTYPE";

	public final static String KEY_RTSPURL = "RTSPURL";
	public final static String KEY_USER_AUTH_USERTOKEN = "USERTOKEN";
	public final static String KEY_BUSINESSTYPE = "BUSINESSTYPE";
	public final static String KEY_SERVICE_CODE = "SERVICE_CODE";

	public final static String KEY_EPG_RET_CODE = "EPGRETCODE";

	/**
	 * KEY_EXPIRE_TIME and KEY_TOKEN_EXPIRED_TIME are different texts, and the multicast keys keep
	 * mixed case ("MulticastIP", "MulticastSrcIP", "MulticastPort").
	 */
	public final static String KEY_EXPIRE_TIME = "EXPIRE_TIME";
	public final static String KEY_TOKEN_EXPIRED_TIME = "TOKEN_EXPIRED_TIME";
	public final static String KEY_MULTICASTIP = "MulticastIP";
	public final static String KEY_MULTICASTSRCIP = "MulticastSrcIP";
	public final static String KEY_MULTICASTPORT = "MulticastPort";

	public final static String KEY_SRMS_IP = "SRMSIP";
	public final static String KEY_SRMS_PORT = "SRMSPORT";

	/**
	 * KEY_CONTENTTYPE is "CONTENTTYPE" like BILL_CONTENT_TYPE, but CONTENTTYPE_KEY further down is
	 * "PROGRAMTYPE", so names that look alike reach different entries.
	 */
	public final static String KEY_CONTENTTYPE = "CONTENTTYPE";
	public final static String KEY_CONTENTID = "CONTENTID";
	public final static String KEY_USERID = "USERID";
	public final static String KEY_GET_TIME = "GET_TIME";
	public final static String KEY_SPID = "SPID";
	public final static String KEY_PROD_CODE = "PROD_CODE";
	/**
	 * The product time keys are camelCase ("productEndTime", "productStartTime") while the other
	 * KEY_PROD_ keys are upper-case.
	 */
	public final static String KEY_PROD_ENDTIME = "productEndTime";
	public final static String KEY_PROD_INTRODUCE = "PROD_INTRODUCE";
	public final static String KEY_PROD_NAME = "PROD_NAME";
	public final static String KEY_PROD_PRICE = "PROD_PRICE";
	public final static String KEY_PROD_STARTTIME = "productStartTime";

	/**
	 * VOD_RTSP_TAIL opens a query with "?" and VOD_RTSP_TAIL_AND extends an existing one with "&":
	 * a URL without a query takes the first, and one ending in "?x=1" takes the second to give
	 * "?x=1&icpid=sp".
	 */
	public final static String KEY_VODNAME = "VODNAME";
	public final static String VOD_RTSP_TAIL = "?icpid=sp";
	public final static String VOD_RTSP_TAIL_AND = "&icpid=sp";


	// ftp constant
	public final static int FTP_RETRY_TIMES = 3;
	public final static int FTP_WAIT_TIME = 5000;

	// xmlNode name
	public final static String NODE_SRMID = "SRMID";
	/**
	 * XML element names are case-sensitive, so each value keeps its exact mixed case ("GEPort",
	 * "SRMSessionID"); NODE_GEIP equals KEY_GEIP and NODE_RTSPURL equals KEY_RTSPURL as text.
	 */
	public final static String NODE_GEIP = "GEIP";
	public final static String NODE_RTSPURL = "RTSPURL";
	public final static String NODE_GWID = "GWID";
	public final static String NODE_GEPORT = "GEPort";
	public final static String NODE_PREPLAYRESP = "PreplayResp";
	public final static String NODE_SRMSESSIONID = "SRMSessionID";
	public final static String NODE_RESULTCODE = "ResultCode";
	public final static String NODE_REASONCODE = "ReasonCode";
	public final static String NODE_FREQUENCY = "Frequency";
	public final static String NODE_SYMBOLRATE = "SymbolRate";
	public final static String NODE_MODULATIONFORMAT = "ModulationFormat";
	public final static String NODE_SESSIONID = "SessionID";
	public final static String NODE_SERVICEHEARTRESP = "ServiceHeartResp";
	public final static String NODE_SERVICEID = "ServiceID";
	public final static String NODE_SERVICEHEARTBEATURL = "ServiceHeartBeatURL";

	/**
	 * Reason codes are three-digit Strings; REASONCODE_SUCCESS "200" matches HTTP_ACCESS_OK and
	 * RESPONSECODE (200) only after conversion, since those are ints.
	 */
	public final static String REASONCODE_SUCCESS = "200";
	public final static String REASONCODE_PARAM_ERROR = "662";
	public final static String REASONCODE_PURCHASETOKEN_INVALID = "661";
	public final static String REASONCODE_SG_NOT_FOUND = "675";
	public final static String REASONCODE_QAM_NOT_AVAILABLE = "677";

	public final static int OPERATOR_TYPE_HCTC = 0;
	public final static int OPERATOR_TYPE_CHINA_UNICOM = 1;

	/**
	 * AUTH
	 */
	public final static int AUTHTYPE_SECURITY = 1;
	/**
	 * BIZDOMAIN_IPTV, BIZDOMAIN_MOBILE and BIZDOMAIN_PC repeat "0", "1" and "2", and BIZDOMAIN_MTV
	 * and BIZDOMAIN_WEBTV further down reuse "1" and "2".
	 */
	public final static String BIZDOMAIN_IPTV = "0";
	public final static String BIZDOMAIN_MOBILE = "1";
	public final static String BIZDOMAIN_PC = "2";

	public final static int MAX_CHANNEL_NUMBER = 400;
	public final static String KEY_SERORDERINFO = "SERORDERINFO";
	public final static String CONTENT_RECOMMAND = "isRecommend";

	/**
	 * The "-1" defaults are Strings, so a numeric -1 must be converted before comparison;
	 * DEFAULT_SUPVODID is the int -1, and DEFAULT_TEMPLATE_NAME has the same text as
	 * TEMPLATE_DEFAULT_NAME.
	 */
	public static final String DEFAULT_GROUP_ID = "-1";
	public static final String DEFAULT_AREA_ID = "-1";
	public static final String DEFAULT_USER_GROUPID = "-1";
	public static final String DEFAULT_SPID = "-1";
	public static final String DEFAULT_PRODUCT_PACKAGE_ID = "-1";
	public static final String DEFAULT_TEMPLATE_NAME = "default";
	public static final int DEFAULT_SUPVODID = -1;

	/**
	 * The fail reply below is a complete XML element with ContentCount 0 and an empty ContentList
	 * but no XML declaration; FMC_XML_HEAD_STRING supplies one when a full document is needed.
	 */
	public static final String FMC_GETCONTENTLIST_SUCCESS = "0";
	public static final String FMC_GETCONTENTLIST_FAIL = "-1";
	/**
	 * The "+" joins two literals, so the compiler folds them into one constant String and nothing
	 * is concatenated at run time.
	 */
	public static final String FMC_GETCONTENTLIST_FAIL_STRING = "<ContentResp><ContentCount>0</ContentCount>"
			+ "<ContentList/></ContentResp>";
	public static final String FMC_GETCONTENTDETAIL_SUCCESS = "0";
	public static final String FMC_GETCONTENTDETAIL_FAIL = "-1";
	public static final String FMC_GETCONTENTDETAIL_FAIL_STRING = "<ContentDetailResp><Movie/></ContentDetailResp>";

	public static final String LOGIN_OCCASION_SUCCESS = "0";
	public static final String LOGIN_OCCASION_FALT = "1";

	public static final String FMC_LOGOUT_STRING = "<LogoutResp></LogoutResp>";

	public static final String FMC_GETRECOMMANDLIST_SUCCESS = "0";
	/**
	 * The recommend-list fail reply sets TotalCount, ColumnCount and ContentCount to 0 with empty
	 * lists and an empty UserToken; unlike its neighbours there is only a success code here, no
	 * FMC_GETRECOMMANDLIST_FAIL.
	 */
	public static final String FMC_GETRECOMMANDLIST_FAIL_STRING = "<RecmListResp><UserToken/><TotalCount>0</TotalCount>"
			+ "<ColumnCount>0</ColumnCount><ColumnList/>"
			+ "<ContentCount>0</ContentCount><ContentList/></RecmListResp>";
	public static final String FMC_GETFAVORITELIST_SUCCESS = "0";
	public static final String FMC_GETFAVORITELIST_FAIL = "-1";
	/**
	 * Same shape as the recommend-list fail reply, under the root GetFavResp, with
	 * FMC_GETFAVORITELIST_FAIL "-1" as its code.
	 */
	public static final String FMC_GETFAVORITELIST_FAIL_STRING = "<GetFavResp><UserToken/><TotalCount>0"
			+ "</TotalCount><ColumnCount>0</ColumnCount><ColumnList/><ContentCount>0"
			+ "</ContentCount><ContentList/></GetFavResp>";

	/**
	 * FMC_SOCKETIMEOUT (2) and FMC_REFUSED (3) are ints, unlike the String FMC_ codes around them.
	 */
	public final static int FMC_SOCKETIMEOUT = 2;
	public final static int FMC_REFUSED = 3;

	/**
	 * FMC content types are eight-character zero-padded Strings, matched only as whole text.
	 */
	public static final String FMC_TYPE_PROG = "00000001";
	public static final String FMC_TYPE_SERI = "00000010";
	public static final String FMC_TYPE_CHAN = "00000005";
	public static final String FMC_TYPE_SCHE = "00000007";
	
	/**
	 * These carry the same numbers as the int codes SH_INVALID_CONTENTID (1035) and
	 * SH_INVALID_USERTOKEN (2011); linking the two forms needs String.valueOf or Integer.parseInt.
	 */
	public static final String	FMC_CONTENT_NOTEXIT 	= "1035";
	public static final String	FMC_USERTOKEN_INVALIDATION	= "2011";
	
	/**
	 * Both mark an unset price with -1, which float and double represent exactly, so == against a
	 * stored -1 holds.
	 */
	public static final float VODDEFAULTPRICE = -1;
	public static final double VODDEFAULTPRICEGENE = -1.0;
	public static final String VODAPPRAISEMENT_VODID = "vodId";
	public static final String CHANNEL_SPID = "channelSpId";

	public final static String JS_BEGIN_TAG = "<script>";
	public final static String JS_END_TAG = "</script>";

	// Layout pos
	public static final int LAYOUTPOSITION_IS_TYPE = 1;
	public static final int LAYOUTPOSITION_ISNOT_TYPE = 0;

	/**
	 * MAX_SHIFT_WINDOW (120), SHIFTWINDOW (1800) and SHIFTWINDOW_MAX (86400) are separate numbers,
	 * and SHIFTWINDOW_MAX equals ONEDAY_SECOND.
	 */
	public static final int MAX_SHIFT_WINDOW = 120;

	/**
	 * HISTORY_CDRTYPE "CDRType" and CDR_TYPE "CDRTYPE" differ only in case, so a lookup with one
	 * misses the other; PLAYTYPE_KEY equals KEY_PLAYTYPE.
	 */
	public static final String HISTORY_CDRTYPE = "CDRType";
	public static final String PLAYTYPE_KEY = "PLAYTYPE";

	/**
	 * HTTP_TIMEOUT (15000) and ACSSOAPTIMEOUT (12000) near the end are separate limits; ACS
	 * responses use 0 for success and -1 for failure.
	 */
	public final static int HTTP_TIMEOUT = 15000;
	public static final int ACS_RESP_FAIL = -1;
	public static final int ACS_RESP_SUCCEESS = 0;

	public static final int CHANNEL_CONTAINPPV_NO = 0;

	public static final int CHANNEL_CONTAINPPV_YES = 1;

	/**
	 * Channel status runs -1 creating, 0 suspended, 1 normal, 2 removable, the same numbers as
	 * VOD_STATUS_ further down; CHANNELSTATUS_ is a separate scheme in which 2 means locked.
	 */
	public static final int CHANNEL_STATUS_CREATING = -1;

	public static final int CHANNEL_STATUS_SUSPENDED = 0;

	public static final int CHANNEL_STATUS_NORMAL = 1;

	public static final int CHANNEL_STATUS_REMOVABLE = 2;

	/**
	 * Data status counts INIT 0, INACTIVE 1, ACTIVE 2.
	 */
	public static final int MSDATASTATUS_INIT = 0;

	public static final int MSDATASTATUS_INACTIVE = 1;

	public static final int MSDATASTATUS_ACTIVE = 2;
	/**
	 * VIDEO_TYPE 1 and AUDIO_TYPE 2 have the same numbers as CONTENTTYPE_CHANNEL_VIDEO and
	 * CONTENTTYPE_CHANNEL_AUDIO.
	 */
	public static final int VIDEO_TYPE = 1;
	public static final int AUDIO_TYPE = 2;

	/**
	 * Element numbers run 1 to 8 without gaps, and String period codes further down reuse them:
	 * TIMELENGTH_PERIOD "3" and TIMELENGTH_PERIODUNIT "4" match ELEMENT_TIME_LENGTH and
	 * ELEMENT_TIME_UNIT, while EVENT_PERIOD "7" and EVENT_PERIODUNIT "8" match ELEMENT_RENTTIME
	 * and ELEMENT_RENTTIME_UNIT.
	 */
	public static final int ELEMENT_STARTTIME = 1;
	public static final int ELEMENT_ENDTIME = 2;
	public static final int ELEMENT_TIME_LENGTH = 3;
	public static final int ELEMENT_TIME_UNIT = 4;
	public static final int ELEMENT_TOTAL_NUM = 5;
	public static final int ELEMENT_REMAIN_NUM = 6;
	public static final int ELEMENT_RENTTIME = 7;
	public static final int ELEMENT_RENTTIME_UNIT = 8;
	/**
	 * LANG1 and LANG2 are 1 and 2, whereas the CAST_..._STR_LANG constants use 0 to 3, so language
	 * numbering depends on the family.
	 */
	public static final int LANG1 = 1;
	public static final int LANG2 = 2;

	/**
	 * SORT_DEFINED is 0, so an int field that was never set selects it.
	 */
	public static final int SORT_DEFINED = 0;
	public static final int SORT_ID = 1;
	public static final int SORT_NAME = 2;
	public static final int SORT_DATE = 3;

	public static final int SERORDERINFO_CONTINUEFLAG_NO = 0;
	public static final int SERORDERINFO_CONTINUEFLAG_YES = 1;

	/**
	 * SQL operation codes INSERT 1 to SELECT 4 leave 0 unused; NO 0 and YES 1 are the general int
	 * flags.
	 */
	public final static int EXECUTESQL_INSERT = 1;
	public final static int EXECUTESQL_UPDATE = 2;
	public final static int EXECUTESQL_DELETE = 3;
	public final static int EXECUTESQL_SELECT = 4;
	public final static int NO = 0;
	public final static int YES = 1;

	public static final String USER_CHANNEL_ID = "UserChannelID";

	/**
	 * Language codes 1 to 7 leave 0 unused; LANGUAGE_ENGLISH shares 1 with LANG1 and
	 * LANGUAGE_CHINESE shares 2 with LANG2.
	 */
	public static final int LANGUAGE_ENGLISH = 1;
	public static final int LANGUAGE_CHINESE = 2;
	public static final int LANGUAGE_FRENCH = 3;
	public static final int LANGUAGE_GERMAN = 4;
	public static final int LANGUAGE_ITALIAN = 5;
	public static final int LANGUAGE_JAPANESE = 6;
	public static final int LANGUAGE_KOREAN = 7;

	public static final String PRODUCT_CODE_LIST = "PRODUCTCODELIST";
	public static final String USERSN = "usersn";
	public static final String STBIP = "STBIP";

	/**
	 * Marks are two-digit text "01" to "05"; TEMPLATE_TERMINAL_MARK "011" further down begins with
	 * TEMPLATE_MARK, so startsWith(TEMPLATE_MARK) accepts it while equals does not.
	 */
	public static final String AREA_MARK = "03";
	public static final String RATING_MARK = "02";
	public static final String SP_MARK = "04";
	public static final String BANDWIDTH_MARK = "05";
	public static final String TEMPLATE_MARK = "01";

	/**
	 * These are the text forms of ZERO, ONE and TWO.
	 */
	public static final String STRING_ZERO = "0";
	public static final String STRING_ONE = "1";
	public static final String STRING_TWO = "2";

	/**
	 * CAST_ID and CONTENT_CAST_ID further down are both "castId".
	 */
	public static final String CAST_ID = "castId";

	public static final int DEFAULT_LAYOUTCONTENTNUM = 20;

	/**
	 * NEED_REFRESH and CHANNEL_REFRESH further down use the same 1 and 0 pair.
	 */
	public static final int NEED_REFRESH_YES = 1;
	public static final int NEED_REFRESH_NO = 0;

	/**
	 * Upgrade types are two-digit text "00", "01", "02" and must be compared as Strings, since
	 * parsing turns "00" and "0" into the same 0.
	 */
	public static final String FMC_UPGRADE_NEED_SYSRESET = "1";
	public static final String FMC_UPGRADE_NONEED_SYSRESET = "0";
	public static final String FMC_UPGRADETYPE_NONEED = "00";
	public static final String FMC_UPGRADETYPE_FORCE = "01";
	public static final String FMC_UPGRADETYPE_OPTIONAL = "02";

	public static final int NO_ORDER_PRODUCT = 0;

	public static final String BULLETIN_AREAID = "bulletinareaid";
	public static final String BULLETIN_STARTTIME = "bulletinstarttime";
	public static final String BULLETIN_ENDTIME = "bulletinendtime";
	public static final String CATEGORY_STARTTIME = "categorystarttime";
	public static final String CATEGORY_ENDTIME = "categoryendtime";
	public static final String PAPER_STARTTIME = "paperstarttime";
	public static final String PAPER_ENDTIME = "paperendtime";
	public static final String TEMPLATE_AREAID = "templateareaid";
	public static final String CATEGORY_DISPLAYORDERINDEX = "displayOrderIndex";
	public static final String CATEGORY_HASCHILDREN = "hasChildren";

	/**
	 * Thread names are fixed texts; the datagather names below are generic words without a module
	 * prefix, unlike the others.
	 */
	public static final String PROCESSPOSITIONTHREAD = "ProcessPositionThread";
	public final static String MEMTABLETHREAD = "memTableThread";
	public final static String TRACEUSERACTIONTHREAD = "TraceUserActionThread";
	public final static String ONLINEUSERSTATISTICTHREAD = "OnlineUserStatisticThread";
	public final static String USERLIVECHANNELSTATISTICTHREAD = "UserLiveChannelStatisticThread";
	public final static String VISITANALYSER = "VisitAnalyser";
	public final static String ONLINEUSERMANAGERTHREAD = "OnlineUserManagerThread";
	public final static String SYNCOMMU = "SynCommuThread";
	public final static String ASYNCOMMU = "AsynCommuThread";
	public final static String CHANNELEVALUATETHREAD = "ChannelEvaluateStatThread";
	public final static String PURCHASETOKENCLEANTHREAD = "purchaseTokenCleanThread";
	public static final String BOOTPICINFOREFRESHTHREAD = "BootPicInfoRefreshThread";
	public final static String DETECTACSANDDBTHREAD = "DetectAcsAndDBThread";
	public static final String REPORTTHREAD = "ReportThread";
	/** datagather module */
	public static final String DATAGATHER_REFREASHTHREAD = "RefreshThread";
	public static final String DATAGATHER_STATWAITTHREAD = "StatWaitThread";
	public static final String DATAGATHER_INITPAGERECORDTHREAD = "InitPageRecordThread";

	/**
	 * TEMPLATE_DEFAULT_NAME has the same text as DEFAULT_TEMPLATE_NAME.
	 */
	public static final String TEMPLATE_DEFAULT_NAME = "default";

	/**
	 * exception info
	 */
	public static final String INPUT_INVALID = "1000";
	/**
	 * These two are message texts, while INPUT_INVALID is the code "1000".
	 */
	public static final String FMC_USERTOKEN_ERROR = "UserToken error";
	public static final String FMC_MOBILENO_ERROR = "MobileNo error";

	public static final String MTV_OPERATE_ADD = "ADD";
	public static final String MTV_OPERATE_DEL = "DELETE";

	/**
	 * FRIEND_RECOMMEND_OTHER_ERROR and CONTENTNOTEXIST are both "3", the same text as several FMC
	 * friend failure codes further down.
	 */
	public static final String FRIEND_RECOMMEND_OTHER_ERROR = "3";

	public static final String CONTENTNOTEXIST = "3";

	/**
	 * MOBILE_CATEGORY packs three fields joined by SEMICOLON: splitting "1;0;1" on it yields "1",
	 * "0" and "1".
	 */
	public static final String MOBILE_CATEGORY = "1;0;1";
	public static final String SPECIAL_USERID = "@@@@@@@@";

	// SH PMS return error code

	public static final int SH_NOTEXIST_PRODUCTID = 3001;

	// SH
	public static final String LOCAPOINT_SN = "sn";

	public static final String CONTENT_CATEGORY_ISREQUIERDCOURSE = "isRequierdCourse";
	public static final int IS_CUSTOMBUILDABLE = 1;
	public static final int IS_PBLFLAG = 1;
	public static final String CONTENT_CATEGORY_CUSTOMBUILDABLE = "customBuildable";

	public static final String CONTENT_CATEGORY_TYPE = "categoryType";

	/**
	 * CONTENT_NOT_EXIST "-2" and CONTENTNOTEXIST "3" have similar names but different values.
	 */
	public static final String CONTENT_NOT_EXIST = "-2";
	public static final String AREA_ID = "id";
	/**
	 * String.split reads "|" as a regular expression matching the empty string, so
	 * "a|b".split("|") gives "a", "|", "b"; splitting on this separator needs "\\|" or
	 * Pattern.quote(SEPARATOR_ITEM).
	 */
	public static final String SEPARATOR_ITEM = "|";

	/**
	 * STRING_ID and AREA_ID are both "id".
	 */
	public static final String STRING_ID = "id";
	public static final String STRING_FOREIGN = "foreign";
	public static final String CONTENT_CATEGORY_ADDONTYPE = "addonType";
	public static final String CONTENT_CATEGORY_FATHERID = "parentCategoryId";
	public static final String NEGATIVE_TWO_STR = "-2";

	/**
	 * LANG_UTF_8 and LANG_CS near the end both hold "UTF-8", the charset name Charset.forName
	 * accepts; FMC_XML_HEAD_STRING declares the same encoding.
	 */
	public static final String LANG_UTF_8 = "UTF-8";

	public static final String CHECK_RETURN_STRING = "retStr";
	public static final int EIGHT = 8;
	public static final int SIXTY_FOUR = 64;

	public static final String MULTI_FIRENDRELACTION_STATUS = "0";

	public static final String PATH_RELATIVE = "";

	public static final String PROGRAM_SUBSCRIPTION_YES = "1";
	public static final String PROGRAM_SUBSCRIPTION_NO = "0";

	/**
	 * SMS parameter names are lower-case, and SMS_SEPARATOR ";" equals SEMICOLON and
	 * SEMICOLON_MARK.
	 */
	public static final String SMSURL_PARAM_CONTENTTYPE = "contenttype";
	public static final String SMSURL_PARAM_CONTENTID = "contentid";
	public static final String SMSURL_PARAM_UIUID = "uiuid";
	public static final String SMSURL_PARAM_BEGINTIME = "begintime";
	public static final String SMS_SEPARATOR = ";";

	/**
	 * PLAYBILL_NUM_CURRENTDAY (100) is ten times PLAYBILL_NUM_DEFAULT (10).
	 */
	public static final int MAX_DAYS = 30;
	public static final String LOGICPARAM_ORDERSTATUS = "orderStatus";
	public static final int PLAYBILL_NUM_DEFAULT = 10;
	public static final int PLAYBILL_NUM_CURRENTDAY = 100;
	/**
	 * Among the playbill keys, PLAYBILL_ISTVODPROGRAM maps to "tvodSupport" rather than an "is..."
	 * text like its neighbours.
	 */
	public static final String PLAYBILL_CHANNELID = "channelID";
	public static final String PLAYBILL_STARTTIME = "startTime";
	public static final String PLAYBILL_ENDTIME = "endTime";
	public static final String PLAYBILL_ISNPVR = "isNPVR";
	public static final String PLAYBILL_ISTVOD = "isTVOD";
	public static final String PLAYBILL_ISTVODPROGRAM = "tvodSupport";
	public static final String MEDIA_BIZDOMAIN = "mediabizDomains";
	public static final String MIXEDRELA_BIZDOMAIN = "mixedRelabizDomain";
	public static final String LAYOUT_SEARCHSTR = "layoutSearchStr";

	/**
	 * VOD_BIZDOMAIN is defined as VOD_INFO_BIZDOMAIN, a constant expression, so both stay
	 * "vodbizdomains" and change together; VOD_MEDIAFILE_BIZDOMAIN is the separate "bizDomains".
	 */
	public static final String VOD_INFO_BIZDOMAIN = "vodbizdomains";
	public static final String VOD_BIZDOMAIN = VOD_INFO_BIZDOMAIN;
	public static final String VOD_MEDIAFILE_BIZDOMAIN = "bizDomains";

	public static final String FMC_NOTSUPPORT = "9996";

	public static final String TEMPLATE_FTP_FOLDER = "epg_template_ftp";
	public static final String TEMPLATE_UNZIP_FOLDER = "epg_template_unzip";

	public static final String LAYOUT_SPID = "layoutspID";
	public static final String LAYOUT_CONTENT_RELATIONSDOMAIN = "layoutContentRelationsDomain";
	/**
	 * Program status has two numberings: here OK 1, LOCKED 2, UNAUTHORIZED 3, and in the _HWCTC
	 * pair OK 0 and LOCKED 1, so PROGRAM_STATUS_LOCKED_HWCTC equals PROGRAM_STATUS_OK; a value
	 * must be read in the scheme it came from.
	 */
	public static final int PROGRAM_STATUS_LOCKED = 2;
	public static final int PROGRAM_STATUS_OK = 1;
	public static final int PROGRAM_STATUS_UNAUTHORIZED = 3;

	public static final int PROGRAM_STATUS_OK_HWCTC = 0;
	public static final int PROGRAM_STATUS_LOCKED_HWCTC = 1;

	public static final String STB_MODEL = "terminalType";
	public static final int PROGRAM_TYPE_ALL = 0;
	public static final int PROGRAM_TYPE_LIVE = 1;
	public static final int PROGRAM_TYPE_TVOD = 2;
	public static final int CHANNEL_ISTVOD_YES = 1;
	public static final int CHANNEL_ISTVOD_NO = 0;

	/**
	 * Declared as short, so it fits a short without a cast; its value 1 equals LANGUAGE_ENGLISH.
	 */
	public static final short DefaultLanguageLocale4Sort = 1;

	public static final String EDS_WRITE_COOKIES_ON = "1";
	public static final String EDS_WRITE_COOKIES_OFF = "0";

	public static final int ISWRITERENTCDR_VOD_YES = 1;
	public static final int ISWRITERENTCDR_VOD_NO = 0;

	/**
	 * The three sitcom bookmark flags further down differ from each other only in ADD, DEL and DB.
	 */
	public static final String USER_FAVORITE_FLAG = "FavoriteFlag";
	public static final String USER_BOOKMARK_FLAG = "BookmarkFlag";
	public static final String USER_LOCK_FLAG = "LockFlag";
	public static final String USER_SITCOMBOOKMARK_FLAG = "SitcomBookmarkFlag";

	public static final String USER_SITCOMBOOKMARK_ADD_FLAG = "SitcomBookmarkADDFlag";
	public static final String USER_SITCOMBOOKMARK_DEL_FLAG = "SitcomBookmarkDELFlag";
	public static final String USER_SITCOMBOOKMARK_DB_FLAG = "SitcomBookmarkDBFlag";

	public static final int CHANNEL_REFRESH_YES = 1;
	public static final int CHANNEL_REFRESH_NO = 0;

	/**
	 * CONFIGFILENAME and CONFIGPATH feed CONFIGFILEPATH below, which places the file in the config
	 * folder under appserver.home.
	 */
	public static final String CONFIGFILENAME = "iptvmw.cfg";
	public static final String CONFIGPATH = "config";

	public static final String CONTENT_VODSTATUS = "vodStatus";
	public static final String CONTENT_TVODSTATUS = "tvodStatus";
	public static final String CONTENT_NPVRSTATUS = "npvrStatus";

	/**
	 * VOD status mirrors channel status from -1 to 2; TVOD, PLTV and NPVR use 1 for normal and 0
	 * otherwise, and NVOD defines only NORMAL 1.
	 */
	public static final int VOD_STATUS_CREATING = -1;
	public static final int VOD_STATUS_SUSPENDED = 0;
	public static final int VOD_STATUS_NORMAL = 1;
	public static final int VOD_STATUS_REMOVABLE = 2;
	public static final int TVOD_STATUS_NORMAL = 1;
	public static final int TVOD_STATUS_UNNORMAL = 0;
	public static final int PLTV_STATUS_NORMAL = 1;
	public static final int PLTV_STATUS_UNNORMAL = 0;
	public static final int NVOD_STATUS_NORMAL = 1;
	public static final int NPVR_STATUS_NORMAL = 1;
	public static final int NPVR_STATUS_UNNORMAL = 0;
	/**
	 * PRODUCT_STATUS_SUSPENDED 0 matches the SUSPENDED value of the channel and VOD schemes, and
	 * NORMAL 1 matches theirs.
	 */
	public static final int PRODUCT_STATUS_NORMAL = 1;
	public static final int PRODUCT_STATUS_SUSPENDED = 0;
	

	public static final String CHANNEL_LIVESTATUS = "live";
	public static final String CHANNEL_TVODSTATUS = "tvod";
	public static final String CHANNEL_NVODSTATUS = "nvod";
	public static final String CHANNEL_PLTVSTATUS = "pltv";
	public static final String CHANNEL_NPVRSTATUS = "npvr";

	public static final String ACS_IP = "ACSIP";
	public static final String ACS_PORT = "ACSPORT";

	/**
	 * CHANNELSTATUS_ numbers NORMAL 1, LOCKED 2, NOTSERVICED 3, with NOTSERVICED_HWCTC at 0
	 * instead, so "not serviced" has a different number in each scheme.
	 */
	public final static int CHANNELSTATUS_NORMAL = 1;
	public final static int CHANNELSTATUS_LOCKED = 2;
	public final static int CHANNELSTATUS_NOTSERVICED_HWCTC = 0;
	public final static int CHANNELSTATUS_NOTSERVICED = 3;
	public final static int INVALIDISLOCK = -123;
	public final static int INVALIDRATING = -123;

	public static final int CHILDACCOUNTENABLE_FALSE = 33619975;
	public static final int MULTI_DB_CONNECT_ERROT = 33619976;
	public static final String KEYNAME_STATICIP = "staticIP";

	/**
	 * User types run "0" to "3", and each card type is its base type plus 2: STB "0" becomes STB
	 * card "2", PCC "1" becomes PCC card "3".
	 */
	public static final String USERTYPE_PCC = "1";
	public static final String USERTYPE_STB = "0";
	public static final String USERTYPE_PCC_CARD = "3";
	public static final String USERTYPE_STB_CARD = "2";

	public static final int AUTHENTICATION_TIME_INVALID = 33620240;

	public static final String KEY_STATUS = "STATUS";

	/**
	 * These address keys pair with EPG_SERVER_PORT and EPG_MANAGER_PORT near the end.
	 */
	public static final String EPG_MANAGER_ADDR = "manageAddr";
	public static final String EPG_SERVER_ADDR = "serviceAddr";

	public final static int UPDATEFAVOLOCK_SUCCESS = 0;

	public static final int CHANGEPASSWORD_OLDPWDERROR = 117768194;
	public static final int AUTHORIZATION_FAILED = 117571586;

	public static final int SUPPORT_LAYOUTCONTENT_FILL = 1;

	public static final int CHANNEL_EPG_NUMBER = 10;

	public static final int SH_AUTHOR_UNAUTHORIZED = 1036;
	/**
	 * RETURN_ALL_VOD is -1, video 0 and audio 1; audio is 1 here, unlike CONTENTTYPE_VOD_AUDIO
	 * (4).
	 */
	public static final int RETURN_ALL_VOD = -1;
	public static final int RETURN_AUDIO_VOD = 1;
	public static final int RETURN_VIDEO_VOD = 0;

	/**
	 * Product types 0, 1, 3 and 5 leave 2 and 4 unassigned; PRODUCT_ALL near the end is -1.
	 */
	public static final String PRODUCT_TYPE_LIST = "PTYPELIST";
	public static final int PRODUCT_MONTHLY = 0;
	public static final int PRODUCT_ONEOFF = 1;
	public static final int PRODUCT_PPV = 3;
	public static final int PRODUCT_PVOD = 5;

	public static final int ORDERMODE_CASH = 1;
	public static final int ORDERMODE_INTEGRAL = 2;
	public static final int ORDERMODE_TELECOM_INTEGRAL = 3;

	public static final String CONTENT_FIRSTPAGE_PARMTYPE = "parmtype";
	public static final String POSITION_UPDUIUID = "upduiuid";

	/**
	 * PRODUCT_ID "productId" differs in case from SP_PRODUCTID "productID", so the two keys are
	 * not interchangeable.
	 */
	public static final String PRODUCT_ID = "productId";
	public static final String PRODUCT_TYPE = "productType";
	public static final String PRODUCT_PACKAGE_ID = "packageId";
	public static final String USER_GROUP_ID = "userGroupId";
	public static final String USER_GROUP_IDS = "userGroupIds";
	public static final String USERID = "userId";
	public static final String USER_FORMAT = "userFormat";
	public static final String KEY_USER_AUTH_PRODUCTPACKAGEID = "PRODUCTPACKAGEID";

	public static final int ONE_HUNDRED_AND_TWENTYEIGHT = 128;

	public static final int GETUNAUTHORIZAEDCHANNEL_NO = 0;

	public static final String INTERNETEPG_TYPE = "INTERNETEPG";

	/**
	 * Each char separator is one character; '\\' is a single backslash, and FILE_SEPARATOR_LINUX
	 * is the String form of '/'.
	 */
	public static final char FILE_SEPARATOR_LINUX_CHAR = '/';

	public static final char FILE_SEPARATOR_WINDOWS_CHAR = '\\';

	public static final String FILE_SEPARATOR_LINUX = "/";

	public static final String LOCAL_MODE = "local";

	public static final String REMOTE_MODE = "remote";

	public static final String FILE_REMOTE_ADDRESS = "file.remote.address";

	public static final String REPOSITORY_PROPERTIES = "repository.properties";

	/**
	 * Read once at class initialisation: if appserver.home is unset, getProperty returns null and
	 * trim() throws NullPointerException, which fails the class with ExceptionInInitializerError
	 * and makes later uses throw NoClassDefFoundError, so the property must be set before the
	 * first access that initialises this class; trim() drops surrounding blanks.
	 */
	public static final String SYSROOTPATH = System.getProperty("appserver.home").trim();

	/**
	 * LINE_SEPARATOR and LINE_DELIMITER near the end both read line.separator, so they hold the
	 * same value, "\n" on Linux and "\r\n" on Windows.
	 */
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Read at run time, "/" on Linux and "\" on Windows, unlike the fixed FILE_SEPARATOR_LINUX and
	 * JSPPACH_SEPARATOR.
	 */
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	/**
	 * Built at class initialisation, not a compile-time constant: with appserver.home "/srv/app"
	 * and file.separator "/", the value is "/srv/app/config/iptvmw.cfg".
	 */
	public static final String CONFIGFILEPATH = SYSROOTPATH + FILE_SEPARATOR + CONFIGPATH + FILE_SEPARATOR
			+ CONFIGFILENAME;

	public static final String IP_NET_TYPE = "IP";

	/**
	 * FRIEND_RELATION_NOTEXIST and FRIEND_RELATION_EXIST just below are both 3, so a result of 3
	 * alone cannot show which case occurred.
	 */
	public static final int FRIEND_RELATION_NOTEXIST = 3;
	public static final int FRIEND_RECOMMOND = 9;

	public static final int FRIEND_PARAM_ERROR = 1;
	public static final int FRIEND_DB_ERROR = 2;
	public static final int FRIEND_RELATION_EXIST = 3;
	public static final int FRIEND_REQUEST_NOTEXIST = 5;
	public static final int FRIEND_NUM_FULL = 4;
	public static final int FRIEND_RELATION_EXIST_TEMPTABLE = 6;
	public static final int FRIEND_RELATION_TABLE_NUM = 30;

	public static final String AUTH_RESULT_KEY_SESSID = "sessID";
	public static final String AUTH_RESULT_KEY_HEARTBEATPERIOD = "HeartBeatPeriod";
	public static final String AUTH_RESULT_KEY_IPQAMRESURL = "IPQAMResURL";

	/**
	 * VALUE_CHECKSTBCONN is the text "true"; String.equals is case-sensitive, so "TRUE" does not
	 * match it, though Boolean.parseBoolean would accept both.
	 */
	public static final String KEYNAME_ISCHECKSTBCONN = "isCheckSTBConn";
	public static final String VALUE_CHECKSTBCONN = "true";

	/**
	 * NPVR maintenance codes are ADD 0, DEL 1, QUE 2, declared in reverse order.
	 */
	public static final int NPVRMAINTENANCE_QUE = 2;
	public static final int NPVRMAINTENANCE_DEL = 1;
	public static final int NPVRMAINTENANCE_ADD = 0;

	public static final int FREE_24_TIME = 240;

	public final static int TEMPLATE_EXECUTE_SUCCEEDED = 1;

	public final static int ARRANGE_CHANNEL_NOSUPPORT = 0;
	public final static int ARRANGE_CHANNEL_SUPPORT = 1;

	public static final int FAILED_CRITERION_NO = 1; // Criterion
	public static final int FAILED_QUESTION_NO = 2; // Question
	public static final int FAILED_PAPER_NO = 3; // Paper

	public static final String SEARCHCODE = "searchCode";
	public static final String FILTER_STRING = "filter";
	public static final String CONDITION_STRING = "condition";

	public static final int MEDIA_CLIP = 2;

	/**
	 * Lock types reuse content numbers: VOD 0, CHANNEL 3, VAS 100 and TYPE 200 equal
	 * CONTENTTYPE_VOD_VIDEO, CONTENTTYPE_CHANNEL, CONTENTTYPE_VAS and CONTENTTYPE_SUBJECT.
	 */
	public static final int LOCKTYPE_VOD = 0;
	public static final int LOCKTYPE_CHANNEL = 3;
	public static final int LOCKTYPE_VAS = 100;
	public static final int LOCKTYPE_TYPE = 200;

	public static final String CONTENT_CODE = "code";
	public static final String CONTENT_VISIT_TIMES = "visitTimes";

	public static final int NEGATIVE_ONE = -1;
	
	public static final String CHECK_FORMAT = "format";


	public static final int SH_INVALID_SERVICEID = 1034;

	public static final String KEY_REPROGID = "REPROGID";

	public static final int SH_INVALID_PRODUCTID = 1033;
	/**
	 * Template execute states are WAITING -1, EXECUTING 0, SUCCEEDED 1, FAILED 2, while
	 * TEMPLATE_TASK_ near the end numbers EXECUTING -1, SUCCEEDED 0, FAILED 1, so 0 means
	 * executing in one scheme and success in the other.
	 */
	public static final int TEMPLATE_EXECUTE_WAITING = -1;
	public static final int TEMPLATE_EXECUTE_FAILED = 2;
	public static final int TEMPLATE_EXECUTE_EXECUTING = 0;

	public static final String SH_CONTINUE_ORDER_DATE = "20991231235959";
	public static final String PRODUCT_NOTSUPPORTCONTINUE = "0";
	public static final String PRODUCT_SUPPORTCONTINUE = "1";

	public static final int SH_NOTEXIST_USERID = 2001;
	public static final int SH_MAXRATINGID = 9999;
	public static final int DEAL_DJEXAMRESULT_FAILED = -1;
	public static final String DJEXAMRESULT_GRADE = "GRADE";
	public static final String DJEXAMRESULT_PAPERID = "PAPERID";
	public static final String DJEXAMRESULT_PAPERNAME = "PAPERNAME";
	public static final String DJEXAMRESULT_EXAMTIME = "EXAMTIME";
	public static final int TYPE_FLAG_NOT_CUSTOMTYPE = 0;
	public static final int TYPE_FLAG_CUSTOMTYPE = 1;
	public static final int TYPE_FLAG_ALLTYPE = 2;

	/**
	 * The order fail reply embeds ResultCode -1, while FMC_ORDERPRODUCT_FAIL is "1001"; the code
	 * constant and the code inside the canned XML are separate values.
	 */
	public static final String FMC_ORDERPRODUCT_SUCCESS = "0";
	public static final String FMC_ORDERPRODUCT_FAIL = "1001";
	public static final String FMC_ORDERPRODUCT_FAIL_STRING = "<SubscribeResp><ResultCode>-1</ResultCode>"
			+ "<ResultDesc>Order Product Fail</ResultDesc></SubscribeResp>";

	/**
	 * FMC_ALREADY_ORDERED near the end is "1001", the same text as FMC_ORDERPRODUCT_FAIL and
	 * PRODUCT_NOT_EXIT.
	 */
	public static final String FMC_CANCELORDERPRODUCT_FAIL = "1005";

	public static final int SH_PAUSED_USERID = 2002;

	/**
	 * Friend codes reuse small digits across operations: "2" is the code for several different
	 * failures, so a code is meaningful only with the operation that returned it; each code pairs
	 * by name with a _MSG text below.
	 */
	public static final String FMC_ADD_FRIEND_SUCCESSED_CODE = "0";
	public static final String FMC_ADD_FRIEND_FAILED_CODE = "3";
	public static final String FMC_REGIST_FN_SUCCESSED_CODE = "0";
	public static final String FMC_REGIST_FN_FAILED_CODE = "3";
	public static final String FMC_UPDATE_FN_SUCCESSED_CODE = "0";
	public static final String FMC_UPDATE_FN_FAILED_CODE = "3";
	public static final String FMC_GENERATE_FN_ERROR_CODE = "2";
	public static final String FMC_FN_DOES_NOT_EXIST_CODE = "2";
	public static final String FMC_TERMINAL_ALREADY_EXIST_CODE = "3";
	public static final String FMC_MOBILENO_ALREADY_EXIST_CODE = "4";
	public static final String FMC_FRIEND_ALREADY_EXIST_CODE = "1";
	public static final String FMC_CAN_NOT_ADD_YOURSELF_CODE = "4";
	public static final String FMC_FRIEND_DOES_NOT_EXIST_CODE = "5";
	public static final String FMC_FRIEND_INFO_ALREADY_EXIST_CODE = "1";
	public static final String FMC_FRIEND_NOT_EXIST_CODE = "2";
	public static final String FMC_FRIEND_INFO_NOT_CONFIRM_CODE = "2";
	public static final String FMC_FRIEND_INFO_IS_REGISTING_CODE = "5";
	public static final String FMC_FRIEND_INFO_NOT_EXIST_CODE = "2";
	public static final String FMC_ADD_APPRAISE_SUCCESS = "0";
	public static final String FMC_ADD_APPRAISE_FAIL = "1";
	/**
	 * FMC_FRIEND_DOES_NOT_EXIST_MSG and FMC_FRIEND_NOT_EXIST_MSG below hold identical text
	 * although their codes differ ("5" and "2").
	 */
	public static final String FMC_ADD_FRIEND_SUCCESSED_MSG = "add fn successed.";
	public static final String FMC_REGIST_FN_SUCCESSED_MSG = "regist fn successed.";
	public static final String FMC_UPDATE_FN_SUCCESSED_MSG = "update fn successed.";
	public static final String FMC_ADD_FRIEND_FAILED_MSG = "add fn failed.";
	public static final String FMC_REGIST_FN_FAILED_MSG = "regist fn failed.";
	public static final String FMC_UPDATE_FN_FAILED_MSG = "update fn failed.";
	public static final String FMC_GENERATE_FN_ERROR_MSG = "Error in generate fn.";
	public static final String FMC_FN_DOES_NOT_EXIST_MSG = "Fn does not exist.";
	public static final String FMC_TERMINAL_ALREADY_EXIST_MSG = "The Fn already has user under this terminal type.";
	public static final String FMC_MOBILENO_INFO_ALREADY_EXIST_MSG = "Mobile number is already exist";
	public static final String FMC_FRIEND_INFO_ALREADY_EXIST_MSG = "Friend info already exist.";
	public static final String FMC_FRIEND_INFO_NOT_CONFIRM_MSG = "Friend info is on modify.";
	public static final String FMC_FRIEND_INFO_NOT_EXIST_MSG = "Friend info does not exist.";
	public static final String FMC_FRIEND_INFO_IS_REGISTING_MSG = "Friend info is registing.";
	public static final String FMC_CAN_NOT_ADD_YOURSELF_MSG = "Can not add yourself";
	public static final String FMC_FRIEND_ALREADY_EXIST_MSG = "Friend already exist";
	public static final String FMC_FRIEND_DOES_NOT_EXIST_MSG = "Friend does not exist";
	public static final String FMC_FRIEND_NOT_EXIST_MSG = "Friend does not exist";
	public static final String FMC_ADD_APPRAISE_SUCCESS_MSG = "Add appraise successed!";

	public static final String FMC_ADD_APPRAISE_FAIL_MSG = "Add appraise failed!";

	public static final String FMC_IS_CS = "1";

	public static final String KEY_HEADPIC = "HEADPIC";
	/**
	 * These four cast values 0 to 3, with CAST_MAP_LANG1 4 and CAST_MAP_LANG2 5 further down, give
	 * six distinct numbers 0 to 5.
	 */
	public static final int CAST_DIRECTOR_STR_LANG1 = 0;
	public static final int CAST_DIRECTOR_STR_LANG2 = 1;
	public static final int CAST_ACTOR_STR_LANG1 = 2;
	public static final int CAST_ACTOR_STR_LANG2 = 3;

	/**
	 * Cast modes run from unicast 0 to M_TO_U 3, while CAST_CANUNICAST is the String "1".
	 */
	public static final int CAST_UNICAST_VALUE = 0;
	public static final int CAST_MULTICAST_VALUE = 1;
	public static final int CAST_MIXCAST_VALUE = 2;
	public static final int CAST_M_TO_U_VALUE = 3;
	public static final String CAST_CANUNICAST = "1";

	public static final int CHANNEL_HTTPSTREAMTYPE = 2;

	public static final int VOD_HTTPSTREAMTYPE = 1;

	public static final int VOD_CANBEPREVIEW_YES = 1;
	public static final int VOD_CANBEPREVIEW_NO = 0;

	public static final String TELECOMPOINTS = "TELECOMPOINTS";
	/**
	 * Maintenance kinds 1 to 5 line up with the two-digit marks: TEMPLATE 1 and "01", RATING 2 and
	 * "02", AREAINFO 3 and "03", SPINFO 4 and "04", BANDWIDTHINFO 5 and "05".
	 */
	public static final int MAINTAIN_TEMPLATE = 1;
	public static final int MAINTAIN_RATING = 2;
	public static final int MAINTAIN_AREAINFO = 3;
	public static final int MAINTAIN_SPINFO = 4;
	public static final int MAINTAIN_BANDWIDTHINFO = 5;

	/**
	 * VOD types are common 0, super 1, clip 2; VOD_ISCOMMON 0 and VOD_ISSUB 2 near the end agree
	 * with these, but VOD_ISCLIP is 3, not 2.
	 */
	public static final int VODTYPE_COMMON_VOD = 0;
	public static final int VODTYPE_SUPER_VOD = 1;
	public static final int VODTYPE_CLIP = 2;
	public static final String HTTP_PREFIX = "http://";

	/**
	 * 200 and 302 are the standard HTTP OK and redirect statuses; RRS_RESPONSE_CODE_SUCCESS near
	 * the end holds "302" as text.
	 */
	public static final int HTTP_ACCESS_OK = 200;

	public static final int HTTP_ACCESS_REDIRECT = 302;


	
	/**
	 * The manage-favourite fail reply embeds ResultCode 9999, the same number as
	 * FMC_MANAGEFAVORITE_FAIL near the end; the two stay equal only if both are changed together.
	 */
	public static final String FMC_MANAGEFAVORITE_FAIL_STRING = "<FavoriateResp><UserToken/>"
			+ "<ResultCode>9999</ResultCode><ResultDesc>Manage Favore Fail</ResultDesc></FavoriateResp>";

	public static final String NO_ADD_MSG = "noaddmsg";
	public static final String TOKENEXPIRE_FOREVER = "20991231235959";

	public static final String STAIIC_RECOMMEND_TYPE = "staticrecommend";
	public static final String DYNAMIC_RECOMMEND_TYPE = "dynamicrecommend";
	public static final String ORDERED = "ordered";

	public static final int SH_CREATEUSER_FAILED = -1;

	public static final int SPECIAL_CHAN_NO_CHAN = -1;
	public static final int SPECIAL_CHAN_BGMUSIC = 1;
	public static final int SPECIAL_CHAN_TRAILER = 2;

	public static final String CONTENT_ASSUBVOD = "asSubVod";

	/**
	 * NO_SUP_VOD_AUTHOR -2 and ALL_SUP_VOD_AUTHOR -3 are distinct, and NO_SUB_VOD_AUTHOR near the
	 * end is also -2.
	 */
	public static final int NO_SUP_VOD_AUTHOR = -2;

	public static final int ALL_SUP_VOD_AUTHOR = -3;

	public static final String FMC_GETBOOKMARKLIST_SUCCESS = "0";
	public static final String FMC_GETBOOKMARKLIST_FAIL = "-1";
	public static final String FMC_GETBOOKMARKLIST_FAIL_STRING = "<GetBMResp/>";

	public static final String BILL_CONTENT_TYPE = "CONTENTTYPE";

	/**
	 * USER_ORDERED_PRODUCT is 0 and USER_UNORDERED_PRODUCT 1, the reverse of YES 1 and NO 0;
	 * NO_ORDER_PRODUCT (0) equals the ordered value.
	 */
	public static final int USER_UNORDERED_PRODUCT = 1;
	public static final int USER_ORDERED_PRODUCT = 0;

	public static final int HANDRED = 100;

	public static final int THIRTY_TWO = 32;

	public static final String CS_ADD_USER = "1053";

	
	/**
	 * DIRECTOR_NAME_SEPARATOR "," has the same text as COMMA and COMMA_SEPARATOR.
	 */
	public final static String DIRECTOR_NAME_SEPARATOR = ",";
	public final static int CAST_MAP_LANG1 = 4;
	public final static int CAST_MAP_LANG2 = 5;

	// player
	public static final int PIGPLAY_LIVE = 2;
	/**
	 * PIGPLAY_LIVE 2 and PIGPLAY_NVOD 3 equal PLAYTYPE_LIVE and PLAYTYPE_NVOD.
	 */
	public static final int PIGPLAY_NVOD = 3;

	/**
	 * Abscissa is x and ordinate y, so the PIG box spans x 408 to 722 and y 85 to 260, and the
	 * trailer box x 420 to 600 and y 210 to 390; the two overlap where x is 420 to 600 and y is
	 * 210 to 260.
	 */
	public static final int PIGWidth = 314;
	public static final int PIGHeight = 175;
	public static final int PIGOrdinate = 85;
	public static final int PIGAbscissa = 408;
	public static final int TRAILERWidth = 180;
	public static final int TRAILERHeight = 180;
	public static final int TRAILEROrdinate = 210;
	public static final int TRAILERAbscissa = 420;

	public static final String FMC_GETCATEGORYLIST_SUCCESS = "0";
	public static final String FMC_GETCATEGORYLIST_FAIL = "-1";
	public static final String FMC_GETCATEGORYLIST_FAIL_STRING = "<ColumnResp><TotalCount>0</TotalCount>"
			+ "<ColumnCount>0</ColumnCount><ColumnList/></ColumnResp>";

	public static final int HANDRED_AND_FIFTY = 150;

	public static final int TWENTY_FOUR = 24;
	public static final int TWELVE = 12;
	public static final int TWENTY = 20;

	public static final int SIXTYTHREE = 63;

	public static final int ONE_FIVE = 12345;
	/**
	 * ONEDAY_SECOND is 24 × 3600 = 86400, the same value as SHIFTWINDOW_MAX.
	 */
	public static final int ONEDAY_SECOND = 86400;

	/**
	 * AUTH_NO_NEED and AUTH_USER below are both 1 and AUTH_NEED is 0, so which names apply depends
	 * on the field being read.
	 */
	public static final int AUTH_NO_NEED = 1;

	public static final int AUTH_NEED = 0;
	public static final int AUTH_USER = 1;
	public static final int AUTH_ICID = 2;
	public static final int FOUR = 4;
	public static final int FIVE_HANDRED = 500;
	public static final int TWO_THOUSAND_AND_FORTYEIGHT = 2048;
	/**
	 * TWO_HUNDRED_AND_FIFTYFIVE equals ENCRYPTPARAM and TWOHANDRED_FIFTY_FIVE (255), and
	 * TWO_HUNDRED_AND_FIFTYSIX is one more.
	 */
	public static final int TWO_HUNDRED_AND_FIFTYFIVE = 255;
	public static final int TWO_HUNDRED_AND_FIFTYSIX = 256;
	public static final String FIRSTPOSTERTYPE = "0";

	public static final String BIZDOMAIN_MTV = "1";
	public static final String BIZDOMAIN_WEBTV = "2";
	public final static String CONTENTINFO_KEY = "CONTENTINFO";
	public final static String KEY_USERBOOKMARK = "USERBOOKMARK";
	public final static String KEY_USERFAVORITE = "USERFAVORITE";
	public static final int VODSERVERTYPE_BITBNAD = 1;
	public static final int VODSERVERTYPE_MDN = 2;
	public static final int VODSERVERTYPE_MDN_NEW = 3;
	public final static String CHANNEL_INDEX = "channelIndex";

	/**
	 * ALL_TYPE and ALLTYPE further down are both "-1".
	 */
	public static final String ALL_TYPE = "-1";
	public static final String START_TIME = "startTime";
	/**
	 * Role types 0, 1, 4 and 5 leave 2 and 3 unused.
	 */
	public static final int ROLETYPE_ACTOR = 0;
	public static final int ROLETYPE_DIRECTOR = 1;
	public static final int ROLETYPE_PRODUCER = 4;
	public static final int ROLETYPE_ADAPTOR = 5;
	/**
	 * SERVICEGROUPID_L is 32768 (2^15) and SERVICEGROUPID_U 65535 (2^16 - 1), so with both ends
	 * included the span covers 32768 values, the upper half of the unsigned 16-bit range.
	 */
	public static final int SERVICEGROUPID_L = 32768;
	public static final int SERVICEGROUPID_U = 65535;

	public static final int SUB_VOD_HOT = 0;
	public static final int SUPER_VOD_HOT = 1;
	public static final int PRESENT = 2;

	public static final int USER_SUBSTATE_NORMAL = 1;
	public static final int USER_SUBSTATE_SUSPENDED = 2;

	public static final String POINTS_EXCHANGE_RATE = "POINTS_EXCHANGE_RATE";
	public static final String KEY_USER_CERTIFICATION = "CERTIFICATION";
	public static final String KEY_PERSONALMSG = "PERSONALMSG";
	public static final String KEY_ALIAS = "ALIAS";
	public static final String KEY_COUNT = "COUNTTOTAL";
	public static final String KEY_USERSTATE = "USERSTATE";

	public static final String CONTENT_SERIALNO = "serialNo";
	public static final String CONTENT_GENRE_NAMELANG1 = "genre1";
	public static final String CONTENT_GENRE_NAMELANG2 = "genre2";

	/**
	 * CONTENT_CAST_NAMELANG1 and CONTENT_CAST_NAMELANG2 below have the same texts as
	 * CONTENT_CASTNAME1 and CONTENT_CASTNAME2 near the end.
	 */
	public static final String CONTENT_TAGS_NAMELANG1 = "tags1";
	public static final String CONTENT_TAGS_NAMELANG2 = "tags2";
	public static final String CONTENT_CAST_NAMELANG1 = "castNamelang1";
	public static final String CONTENT_CAST_NAMELANG2 = "castNamelang2";
	public final static String KEY_GEIP = "GEIP";
	public final static String KEY_MOBILENO = "MOBILENO";
	public final static String KEY_AUTHICCARD = "AUTHICCARD";
	public final static String KEY_ACCOUNTID = "ACCOUNTID";
	public final static String KEY_ACCOUNT_ARR = "ACCOUNTIDARRAYS";
	public final static String KEY_MAC = "MAC";

	public static final int SUBTYPE_EMPTY = 0;
	public static final int SUBTYPE_FILM = 1;
	public static final int SUBTYPE_TYPE = 2;
	public static final int SHIFTWINDOW_MAX = 86400;

	public static final String KEY_LOGIN_TIME = "LOGINTIME";
	public static final String KEY_LOGOUT_TIME = "LOGOUTTIME";
	public static final String KEY_LOGOUT_TYPE = "LOGOUT_TYPE";

	public static final String KEY_PREORDERED_PRODLIST = "PREORDERED_PRODLIST";
	/**
	 * CLIENTSKIP_YES is "0" and CLIENTSKIP_NO "1", reversed from the "1" for yes used elsewhere.
	 */
	public static final String CLIENTSKIP_YES = "0";
	public static final String CLIENTSKIP_NO = "1";

	public static final String STB_JOINFLAG_NORMAL = "0";
	public static final String STB_JOINFLAG_UNNORMAL = "1";

	/**
	 * SH_UNKNOWEXCEPTION 9999 matches FMC_UNKNOWN_ERROR "9999" as text; SH_RESULT_OK is the String
	 * "0" and SH_RESULT_OK_I the int 0.
	 */
	public static final int SH_UNKNOWEXCEPTION = 9999;
	public static final String SH_RESULT_OK = "0";
	public static final String SH_ORDER_SUCCESS = "0";


	public static final int SH_EXPIRED_USERTOKEN = 2012;
	public static final int SH_INVALID_CONTENTID = 1035;
	public static final int SH_RESULT_OK_I = 0;
	public static final int ISSUPPORTUSERVISREC = 1;

	public static final String SH_SOAP_TIOMEOUT = "9000";

	public static final String NO_DEFAULT_TEMPLATE = "noDefaultTemplate";
	/**
	 * SEMICOLON, SEMICOLON_MARK and SMS_SEPARATOR all hold ";".
	 */
	public static final String SEMICOLON = ";";
	public static final String COMMA_SEPARATOR = ",";

	public static final String COMMUNITY_CONTENTID = "contentId";
	public static final String COMMUNITY_PICTEXTTYPE = "picTextType";
	public static final String COMMUNITY_POSTIONPAGEIDS = "postionPageID";
	public static final String COMMUNITY_EPGTEMPLATE = "epgTemplateName";
	public static final String COMMUNITYCONTENT_SORTINDEX = "sortIndex";
	public static final String COMMUNITYCONTENT_NEWFLAG = "newflag";
	public static final String ALLTYPE = "-1";
	public static final String COMMUNITYCONTENT_UPDATETIME = "updateTime";
	public static final String COMMUNITYCONTENT_TYPE = "contentType";

	public static final int firstUploadtoBoss = 1;
	public static final int secondUploadtoStat = 2;
	public static final int MAX_RANDOM = 100000;

	/**
	 * ACCOUNTTYPE_MOBILENO is "1" and ACCOUNTTYPE_USRTID "0"; the ACS client prefixes end in "_"
	 * so the rest of a name follows the underscore.
	 */
	public static final String ACCOUNTTYPE_MOBILENO = "1";
	public static final String ACCOUNTTYPE_USRTID = "0";
	public static final String ACSCLIENT_FLAG_RMI = "rmi_";
	public static final String ACSCLIENT_FLAG_SOAP = "soap_";
	public static final int ACSSOAPTIMEOUT = 12000;
	public static final String ADERRORPROCESS = "ADErrorProcess";
	public static final int ALLAREA_FOREIGNSN = 9999;
	/**
	 * ALL_AREA, ALL_ORDERED_PRODUCT, ALL_RESULT and USER_ALL_AREA use -1 for "all", but
	 * ALL_CHANNELS is 0.
	 */
	public static final int ALL_AREA = -1;
	public static final int ALL_CHANNELS = 0;
	public static final int ALL_ORDERED_PRODUCT = -1;
	public static final int ALL_RESULT = -1;
	public static final int AREAROOTPARENTID = -2;
	public static final int AREA_RELATION_FLAG = -10;
	public static final int ARRAYSIZE = 2;
	public static final int ASSUBVOD_NO = 0;
	public static final int ASSUBVOD_YES = 1;
	/**
	 * "Authenticate failed" also occurs inside REFUSE_STATE_AUTHENTICATION_FAILD, so a contains
	 * test with this text matches both messages; only equals separates them.
	 */
	public static final String AUTHENTICATION_FAILD = "Authenticate failed";
	public static final String AUTHENTICATION_TIMEOUT_OR_NULL = "ACS Timeout or No Response while Authentication!";
	public static final int AUTO_BINDING = -1;
	public static final int AUTO_BINDING_IN = -2;
	public static final String AVAILABLE_TELE_REWARD_POINTS = "AVAILABLE_TELE_REWARD_POINTS";
	/**
	 * BEFORE_PER is a float, and 0.8F widened to double is not equal to the double 0.8, so
	 * comparing it with a double literal by == gives false.
	 */
	public static final float BEFORE_PER = 0.8F;
	public static final int BILL_SUPPORT_NPVR = 1;
	public static final String BOSSSH_AREA_ID = "AreaIDSH";
	public static final String BOSSSH_ORDERPRODUCT = "orderProduct";
	public static final String BOSSSH_ORDER_ACTION = "1";
	public static final String BOSSSH_UPDATETOKEN = "updateToken";
	public static final String BOSSSH_UPDATETOKEN_SSO = "updateTokenSSO";
	/**
	 * BOSS_ENABLED 1 and BOSS_DISABLED 0 match DTV_BOSS_ENABLED and DTV_BOSS_DISABLED near the
	 * end, where SHBOSS_ENABLED adds 2.
	 */
	public static final int BOSS_DISABLED = 0;
	public static final String BOSS_DISASTER = "boss_disaster";
	public static final int BOSS_ENABLED = 1;
	public static final int CANCEL_CONTINUEABLE = 1;
	public static final int CANCEL_SUBSCRIPTION = 2;
	public static final int CATYPE_IRDETO = 1;
	public static final int CATYPE_IRDETO_NEW27 = 2;
	public static final int CATYPE_NOCA = 0;
	/**
	 * CHANACTIONTYPE_ADD 1 and CHANACTIONTYPE_DEL 0 use the same numbers as CHANNEL_PPV_ADD and
	 * CHANNEL_PPV_DEL below.
	 */
	public static final int CHANACTIONTYPE_ADD = 1;
	public static final int CHANACTIONTYPE_DEL = 0;
	public static final int CHANNEL = 1;
	public static final int CHANNEL_ISCPVR_NO = 0;
	public static final int CHANNEL_ISCPVR_YES = 1;
	public static final int CHANNEL_ISNPVR_NO = 0;
	public static final int CHANNEL_ISNPVR_YES = 1;
	public static final int CHANNEL_ISNVOD_NO = 0;
	public static final int CHANNEL_ISNVOD_YES = 1;
	public static final int CHANNEL_ISPLTV_NO = 0;
	public static final int CHANNEL_ISPLTV_YES = 1;
	public static final int CHANNEL_PPV_ADD = 1;
	public static final int CHANNEL_PPV_DEL = 0;
	public static final int CHANNEL_PPV_MAX_SIZE = 16;
	/**
	 * CHANNEL_TYPE_WEB is 3 here, while CONTENTTYPE_CHANNEL_WEBCHANNEL is 5, so channel kinds are
	 * numbered differently in the two families.
	 */
	public static final int CHANNEL_TYPE_LIVE = 1;
	public static final int CHANNEL_TYPE_NVOD = 2;
	public static final int CHANNEL_TYPE_WEB = 3;
	public static final int CHANNLELOCKED = 1;
	public static final int CHANNLENOTLOCKED = 0;
	public static final int CHANPREVIEW_NO = 0;
	public static final int CHANPREVIEW_YES = 1;
	public static final int CHECKQUESTION_NO = 0;
	public static final int CHECKQUESTION_YES = 1;
	public static final int CMSType_HuaweiCMS = 1;
	public static final int CMSType_NOCMS = 0;
	/**
	 * CONTENTID_KEY equals KEY_CONTENTID ("CONTENTID"), but CONTENTTYPE_KEY is "PROGRAMTYPE", not
	 * "CONTENTTYPE".
	 */
	public static final String CONTENTID_KEY = "CONTENTID";
	public static final String CONTENTTYPE_KEY = "PROGRAMTYPE";
	public static final String CONTENT_CASTNAME1 = "castNamelang1";
	public static final String CONTENT_CASTNAME2 = "castNamelang2";
	public static final String CONTENT_CAST_ID = "castId";
	public static final String CONTENT_CAST_ROLETYPE = "roleType";
	public static final String CONTENT_CAST_SEARCHCODE = "castsearchcode";
	public static final String CONTENT_FOREIGNSN = "foreignSn";
	/**
	 * CONTENT_LAYOUT_CONTENTTYPE, CONTENT_TYPE, FIRSTPAGE_CONTENTTYPE and COMMUNITYCONTENT_TYPE
	 * all hold "contentType".
	 */
	public static final String CONTENT_LAYOUT_CONTENTTYPE = "contentType";
	public static final String CONTENT_LAYOUT_INDEX = "orderIndex";
	public static final String CONTENT_LAYOUT_POSITION = "position";
	public static final String CONTENT_LAYOUT_TYPE = "layoutType";
	public static final String CONTENT_NAME1 = "namelang1";
	public static final String CONTENT_NAME2 = "namelang2";
	public static final String CONTENT_SITCOMID = "sitcomId";
	public static final String CONTENT_SITCOM_FLAG = "sitcomFlag";
	public static final String CONTENT_TEMPLATESTATUS = "templatestate";
	public static final String CONTENT_TYPE = "contentType";
	public static final int CRITERION_TYPE_NO = -1;
	public static final int DAYLIGHTENABLE = 0;
	public static final String DEDSTINGATIONIP = "DestinationIP";
	public static final String DEDSTINGATIONPORT = "DestinationPort";
	public static final int DEFAULT_SUBSCRIBEPPVLIMITTIME = 5;
	public static final String DIRECTORY_ONLINE_BOSS_TMP = "ONLINE_BOSS_tmp";
	public static final String DIRECTORY_ONLINE_STAT_TMP = "ONLINE_STAT_tmp";
	public static final String DIRECTORY_VISIT = "VISIT";
	public static final int DJ_ALL_AREA = 144;
	public static final int EPGSTATUS_AVAILABLE = 1;
	public static final int EPGSTATUS_UNAVAILABLE = 0;
	public static final int EPGTIMER_DISABLED = 0;
	public static final int EPGTIMER_ENABLED = 1;
	public static final String EQUAL_MARK = "=";
	/**
	 * Evaluation results are SUCCESS 0, DUPLICATE 1, FAIL -1.
	 */
	public static final int EVALUATE_DUPLICATE = 1;
	public static final int EVALUATE_FAIL = -1;
	public static final int EVALUATE_SUCCESS = 0;
	public static final String EVENT_PERIOD = "7";
	public static final String EVENT_PERIODUNIT = "8";
	public static final int FAVOURITE_LOCK = 1;
	public static final int FAVOURITE_UNLOCK = 0;
	public static final String FCCCONFIGURATIONTYPE = "fccConfigurationType";
	public static final int FIFTEEN = 15;
	public static final String FIRSTPAGE_CONTENTTYPE = "contentType";
	public static final String FIRSTPAGE_GROUPID = "firstPageGroupId";
	public static final float FLOAT_FIVE = 0.4999999F;
	/**
	 * FMC_AUTHENTICATION_FAIL "-1" is the ResultCode inside FMC_LOGIN_FAIL_STRING, and
	 * FMC_AUTHENTICATION_SUCCESS is "0".
	 */
	public static final String FMC_AUTHENTICATION_FAIL = "-1";
	/**
	 * FMC_AUTHRIZATION_FAIL "1036" carries the same number as the int SH_AUTHOR_UNAUTHORIZED.
	 */
	public static final String FMC_AUTHRIZATION_FAIL = "1036";
	public static final String FMC_CONTENTSEARCH_FAIL_STRING = "<SearchResp><UserToken/><SearchCount>0</SearchCount>"
			+ "<TotalCount>0</TotalCount><ContentList/></SearchResp>";
	public static final String FMC_FAV_FLAG_NO = "0";
	public static final String FMC_FAV_FLAG_YES = "1";
	public static final String FMC_FAV_TYPE_ALL = "0";
	public static final String FMC_FAV_TYPE_CATEGORY = "2";
	public static final String FMC_FAV_TYPE_CONTENT = "1";
	public static final int FMC_FN_STATUS_APPLY_PASSED = 2;
	public static final int FMC_FN_STATUS_ON_APPLY = 1;
	public static final int FMC_FN_STATUS_UNREGISTED = 0;
	public static final String FMC_GETCHANNELID_FAIL = "-1";
	/**
	 * The live-schedule and schedule-list fail replies have the same children and differ only in
	 * the root element; FMC_SCHEDULEREQUEST_FAIL_STRING also uses the root ScheduleResp but holds
	 * ResultCode and ResultDesc, so two different replies share a root name.
	 */
	public static final String FMC_GETLIVESCHEDULELIST_FAIL_STRING = "<LiveScheduleResp><UserToken/><ChannelNumber/>"
			+ "<ScheduleCount>0</ScheduleCount><TotalCount>0</TotalCount><ScheduleList/></LiveScheduleResp>";
	public static final String FMC_GETLIVESCHEDULELIST_SUCCESS = "0";
	public static final String FMC_GETSCHECHANLIST_SUCCESS = "0";
	public static final String FMC_GETSCHEDULELIST_FAIL_STRING = "<ScheduleResp><UserToken/><ChannelNumber/>"
			+ "<ScheduleCount>0</ScheduleCount><TotalCount>0</TotalCount><ScheduleList/></ScheduleResp>";
	public static final String FMC_GETSCHEDULELIST_SUCCESS = "0";
	public static final String FMC_GET_CHANLIST_ORDERBYSP_FAILED = "1";
	public static final String FMC_GET_CHANLIST_ORDERBYSP_FAILED_MSG = "Get channelList order by SP failed";
	public static final String FMC_GET_CHANLIST_ORDERBYSP_SUCCESS = "0";
	public static final String FMC_GET_CHANLIST_ORDERBYSP_SUCCESS_MSG = "Get channelList order by SP successed";
	public static final String FMC_GET_HOTFILM_LIST_FAILED = "1";
	public static final String FMC_GET_HOTFILM_LIST_FAILED_MSG = "Get hot filmList failed";
	public static final String FMC_GET_HOTFILM_LIST_SUCCESS = "0";
	public static final String FMC_GET_HOTFILM_LIST_SUCCESS_MSG = "Get hot filmList successed";
	public static final String FMC_GET_NEWFILM_LIST_FAILED = "1";
	public static final String FMC_GET_NEWFILM_LIST_FAILED_MSG = "Get new filmList failed";
	public static final String FMC_GET_NEWFILM_LIST_SUCCESS = "0";
	public static final String FMC_GET_NEWFILM_LIST_SUCCESS_MSG = "Get new filmList successed";
	public static final String FMC_GET_SERIES_ALL_VOD_FAILED = "1";
	public static final String FMC_GET_SERIES_ALL_VOD_FAILED_MSG = "Get seires all vod failed";
	public static final String FMC_GET_SERIES_ALL_VOD_SUCCESS = "0";
	public static final String FMC_GET_SERIES_ALL_VOD_SUCCESS_MSG = "Get seires all vod successed";
	public static final String FMC_GET_SERIES_NEWFILM_LIST_FAILED = "1";
	public static final String FMC_GET_SERIES_NEWFILM_LIST_FAILED_MSG = "Get new films failed";
	public static final String FMC_GET_SERIES_NEWFILM_LIST_SUCCESS = "0";
	public static final String FMC_GET_SERIES_NEWFILM_LIST_SUCCESS_MSG = "Get new films successed";
	/**
	 * The ResultCode -1 inside this reply equals FMC_AUTHENTICATION_FAIL.
	 */
	public static final String FMC_LOGIN_FAIL_STRING = "<LoginResp><UserToken/><ResultCode>-1</ResultCode>"
			+ "<ResultDesc>Authentication Fail</ResultDesc></LoginResp>";
	/**
	 * FMC_MANAGEBOOKMARK_EXCEED and FMC_MANAGEBOOKMARK_FAIL are both "1", the same code the fail
	 * reply embeds, so "exceeded" and "failed" share one code; SUCCESS_NOTSHARE is "3".
	 */
	public static final String FMC_MANAGEBOOKMARK_EXCEED = "1";
	public static final String FMC_MANAGEBOOKMARK_FAIL = "1";
	public static final String FMC_MANAGEBOOKMARK_FAIL_STRING = "<BMMgtResp><ResultCode>1</ResultCode>"
			+ "<ResultDesc>Management Bookmark Fail</ResultDesc></BMMgtResp>";
	public static final String FMC_MANAGEBOOKMARK_SUCCESS = "0";
	public static final String FMC_MANAGEBOOKMARK_SUCCESS_NOTSHARE = "3";
	/**
	 * Favourite management codes are 9997 full, 9998 repeat and 9999 fail, the last matching the
	 * ResultCode in FMC_MANAGEFAVORITE_FAIL_STRING.
	 */
	public static final String FMC_MANAGEFAVORITE_FAIL = "9999";
	public static final String FMC_MANAGEFAVORITE_FULL = "9997";
	public static final String FMC_MANAGEFAVORITE_REPEATFAVO = "9998";
	public static final String FMC_MANAGEFAVORITE_SUCCESS = "0";
	public static final String FMC_MOBILENO_INVALIDATION = "2021";
	/**
	 * FMC_PRODUCT_NOTEXIT "3001" carries the same number as the int SH_NOTEXIST_PRODUCTID.
	 */
	public static final String FMC_PRODUCT_NOTEXIT = "3001";
	public static final String FMC_PRODUCT_PAUSE = "3005";
	/**
	 * For query order, product price and schedule, each FAIL code "-1" equals the ResultCode
	 * embedded in its fail reply.
	 */
	public static final String FMC_QUERYORDERLIST_FAIL = "-1";
	public static final String FMC_QUERYORDERLIST_FAIL_STRING = "<QueryOrderResp><ResultCode>-1</ResultCode>"
			+ "<ResultDesc>Query Order Fail</ResultDesc></QueryOrderResp>";
	public static final String FMC_QUERYORDERLIST_SUCCESS = "0";
	public static final String FMC_QUERYPRODUCTPRICE_FAIL = "-1";
	public static final String FMC_QUERYPRODUCTPRICE_FAIL_STRING = "<QueryProductResp><ResultCode>-1</ResultCode>"
			+ "<ResultDesc>Query Product Price Fail</ResultDesc></QueryProductResp>";
	public static final String FMC_QUERYPRODUCTPRICE_SUCCESS = "0";
	public static final String FMC_SCHEDULEREQUEST_FAIL = "-1";
	public static final String FMC_SCHEDULEREQUEST_FAIL_STRING = "<ScheduleResp><ResultCode>-1</ResultCode>"
			+ "<ResultDesc>Query Schedule List Fail</ResultDesc></ScheduleResp>";
	public static final String FMC_SCHEDULEREQUEST_SUCCESS = "0";
	public static final String FMC_SHAREFAVO_NO = "0";
	public static final String FMC_SHAREFAVO_YES = "1";
	/**
	 * FMC_UNKNOWN_ERROR and FMC_UNKNOWN_EXCEPTION are both "9999", the same as
	 * FMC_MANAGEFAVORITE_FAIL.
	 */
	public static final String FMC_UNKNOWN_ERROR = "9999";
	public static final String FMC_UNKNOWN_EXCEPTION = "9999";
	/**
	 * The canned replies in this class start at their root element without a declaration, so a
	 * full document is this string followed by the reply.
	 */
	public static final String FMC_XML_HEAD_STRING = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	public static final int GENERATEPAPER_YES = 0;
	public static final String HISTORY_START_TIME = "startTime";
	/**
	 * IGNORE_MULTICASTSRCIP "2" and UN_IGNORE_MULTICASTSRCIP "3" further down are text, compared
	 * with equals.
	 */
	public static final String IGNORE_MULTICASTSRCIP = "2";
	public static final int INT_DEFAULT = 0;
	public static final int INT_EIGHT = 8;
	public static final int INT_FOURTEEN = 14;
	public static final int INT_TEN = 10;
	public static final int INT_TWELVE = 12;
	public static final int IPQAM_FACTOR = 2;
	public static final int IPQAM_TIMEOUT = 180;
	public static final int IPV4 = 1;
	public static final int IPV6 = 2;
	public static final int ISFIRSTLOGIN_NO = 0;
	public static final int ISFIRSTLOGIN_YES = 1;
	public static final int ISMP_NOT_SUPPORT = 0;
	public static final int ISMP_SUPPORT = 1;
	public static final int ISSUPPORTUSERLOCK_NO = 0;
	public static final int ISSUPPORTUSERLOCK_YES = 1;
	/**
	 * KEYNAME_STBID "stbId" and KEY_STBID "STBID" differ in case and are separate keys.
	 */
	public static final String KEYNAME_STBID = "stbId";
	/**
	 * The value repeats the constant's own name, KEY_ prefix included, so it differs from
	 * AVAILABLE_TELE_REWARD_POINTS.
	 */
	public static final String KEY_AVAILABLE_REWARD_POINTS = "AVAILABLE_REWARD_POINTS";
	public static final String KEY_AVAILABLE_TELE_REWARD_POINTS = "KEY_AVAILABLE_TELE_REWARD_POINTS";
	public static final String KEY_EMM = "EMM";
	public static final String KEY_GROUP_ID = "groupId";
	public static final String KEY_ISSUBSCRSUPVOD = "ISSUBSCRSUPVOD";
	/**
	 * KEY_LOCAL_AUTHOR "local_author" and VALUE_LOCAL_AUTHOR "author_local" hold the same words in
	 * swapped order.
	 */
	public static final String KEY_LOCAL_AUTHOR = "local_author";
	public static final String KEY_MONTH_LIST = "MONTH_LIST";
	public static final String KEY_NICKNAME = "NICKNAME";
	public static final String KEY_PURCHASETOKEN = "PURCHASETOKEN";
	public static final String KEY_RETCODE = "RETCODE";
	public static final String KEY_RETMSG = "RETMSG";
	public static final String KEY_REWARD_POINTS_PERMONTH_LIST = "REWARD_POINTS_PERMONTH_LIST";
	public static final String KEY_STBID = "STBID";
	public static final String KEY_STB_REMOTEIP = "STB_REMOTEIP";
	public static final String KEY_SUBSCIBEDCONTENTID = "SUBSCIBEDCONTENTID";
	public static final String KEY_TESTDOMAIN = "TestDomain";
	public static final String KEY_TESTMULTICAST = "TestMulticast";
	public static final String KEY_TIMES_LIST = "TIMES_LIST";
	public static final String KEY_TITLE = "TITLE";
	public static final String KEY_URLREFINE = "withoutRefinedUrl";
	public static final String KEY_USERSEQ = "USERSEQ";
	public static final String KEY_USERSUBSCRIBE = "userSubscribe";
	public static final String KEY_USER_AUTH_ACCESS_ACCOUNT = "ACCESS_ACCOUNT";
	public static final String KEY_USER_AUTH_AREAID = "AREAID";
	public static final String KEY_USER_AUTH_EPGDOMAIN = "EPGDOMAIN";
	public static final String KEY_USER_AUTH_EPGDOMAINBACKUP = "EPGDOMAINBACKUP";
	public static final String KEY_USER_AUTH_EPGGROUPNMB = "EPGGROUPNMB";
	public static final String KEY_USER_AUTH_MANAGEMENTDOMAIN = "MANAGEMENTDOMAIN";
	public static final String KEY_USER_AUTH_MANAGEMENTDOMAINBACKUP = "MANAGEMENTDOMAINBACKUP";
	public static final String KEY_USER_AUTH_NTPDOMAIN = "NTPDOMAIN";
	public static final String KEY_USER_AUTH_NTPDOMAINBACKUP = "NTPDOMAINBACKUP";
	public static final String KEY_USER_AUTH_PPPOE = "PPPOE";
	public static final String KEY_USER_AUTH_UPGRADEDOMAIN = "UPGRADEDOMAIN";
	public static final String KEY_USER_AUTH_UPGRADEDOMAINBACKUP = "UPGRADEDOMAINBACKUP";
	public static final String KEY_USER_AUTH_USERGROUPID = "USERGROUPID";
	public static final String KEY_USER_AUTH_USERGROUPNMB = "USERGROUPNMB";
	public static final String KEY_VERSIONTYPE = "VERSIONTYPE";
	public static final String LANG_CS = "UTF-8";
	public static final String MDNTIMECHECK_NO = "0";
	public static final String MDNTIMECHECK_YES = "1";
	/**
	 * MEDIA_HIGH and MEDIA_VOD are both 1.
	 */
	public static final int MEDIA_HIGH = 1;
	public static final int MEDIA_STD = 2;
	public static final int MEDIA_VOD = 1;
	public static final int MEM4MTV_SOAP_FAILED = 0;
	public static final int MEM4MTV_SOAP_SUCCESS = 1;
	/**
	 * MEM_STATUS_ is NORMAL 0, ERROR 1, STARTING 2, and MULTI_STATUS_ uses the same 0 and 1.
	 */
	public static final int MEM_STATUS_ERROR = 1;
	public static final int MEM_STATUS_NORMAL = 0;
	public static final int MEM_STATUS_STARTING = 2;
	public static final int MINUS_ONE = -1;
	public static final int MINUS_TEN = -10;
	public static final int MINUS_THREE = -3;
	public static final int MINUS_TWO = -2;
	/**
	 * MINUTETOSECOND equals TIME_SIXTY and SIXTY (60); times THOUSAND it gives
	 * MINUTE_TO_MILLISECOND (60000).
	 */
	public static final int MINUTETOSECOND = 60;
	public static final int MOBILEAREA_FOREIGNSN = 9998;
	public static final String MOBILE_TYPE = "MOBILE";
	public static final String MODULE_NAME = "EPG";
	public static final int MULTILANG_DISABLED = 0;
	public static final int MULTILANG_ENABLED = 1;
	public static final int MULTI_STATUS_ERROR = 1;
	public static final int MULTI_STATUS_NORMAL = 0;
	public static final int NINE = 9;
	/**
	 * NOT_FOUND is -1, the value String.indexOf returns when there is no match.
	 */
	public static final int NOT_FOUND = -1;
	public static final int NOT_SUPER_VOD = -2;
	public static final int NO_SUB_VOD_AUTHOR = -2;
	public static final int OPER_ISAUTHOR = 2;
	public static final int OPER_ISORDER = 1;
	/**
	 * OperateSuccessed is 0 and OperateFailed 1.
	 */
	public static final int OperateFailed = 1;
	public static final int OperateSuccessed = 0;
	public static final int PAGE_BUFFER_SIZE = 256;
	public static final int PARAMETER_EVENT = 2;
	public static final int PARAMETER_TIMELENGTH = 1;
	public static final int PARAM_DISABLE = -1;
	public static final String PCCLIENT_TYPE = "PCCLIENT";
	/**
	 * Period units as text are month "1", day "2", hour "3", the same order as the RENTTIME_UNIT_
	 * ints.
	 */
	public static final String PERIODUNIT_DAY = "2";
	public static final String PERIODUNIT_HOUR = "3";
	public static final String PERIODUNIT_MONTH = "1";
	public static final int PLAYTYPE_HS = 101;
	public static final int PLAY_ABNORMAL = 3;
	public static final int PLAY_END = 2;
	public static final int PLAY_IPQAM_END = 9;
	public static final int PLAY_IPQAM_HEARTBEAT = 8;
	public static final int PRINTMEMTABLE_CREATDIR_FAIL = 2;
	public static final int PRINTMEMTABLE_FAIL = 1;
	public static final int PRINTMEMTABLE_NOT_ABSOLUTE_PATH = 3;
	public static final int PRINTMEMTABLE_SUCCESS = 0;
	public static final int PRODUCT_ALL = -1;
	public static final String PRODUCT_MONTHPRICE = "0";
	public static final String PRODUCT_NOT_EXIT = "1001";
	public static final String QUERY_MARK = "1";
	public static final int RECOMMEND = 1;
	public static final int RECORDFILEINTERVAL = 300;
	public static final int RECSTATUS_NO = 0;
	public static final int RECSTATUS_YES = 1;
	/**
	 * Recycle speeds are HIGH 1, MODERATE 2, LOW 3.
	 */
	public static final int RECYCLESPEED_HIGH = 1;
	public static final int RECYCLESPEED_LOW = 3;
	public static final int RECYCLESPEED_MODERATE = 2;
	public static final int REGISTERENABLE2POSITION = 1;
	public static final int RENTTIME_UNIT_DAY = 2;
	public static final int RENTTIME_UNIT_HOUR = 3;
	public static final int RENTTIME_UNIT_MONTH = 1;
	public static final int RESPONSECODE = 200;
	/**
	 * Search kinds run 1 to 7 without gaps.
	 */
	public static final int SEARCHFILMS_BY_ACTORS = 2;
	public static final int SEARCHFILMS_BY_CODE = 7;
	public static final int SEARCHFILMS_BY_DIRECTORS = 1;
	public static final int SEARCHFILMS_BY_ID = 4;
	public static final int SEARCHFILMS_BY_NAME = 3;
	public static final int SEARCH_ACTORS = 6;
	public static final int SEARCH_DIRECTORS = 5;
	public static final int SECONDLEVELTYPE_LENGTH = 6;
	public static final int SEVEN = 7;
	public static final int SHIFTWINDOW = 1800;
	public static final int SH_INVALID_USERTOKEN = 2011;
	public static final int SH_NOTMONTHLY_PRODUCTID = 3002;
	public static final int SIX = 6;
	public static final double SIXTYSEVEN_PERCENT = 0.67;
	public static final String SOAP_DTV_AUTHOR = "dtv_author";
	public static final String SOAP_DTV_ORDER = "dtv_order";
	public static final String SORTTYPE_ASC = "asc";
	public static final String SORTTYPE_DESC = "desc";
	public static final int SP_FOR_ABNORMAL_CASE = -1;
	public static final int SP_FOR_NORMAL_CASE = 0;
	public static final String SP_PRODUCTID = "productID";
	public static final int STBPLAYBILL_CURRENTDAY = -1;
	public static final String STB_VERSION = "stbVersion";
	public static final int SUBJECT_IS_CUSTOM = 1;
	public static final int SUBJECT_NO_CUSTOM = 0;
	public static final int SUBSCRIBE_SUPERVOD_NO = 0;
	public static final int SUBSCRIBE_SUPERVOD_YES = 1;
	public static final String SYMBOL_AND = "&";
	public static final int TEMPLATE_STATUS_NORMAL = 1;
	public static final int TEMPLATE_STATUS_SUSPENDED = 0;
	public static final String TIMELENGTH_PERIOD = "3";
	public static final String TIMELENGTH_PERIODUNIT = "4";
	public static final String TIMEOUT_ERRORNUM = "1008";
	public static final int TIME_SIXTY = 60;
	public static final int TVODPROGSTATUS_ALL = 1;
	public static final int TVODPROGSTATUS_SUCCESS = 0;
	public static final int TVOD_PROGRAM_INIT = 0;
	public static final int TVOD_PROGRAM_NOTSTART = 0;
	public static final int TWENTY_ONE = 21;
	public static final int TWENTY_THREE = 23;
	public static final int TWOHANDRED = 200;
	public static final int TWOHANDRED_FIFTY_FIVE = 255;
	public static final int TYPE_HASCHILDREN_NO = 0;
	public static final int TYPE_HASCHILDREN_YES = 1;
	public static final int UNABLEPLAY_CHANNELID = -1;
	public static final String UN_IGNORE_MULTICASTSRCIP = "3";
	public static final String UPDATE_MARK = "2";
	public static final int USERCONTENT_STATUS_AVAILABLE = 1;
	public static final int USERCONTENT_STATUS_UNAVAILABLE = 0;
	public static final String USERPROFILE_ITVACCOUNT = "itvaccountinfo";
	public static final String USERPROFILE_MULTISCREEN = "multiscreen";
	public static final String USERPROFILE_USER = "User";
	public static final int USER_ALL_AREA = -1;
	public static final int USER_STATE_3 = 3;
	public static final int USER_STATE_4 = 4;
	public static final int USER_STATE_5 = 5;
	public static final String VALUE_LOCAL_AUTHOR = "author_local";
	/**
	 * VAS_TYPE is 3, not the CONTENTTYPE_VAS 100, so it belongs to another numbering; VOD is 0.
	 */
	public static final int VAS_TYPE = 3;
	public static final int VOD = 0;
	/**
	 * VODENDTIME and VODSTARTTIME are "endTime" and "startTime", unlike VOD_ENDTIME "vodendtime"
	 * and VOD_STARTTIME "vodstarttime".
	 */
	public static final String VODENDTIME = "endTime";
	public static final String VODSTARTTIME = "startTime";
	public static final int VOD_ISCLIP = 3;
	public static final int VOD_ISCLIPVOD_NO = 0;
	public static final int VOD_ISCLIPVOD_YES = 1;
	public static final int VOD_ISCOMMON = 0;
	public static final int VOD_ISRECOMMEND_NO = 0;
	public static final int VOD_ISRECOMMEND_YES = 1;
	public static final int VOD_ISSECURITY_NO = 0;
	public static final int VOD_ISSECURITY_YES = 1;
	public static final int VOD_ISSITCOM_NO = 0;
	public static final int VOD_ISSITCOM_YESFATHER = 1;
	public static final int VOD_ISSITCOM_YESSUBFILM = 2;
	public static final int VOD_ISSUB = 2;
	/**
	 * Several of these flags share 1 (isAdvertisement, isCollected, isLocked, isNewFilm), and
	 * isSubscribed and isnotSubscribed are Strings while the rest are ints.
	 */
	public static final int isAbateFilm = 3;
	public static final int isAdvertisement = 1;
	public static final int isCollected = 1;
	public static final int isCommonFilm = 2;
	public static final int isFirstPageContent = 2;
	public static final int isFirstPageTrailer = 2;
	public static final int isLocked = 1;
	public static final int isNewFilm = 1;
	public static final int isPosterFilm = 0;
	public static final String isSubscribed = "1";
	public static final int isSupprotChannelEvaluate = 0;
	public static final int isnotCollected = 0;
	public static final int isnotLocked = 0;
	public static final String isnotSubscribed = "0";

	/**
	 * A public final array fixes only the reference; any code can assign its single element "200",
	 * and every reader sees the change, unlike the private arrays below whose getters return
	 * copies.
	 */
	public static final String[] CONTENT_TYPE_SUBJECT_ARRAY = { String.valueOf(CONTENTTYPE_SUBJECT) };
	/**
	 * Holds "10", "4", "0" from SUBJECTTYPE_VOD, SUBJECTTYPE_AUDIO_VOD and SUBJECTTYPE_VIDEO_VOD,
	 * reached only through the cloning getter.
	 */
	private static final String[] CONTENT_TYPE_VOD_ARRAY = { String.valueOf(SUBJECTTYPE_VOD),
			String.valueOf(SUBJECTTYPE_AUDIO_VOD), String.valueOf(SUBJECTTYPE_VIDEO_VOD) };
	/**
	 * Holds the single entry "300", public like the subject array.
	 */
	public static final String[] CONTENT_TYPE_PROGRAM_ARRAY = { String.valueOf(CONTENTTYPE_PROGRAM) };
	/**
	 * Holds "3", "2", "1", "5", the same members as the channelType set at the end.
	 */
	private static final String[] CONTENT_TYPE_CHANNEL_ARRAY = { String.valueOf(SUBJECTTYPE_CHANNEL),
			String.valueOf(SUBJECTTYPE_AUDIO_CHANNEL), String.valueOf(SUBJECTTYPE_VIDEO_CHANNEL),
			String.valueOf(SUBJECTTYPE_WEBCHANNEL) };
	/**
	 * Holds the single entry "100".
	 */
	private static final String[] CONTENT_TYPE_VAS_ARRAY = { String.valueOf(CONTENTTYPE_VAS) };

	/**
	 * clone() returns a fresh array on each call, so a caller may reorder or overwrite the result
	 * without touching the stored array; the Strings inside are shared but immutable.
	 */
	public static String[] getCONTENT_TYPE_VOD_ARRAY() {
		return CONTENT_TYPE_VOD_ARRAY.clone();
	}

	/**
	 * Builds the ACS RMI service address from the scheme and host part of the given address.
	 */
	public static String getAcsAddr(String address) {
		int pathIndex = address.indexOf("/", 8);
		String hostPart = pathIndex < 0 ? address : address.substring(0, pathIndex);
		return hostPart + "/ACS/AcsService4RMI";
	}

	/**
	 * Returns a copy, "3", "2", "1", "5", so caller changes stay local.
	 */
	public static String[] getCONTENT_TYPE_CHANNEL_ARRAY() {
		return CONTENT_TYPE_CHANNEL_ARRAY.clone();
	}

	/**
	 * Returns a copy of the single-entry array "100".
	 */
	public static String[] getCONTENT_TYPE_VAS_ARRAY() {
		return CONTENT_TYPE_VAS_ARRAY.clone();
	}

	/**
	 * The values 11, 15 and 20 equal DEFINITION_MHD, DEFINITION_MHV and DEFINITION_MNV declared
	 * below.
	 */
	private static Integer[] DEFINITION_MOBILE = { 11, 15, 20 };

	/**
	 * Returns a copy; the Integer objects inside are shared but immutable.
	 */
	public static Integer[] getDEFINITION_MOBILE() {
		return DEFINITION_MOBILE.clone();
	}

	public static final int DEFINITION_HD = 1;

	public static final int DEFINITION_HV = 2;

	public static final int DEFINITION_MHD = 11;

	public static final int DEFINITION_MHV = 15;
	public static final int DEFINITION_MNV = 20;

	public static final String COMMA = ",";

	public static final String SYSTEM_USER = "-1";
	public static final String STB_TYPE_IPAD = "iPad";
	public static final String STB_SUPPORT_MD5 = "Stb Support MD5!";
	public static final double ONE_AND_THIRTYSEVEN_PERCENT = 1.37;

	/**
	 * Twelve poster type codes as text, not contiguous: "8", "11" and "13" to "98" are absent, so
	 * membership must be checked against the list rather than by range; FIRSTPOSTERTYPE "0" is the
	 * first entry.
	 */
	private static final String[] POSTERTYPE = { "0", "1", "2", "3", "4", "5", "6", "7", "9", "10", "12", "99" };

	/**
	 * Returns the stored array itself, not a copy, so a caller's writes change what every later
	 * call returns, unlike the other getters here.
	 */
	public static String[] getPOSTERTYPE() {
		return POSTERTYPE;
	}

	/**
	 * Here video VOD is "1" and audio VOD "0", whereas SUBJECTTYPE_VIDEO_VOD is 0 and
	 * SUBJECTTYPE_AUDIO_VOD 4, so the two schemes cannot be mixed.
	 */
	public static final String Terminal_subjectType_Video_VOD = "1";
	public static final String Terminal_subjectType_Audio_VOD = "0";
	public static final String Template_Terminal_Resolution = "720*640";

//lock,favo
	public static final int USER_FAVO_ISLOCK = 1;
	/**
	 * Favourite content types VOD 0, channel video 1 and channel audio 2 below match
	 * CONTENTTYPE_VOD_VIDEO, CONTENTTYPE_CHANNEL_VIDEO and CONTENTTYPE_CHANNEL_AUDIO.
	 */
	public static final int USER_FAVO_ISNOTLOCK = 0;
	public static final int FAVORITE_CONTENTTYPE_VOD = 0;
	public static final int FAVORITE_CONTENTTYPE_CHANNEL_VIDEO = 1;
	public static final int FAVORITE_CONTENTTYPE_CHANNEL_AUDIO = 2;
	public static final String VOD_WEEKLY="preWeek";
	/**
	 * Reads the same line.separator property as LINE_SEPARATOR, so the two always hold equal
	 * values.
	 */
	public static final String LINE_DELIMITER = System.getProperty("line.separator");
	public static final String CHANNEL_ISNVOD = "isNVOD";
	public static final String CHANNEL_ISDVB = "isDVB";
	public static final String CHANNEL_ISPLTV = "isPLTV";
	
	public static final String UPDATE_TOKEN_USERNOTEXIST = "-1";
	
    /**
     * CONTENT_QUESTION_PAPERID and CONTENT_PAPERID below are both "paperId".
     */
    public static final String CONTENT_QUESTION_ID = "questionId";
    public static final String CONTENT_QUESTION_PAPERID = "paperId";
    public static final String CONTENT_QUESTION_TYPE = "questionType";
    public static final String CONTENT_QUESTION_POITES = "questionPoints";
    public static final String CONTENT_QUESTION_DIFFICULTY = "difficultyIndex";
    public static final String CONTENT_QUESTION_THEME = "questionTheme";
    public static final String QUESTION_TIME = "questionTime";
    public static final int QUESTION_TYPE_NO = -1;
    
    public static final String CONTENT_PAPERID = "paperId";
    public static final String CONTENT_VODTYPE = "vodType";
    /**
     * FIRST_MONDAY 2 and FIRST_SUNDAY 1 equal java.util.Calendar.MONDAY and Calendar.SUNDAY, so
     * they suit Calendar.setFirstDayOfWeek.
     */
    public static final int FIRST_MONDAY = 2;
    public static final int FIRST_SUNDAY = 1;
    public static final String CONTENT_SPID = "spID";

    public static final String CONTENT_MULTI_FLAG = "mxlFlag";
    public static final String CONTENT_MULTI = "mixedChannelRelation";
    public static final String CONTENT_MULTI_INDEX = "contentIndex";
    public static final String CONTENT_PUBLISH = "publishRelations";
    public static final String CONTENT_PUBLISH_CATEGORYID = "categoryId";
    public static final String CONTENT_PUBLISH_INDEX = "publishorderindex";
    public static final String CONTENT_PUBLISH_FLAG = "pblFlag";
    
    public static final String CONTENT_AREASID="areaIds";
    public static final String CONTENT_SERVICEID="serviceIds";
    public static final String CONTENT_DEFINITION="definition";
    
	public static final String CONTENT_BIZDOMAIN = "bizDomains";
	public static final String CONTENT_BGMUSIC_TYPE = "type";
	public static final String CONTENT_PRODUCEDATE = "produceDate";
	public static final String PRODUCT_STATUS = "productStatus";
	
	
	/**
	 * Template task operations are DELETE 0, UPGRADE 2 and ROLLBACK 3, leaving 1 unused.
	 */
	public static final String TEMPLATE_NAME = "templateName";
	public static final int TEMPLATE_DELETE = 0;
	public static final int TEMPLATE_UPGRADE = 2;
	public static final int TEMPLATE_ROLLBACK = 3;
	public static final int TEMPLATE_TASK_EXECUTING = -1;
   public static final int TEMPLATE_TASK_FAILED = 1;
	public static final int TEMPLATE_TASK_SUCCEEDED = 0;
	/**
	 * TEMPLATE_DELETE_ERROR and TEMPLATE_OVERLOAD_FAILED below are both -2.
	 */
	public static final int TEMPLATE_DELETE_ERROR = -2;
   public static final int TEMPLATE_DELETE_FILMNOTEXIST = 202;
   public static final int TEMPLATE_DELETE_FAILED = 203;
   public static final int TEMPLATE_DELETE_SUCCESS = 201;

   public static final int TEMPLATE_OVERLOAD_FAILED = -2;
   public static final int TEMPLATE_ROLLBACK_SUCCESS = 301;
   public static final int TEMPLATE_ROLLBACK_FAILED = 302;
   /**
    * TEMPLATE_FTP_SUCCESSED and TEMPLATE_UNZIP_SUCCESSED are both 101, so a 101 alone does not say
    * which step succeeded.
    */
   public static final int TEMPLATE_FTP_SUCCESSED = 101;
   public static final int TEMPLATE_FTP_CONNECTIONFAILED = 102;

   public static final int TEMPLATE_FTP_IOEXCEPTION = 105;
   public static final int TEMPLATE_UNZIP_SUCCESSED = 101;
   public static final int TEMPLATE_UNZIP_FAILED = 104;
   public static final int TEMPLATE_ROLL_BACK_NOWAY = 303;
   
   
   public static final int TEMPLATE_TYPE_EPG = 0;
   public static final int TEMPLATE_TYPE_STB = 1;
   public static final String TEMPLATE_TERMINAL_MARK = "011";
   
   
   /**
    * Three one-character separators, U+00F0 to U+00F2, distinct from each other and from
    * CSEPERATOR; none is a regular-expression metacharacter, so String.split accepts them
    * unescaped.
    */
   public static final String SPLIT_CHAR1="\u00f0";
   public static final String SPLIT_CHAR2="\u00f1";
   public static final String SPLIT_CHAR3="\u00f2";
   
   
   /**
    * EPG_SERVER_PORT and EPG_MANAGER_PORT pair with the EPG_SERVER_ADDR and EPG_MANAGER_ADDR keys.
    */
   public static final String EPG_SERVER_PORT = "servicePort";
	public static final String EPG_MANAGER_PORT = "managePort";
	
	public final static int LAYOUT_TYPE_RECOMMEND = 1;
	public final static int LAYOUT_TYPE_ABATE = 3;
	
	//SoapVersion
	public static final String SOAP_FLOW_OLD="0002";
	/**
	 * SOAP flow codes are four-digit text, with SOAP_FLOW_INTERNETEPG the word "openApi";
	 * SOAP_FLOW_HWCTC, SOAP_FLOW_OLD and SOAP_FLOW_SH share the texts "0001", "0002" and "0003"
	 * with the ENCRYPTIONTYPE_ codes, so a value is meaningful only within its family.
	 */
	public static final String SOAP_FLOW_PORTAL="0006";
	public static final String SOAP_FLOW_HWCTC="0001";
	public static final String SOAP_FLOW_SH="0003";
	public static final String SOAP_FLOW_MOBILE="0004";
	public static final String SOAP_FLOW_IPAD="0005";
	public static final String SOAP_FLOW_DTV="0007";
	public static final String SOAP_FLOW_INTERNETEPG="openApi";

	//EPG MANAGE
	public final static String ACCESS_SERVICECODE="-1";
	/**
	 * All of these access and disaster ids are the String "-1".
	 */
	public final static String ACCESS_PRODUCTCODE="-1";
	public final static String ACCESS_PRODUCTPRICE="-1";
	public final static String DISASTER_PRODUCE_ID="-1";
	public final static String DISASTER_SERVICE_ID="-1";

	
	public final static int PCC_CALL_INTERVAL=300;

	public static final String CELLPHONE_IP="Cellphone-IP";
	
	/**
	 * Response codes are text; success is "302", the same number as HTTP_ACCESS_REDIRECT, and the
	 * other two are "400" and "500".
	 */
	public static final String RRS_RESPONSE_CODE_SUCCESS="302";
	public static final String RRS_RESPONSE_CODE_CLIENTERROR="400";
	public static final String RRS_RESPONSE_CODE_INTERNALERROR="500";
	
	public static final String XYLBSS_CONTINUEABLE_SUBSCRIPTION_STOPTIME = "20991231235959";
	
	/**
	 * DTV_BOSS_DISABLED 0 and DTV_BOSS_ENABLED 1 match BOSS_DISABLED and BOSS_ENABLED, while
	 * SHBOSS_ENABLED uses 2.
	 */
	public static final int DTV_BOSS_DISABLED = 0;
	public static final int DTV_BOSS_ENABLED = 1;
	public static final int SHBOSS_ENABLED = 2;

	public static final String FMC_ALREADY_ORDERED = "1001";
	
	public static final String FMC_CONTENTSEARCH_SUCCESS = "0";

	public static final String HISTORY_PLAYTIMELIST = "PLAYTIMELIST";


	public static final String HISTORY_PLAYHISTORYLIST = "PLAYHISTORYLIST";
		
        /**
         * Bare scheme names without "://", unlike HTTP_PROTOCOL and IGMP_PROTOCOL.
         */
        public static final String PROTOCOL_HTTP = "http";
		public static final String PROTOCOL_MMS = "mms";
		public static final String PROTOCOL_RTSP = "rtsp";
	    
		public static final int FIFTYSEVEN = 57;

	/**
	 * Holds "1", "2", "3", "5", the text forms of the channel subject types; contains compares
	 * Strings, so an int code needs String.valueOf first, and contains("03") is false. As a public
	 * HashSet its members can be changed by any caller.
	 */
	public static final Set<String> channelType = new HashSet<>(Arrays.asList(new String[] { "1", "2", "3", "5" }));
	/**
	 * Holds only "200", the text of CONTENTTYPE_SUBJECT, the same member as
	 * CONTENT_TYPE_SUBJECT_ARRAY.
	 */
	public static final Set<String> categoryType = new HashSet<>(Arrays.asList(new String[] { "200" }));
	/**
	 * Holds "0", "10", "4" and "100", the VOD array members plus VAS; the three sets share no
	 * member, so a type string falls into at most one of them, and "300" (program) falls into
	 * none.
	 */
	public static final Set<String> commonType = new HashSet<>(Arrays.asList(new String[] { "0", "10", "4", "100" }));

}
