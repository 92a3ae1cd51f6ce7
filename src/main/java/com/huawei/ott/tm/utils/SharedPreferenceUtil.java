/*
 * Keeps the app's small persistent settings and session values in Android SharedPreferences files,
 * with one static handle per file opened when the class loads. Most values get a file of their
 * own, but the "EPG" file is opened twice and holds the EPG URLs, session id, current user name,
 * passwords, profile id, tokens, guest flag and the MAC address. Lock, favourite VOD and favourite
 * channel ids are each kept as one comma-terminated string, which the add, get and delete helpers
 * append to, search and rebuild. Countries are stored as numbered entries and ratings as id-keyed
 * entries, and SFTP log server settings pass through Add3DES on the way in and out. Every write in
 * this class goes through commit().
 */
package com.huawei.ott.tm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.facade.entity.account.ProfileInfo;
import com.huawei.ott.tm.facade.entity.content.Vod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 常用数据的持久化存储类，主要通过 SharedPreference 方式进行存储。
 * 
 */
public class SharedPreferenceUtil {
    /**
     * SharedPreferences name.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    /**
     * Key names used inside the preference files below. Several strings serve as both a file name
     * and the key inside that file, for example AREAID, EULARUL_INFO and EULAID_INFO.
     */
    private static final String FAVORITEKEY = "favorite_key";
    private static final String FAVORITE_CHANNEL_KEY = "favorite_channel_key";
    private static final String LOCK_KEY = "lock_key";
    private static final String MACADDRESSEKEY = "macaddress_key";
    private static final String LOCK_LIMIT = "lock_limit";
    private static final String PROFILE_LIMIT = "profile_limit";
    private static final String BOOKMARK_LIMIT = "bookmark_limit";
    private static final String FAVORITE_LIMIT = "favorite_limit";
    private static final String REMIND_TIME = "remind_time";
    private static final String CATEGORY_CONTENT = "CATEGORYCONTENT";
    private static final String CATEGORY_COUNT = "CATEGORYCOUNT";
    private static final String ALL = "All";
    public static final String EULARUL_INFO = "eulaurl_info";
    public static final String EULAID_INFO = "eulaid_info";
    public static final String AREAID = "areaid_info";
    public static final String Version = "verion";
    private static final String FIRST_PREF = "isFirstIn";
    private static final String JOININ_PREFNAME = "is_join_plan_pref";
    private static final String IS_JOIN_PLAN = "isJoinPlan";
    private static final String ACCOUNT_FIRST_LOGIN_NAME = "account_first_login_pref";
    private static final String ACCOUNT_FIRST_LOGIN = "accountfirstLogin";
    public static String categoryId = "";
    /**
     * Every preference handle is opened from MyApplication.getContext() during static
     * initialisation, so that context must already exist before any member of this class is first
     * touched. The "FB" file holds FB_ID and ACCESS_TOKEN.
     */
    static SharedPreferences fbInfo = MyApplication.getContext().getSharedPreferences("FB", Context.MODE_PRIVATE);
    /**
     * Holds the favourite, lock, profile and bookmark limits as strings, which the int getters
     * parse on each read.
     */
    static SharedPreferences limitInfo = MyApplication.getContext().getSharedPreferences("limit_info",
            Context.MODE_PRIVATE);
    /**
     * Holds LOCK_KEY, a comma-terminated list of locked ids such as "12,40,".
     */
    static SharedPreferences lockInfo = MyApplication.getContext().getSharedPreferences("lock_info",
            Context.MODE_PRIVATE);
    /**
     * Written only by saveRemindTime; getRemindTime reads the profile database instead of this
     * file.
     */
    static SharedPreferences remindInfo = MyApplication.getContext().getSharedPreferences("remind_info",
            Context.MODE_PRIVATE);
    static SharedPreferences areaidInfo = MyApplication.getContext().getSharedPreferences(AREAID,
            Context.MODE_PRIVATE);
    static SharedPreferences eulaurlInfo = MyApplication.getContext().getSharedPreferences(EULARUL_INFO,
            Context.MODE_PRIVATE);
    static SharedPreferences eulaidInfo = MyApplication.getContext().getSharedPreferences(EULAID_INFO,
            Context.MODE_PRIVATE);
    static SharedPreferences templatenameInfo = MyApplication.getContext().getSharedPreferences("templatename_info",
            Context.MODE_PRIVATE);
    static SharedPreferences usergroupInfo = MyApplication.getContext().getSharedPreferences("usergroup_info",
            Context.MODE_PRIVATE);
    static SharedPreferences userInfo = MyApplication.getContext().getSharedPreferences("user_info",
            Context.MODE_PRIVATE);
    static SharedPreferences packageidInfo = MyApplication.getContext().getSharedPreferences("packageid_info",
            Context.MODE_PRIVATE);
    static SharedPreferences subnetidInfo = MyApplication.getContext().getSharedPreferences("subnetid_info",
            Context.MODE_PRIVATE);
    static SharedPreferences stbStatus = MyApplication.getContext().getSharedPreferences("stb_status",
            Context.MODE_PRIVATE);
    static SharedPreferences bossidInfo = MyApplication.getContext().getSharedPreferences("bossid_info",
            Context.MODE_PRIVATE);
    static SharedPreferences regType = MyApplication.getContext().getSharedPreferences("user_regType",
            Context.MODE_PRIVATE);

    static SharedPreferences email = MyApplication.getContext().getSharedPreferences("SUBSCRIBER_EMAIL",
            Context.MODE_PRIVATE);
    static SharedPreferences mobile = MyApplication.getContext().getSharedPreferences("SUBSCRIBER_MOBILE",
            Context.MODE_PRIVATE);
    static SharedPreferences securityQuestion = MyApplication.getContext().getSharedPreferences(
            "SUBSCRIBER_SECURITY_QUESTION", Context.MODE_PRIVATE);
    static SharedPreferences securityAnswer = MyApplication.getContext().getSharedPreferences(
            "SUBSCRIBER_SECURITY_ANSWER", Context.MODE_PRIVATE);
    static SharedPreferences subscriberId = MyApplication.getContext().getSharedPreferences("SUBSCRIBER_ID",
            Context.MODE_PRIVATE);
    static SharedPreferences subscriberName = MyApplication.getContext().getSharedPreferences("SUBSCRIBER_NAME",
            Context.MODE_PRIVATE);
    
    static SharedPreferences protocolInfo = MyApplication.getContext().getSharedPreferences("protocol_Info",
            Context.MODE_PRIVATE);
    static SharedPreferences deviceGroupInfo = MyApplication.getContext().getSharedPreferences("devicegroup_Info",
            Context.MODE_PRIVATE);
    static SharedPreferences deviceGroupCPInfo = MyApplication.getContext().getSharedPreferences("devicegroup_cp_Info",
            Context.MODE_PRIVATE);
    static SharedPreferences deviceIdInfo = MyApplication.getContext().getSharedPreferences("deviceid_Info",
            Context.MODE_PRIVATE);
    
    static SharedPreferences mVodType = MyApplication.getContext().getSharedPreferences("Vod_Type",
            Context.MODE_PRIVATE);
    static SharedPreferences mSharedGuestInfo = MyApplication.getContext().getSharedPreferences(
            "Current_Account_Message", Context.MODE_PRIVATE);
    /**
     * Holds only FAVORITEKEY, the comma-terminated favourite VOD id list, so clearing this file
     * empties that list.
     */
    static SharedPreferences mVersion = MyApplication.getContext().getSharedPreferences("FavoriteSharePreference",
            Context.MODE_PRIVATE);
    /**
     * Holds only FAVORITE_CHANNEL_KEY, the comma-terminated favourite channel id list.
     */
    static SharedPreferences mChannleVersion = MyApplication.getContext().getSharedPreferences(
            "FavoriteChannelSharePreference", Context.MODE_PRIVATE);
    /**
     * Keyed directly by VOD id, with the int play position as the value, so this file has one key
     * per VOD.
     */
    static SharedPreferences mCurrentEpsPlaySit = MyApplication.getContext().getSharedPreferences("Vod_Play_Sit",
            Context.MODE_PRIVATE);
    /**
     * Holds keys VOD_COUNTRY1, VOD_COUNTRY2 and so on, which the readers scan upward from 1 until
     * the first missing index.
     */
    static SharedPreferences mVersionContory = MyApplication.getContext().getSharedPreferences("sharepreCountry",
            Context.MODE_PRIVATE);
    /**
     * Maps each rating id to its name. saveLevelSharedPre fully replaces this file.
     */
    static SharedPreferences ratingPreferences = MyApplication.getContext().getSharedPreferences("ratinglist",
            Context.MODE_PRIVATE);
    /**
     * Same "EPG" file as macAddressPreferences, so clearing either handle's file also erases the
     * MAC address and all the session and credential keys.
     */
    static SharedPreferences epgUrlPreferences = MyApplication.getContext().getSharedPreferences("EPG",
            Context.MODE_PRIVATE);
    static SharedPreferences biratePreferences = MyApplication.getContext().getSharedPreferences("biterate",
            Context.MODE_PRIVATE);
    /**
     * Written here only through resetChannelVersionSharedPreferences, under CHANNEL_VERSION.
     */
    static SharedPreferences heartBitPreferences = MyApplication.getContext().getSharedPreferences("heartbitVersion",
            Context.MODE_PRIVATE);
    /**
     * Opens the "EPG" file again, so MACADDRESSEKEY sits beside the EPG URLs and session keys.
     */
    static SharedPreferences macAddressPreferences = MyApplication.getContext().getSharedPreferences("EPG",
            Context.MODE_PRIVATE);
    /**
     * Holds the Add3DES-encrypted SFTP log server settings together with the plain REPORT_ENABLE
     * flag.
     */
    static SharedPreferences sftpPreferences = MyApplication.getContext().getSharedPreferences("SFTP",
            Context.MODE_PRIVATE);
    static SharedPreferences firstPrefPreferences = MyApplication.getContext().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    static SharedPreferences accountfirstLoginPreferences = MyApplication.getContext().getSharedPreferences(
            ACCOUNT_FIRST_LOGIN_NAME, Context.MODE_PRIVATE);
    static SharedPreferences isJoinInPreferences = MyApplication.getContext().getSharedPreferences(JOININ_PREFNAME,
            Context.MODE_PRIVATE);
    /**
     * Free-form id-to-value store. Callers choose the keys.
     */
    static SharedPreferences voicePreferences = MyApplication.getContext().getSharedPreferences("voicelist",
            Context.MODE_PRIVATE);

    private static final String FB_ID = "FB_ID";
    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String GUEST = "GUEST";
    private static final String CNONCE = "CNONCE";
    private static final String ENCTY_TOKEN = "ENCTY_TOKEN";
    private static final String SESSION_ID = "sessionId";
    private static final String CURRENT_USER_NAME = "CURRENT_USER_NAME";
    private static final String CURRENT_USER_PWD = "CURRENT_USER_PWD";
    private static final String CURRENT_USER_PWD_WITHOUT_3DES = "CURRENT_USER_PWD_WITHOUT_3DES";
    private static final String CURRENT_PROFILE_ID = "CURRENT_PROFILE_ID";
    private static final String EPG = "EPG";
    private static final String CHANNEL_VERSION = "channelVersion";
    private static final String HEARTBIT_VERSION = "heartbitVersion";
    private static final String EPG_HTTP_URL = "EPG_HTTP_URL";
    private static final String EPG_HTTPS_URL = "EPG_HTTPS_URL";
    private static final String BITERATE = "BITERAETE";
    private static final String MAX_VOD_BITERATE = "MAX_VOD_BITERATE";
    private static final String MAX_LIVE_BITERATE = "MAX_LIVE_BITERATE";
    private static final String HAS_SET_MAX_BITERATE = "HAS_SET_MAX_BITERATE";
    private static final String LOGSERVER_SFTP_IP = "LOGSERVER_SFTP_IP";
    /**
     * This key string starts with a space. The stored key keeps that space, so it has to be read
     * through this constant and not through a retyped literal.
     */
    private static final String LOGSERVER_SFTP_PATH = " LOGSERVER_SFTP_PATH";
    private static final String LOGSERVER_SFTP_USERNAME = "LOGSERVER_SFTP_USERNAME";
    private static final String LOGSERVER_SFTP_PASSWORD = "LOGSERVER_SFTP_PASSWORD";
    private static final String LOGSERVER_SFTP_PORT = "LOGSERVER_SFTP_PORT";
    private static final String REPORT_ENABLE = "report_enable";
    private static final String USER_ID = "USER_ID";
    private static final String USER_REG_ENABLE = "UserRegEnable";
    private static final String CANSEND_SESSIONTIMEOUT_KEY = "cansendsessiontimeout";

    /**
     * Overwrites any earlier id. getFBID returns "" until this has been called.
     */
    public static void setFBID(String strFBID) {
        fbInfo.edit().putString(FB_ID, strFBID).commit();
    }

    public static String getFBID() {
        return fbInfo.getString(FB_ID, "");
    }

    public static void setAccessToken(String strAccessToken) {
        fbInfo.edit().putString(ACCESS_TOKEN, strAccessToken).commit();
    }

    public static String getAccessToken() {
        return fbInfo.getString(ACCESS_TOKEN, "");
    }
    
    /**
     * Stored as an int under a key with the same name as its file.
     */
    public static void saveProtocolInfo(int protocolInfo){
        SharedPreferences.Editor mEidtor = SharedPreferenceUtil.protocolInfo.edit();
        mEidtor.putInt("protocol_Info", protocolInfo);
        mEidtor.commit();
    }
    
    public static void saveDeviceGroupInfo(String deviceGroupInfo){
        SharedPreferences.Editor mEidtor = SharedPreferenceUtil.deviceGroupInfo.edit();
        mEidtor.putString("devicegroup_Info", deviceGroupInfo);
        mEidtor.commit();
    }
    
    public static String getDeviceGroupInfo(){
        String deviceGroupStr = "";
        // getString throws ClassCastException when a non-String value sits under the key, and the
        // catch turns that into "". The same guarded pattern repeats in the other "" -returning
        // getters.
        try{
            deviceGroupStr = deviceGroupInfo.getString("devicegroup_Info", "");
        }catch(Exception e){
            
        }
        return deviceGroupStr;
    }
    
    public static void saveDeviceGroupCPInfo(String groupcp){
        SharedPreferences.Editor mEidtor = SharedPreferenceUtil.deviceGroupCPInfo.edit();
        mEidtor.putString("devicegroup_cp_Info", groupcp);
        mEidtor.commit();
    }
    
    public static String getDeviceGroupCPInfo(){
        String deviceGroupCPStr = "";
        try{
            deviceGroupCPStr = deviceGroupCPInfo.getString("devicegroup_cp_Info", "");
        }catch(Exception e){
            
        }
        return deviceGroupCPStr;
    }
    
    public static void saveDeviceIdInfo(String deviceId){
        SharedPreferences.Editor mEidtor = SharedPreferenceUtil.deviceIdInfo.edit();
        mEidtor.putString("deviceid_Info", deviceId);
        mEidtor.commit();
    }
    
    public static String getDeviceIdInfo(){
        String deviceId = "";
        try{
            deviceId =  deviceIdInfo.getString("deviceid_Info", "");
        }catch(Exception e){
            
        }
        return deviceId;
    }

    /**
     * Returns null, not "", when no MAC address has been saved.
     */
    public static String getMacAddress() {
        return macAddressPreferences.getString(MACADDRESSEKEY, null);
    }

    public static void saveMacAddressSharePreference(String strMacAddress) {
        macAddressPreferences.edit().putString(MACADDRESSEKEY, strMacAddress).commit();
    }

    /**
     * Replaces the whole favourite list string. addFavite and deleteFavite edit it one id at a
     * time instead.
     */
    public static void saveFavoriteSharePreference(String strId) {
        SharedPreferences.Editor mEidtor = mVersion.edit();
        mEidtor.putString(FAVORITEKEY, strId);
        mEidtor.commit();
    }

    public static void saveFavoriteChannle(String strId) {
        SharedPreferences.Editor mEidtor = mChannleVersion.edit();
        mEidtor.putString(FAVORITE_CHANNEL_KEY, strId);
        mEidtor.commit();
    }

    /**
     * Replaces the whole lock list string, which must keep the comma-terminated form that getLock,
     * addLock and deleteLock expect.
     */
    public static void saveLock(String strId) {
        SharedPreferences.Editor mEidtor = lockInfo.edit();
        mEidtor.putString(LOCK_KEY, strId);
        mEidtor.commit();
    }

    public static void saveRemindTime(String strid) {
        SharedPreferences.Editor mEidtor = remindInfo.edit();
        mEidtor.putString(REMIND_TIME, strid);
        mEidtor.commit();
    }

    public static void saveAreaId(String strid) {
        SharedPreferences.Editor mEidtor = areaidInfo.edit();
        mEidtor.putString(AREAID, strid);
        mEidtor.commit();
    }

    public static void saveEULAFileURL(String strid) {
        SharedPreferences.Editor mEidtor = eulaurlInfo.edit();
        mEidtor.putString(EULARUL_INFO, strid);
        mEidtor.commit();
    }

    public static void saveEULAID(String strid) {
        SharedPreferences.Editor mEidtor = eulaidInfo.edit();
        mEidtor.putString(EULAID_INFO, strid);
        mEidtor.commit();
    }
    
    public static void saveTemplateName(String strid) {
        SharedPreferences.Editor mEidtor = templatenameInfo.edit();
        mEidtor.putString("templatename_info", strid);
        mEidtor.commit();
    }
    
    public static void saveUserGroup(String strid) {
        SharedPreferences.Editor mEidtor = usergroupInfo.edit();
        mEidtor.putString("usergroup_info", strid);
        mEidtor.commit();
    }

    public static void savePackageId(String strid) {
        SharedPreferences.Editor mEidtor = packageidInfo.edit();
        mEidtor.putString("packageid_info", strid);
        mEidtor.commit();
    }
    
    public static void saveSubnetId(String strid) {
        SharedPreferences.Editor mEidtor = subnetidInfo.edit();
        mEidtor.putString("subnetid_info", strid);
        mEidtor.commit();
    }
    
    public static void saveBossID(String strid) {
        SharedPreferences.Editor mEidtor = bossidInfo.edit();
        mEidtor.putString("bossid_info", strid);
        mEidtor.commit();
    }
    
    public static void saveRegType(String subscriberRegType) {
        SharedPreferences.Editor mEidtor = regType.edit();
        mEidtor.putString("user_regType", subscriberRegType);
        mEidtor.commit();
    }
    
    public static void saveEmail(String subscriberEmail) {
        SharedPreferences.Editor mEidtor = email.edit();
        mEidtor.putString("SUBSCRIBER_EMAIL", subscriberEmail);
        mEidtor.commit();

    }

    public static void saveMobile(String subscriberMobile) {
        SharedPreferences.Editor mEidtor = mobile.edit();
        mEidtor.putString("SUBSCRIBER_MOBILE", subscriberMobile);
        mEidtor.commit();
    }

    public static void saveSecurityQuestion(String question) {
        SharedPreferences.Editor mEidtor = securityQuestion.edit();
        mEidtor.putString("SUBSCRIBER_SECURITY_QUESTION", question);
        mEidtor.commit();
    }

    public static void saveSecurityAnswer(String answer) {
        SharedPreferences.Editor mEidtor = securityAnswer.edit();
        mEidtor.putString("SUBSCRIBER_SECURITY_ANSWER", answer);
        mEidtor.commit();
    }
    
    public static void saveSubsciberId(String strid) {
        SharedPreferences.Editor mEidtor = subscriberId.edit();
        mEidtor.putString("SUBSCRIBER_ID", strid);
        mEidtor.commit();
    }
    
    public static void saveSubscriberName(String name) {
        SharedPreferences.Editor mEidtor = subscriberName.edit();
        mEidtor.putString("SUBSCRIBER_NAME", name);
        mEidtor.commit();
    }

    /**
     * Clears every key in the lock_info file, and LOCK_KEY is the only key written there.
     */
    public static void clearLockSharePreference() {
        SharedPreferences.Editor mEidtor = lockInfo.edit();
        mEidtor.clear();
        mEidtor.commit();
    }

    public static void clearLimitSharePreference() {
        SharedPreferences.Editor mEidtor = limitInfo.edit();
        mEidtor.clear();
        mEidtor.commit();
    }

    /**
     * All four limits are written in one commit, so they are updated together.
     */
    public static void saveLimitSharePreference(String strfavorite, String strlock, String strprofile,
            String strbookmark) {
        SharedPreferences.Editor mEidtor = limitInfo.edit();
        mEidtor.putString(FAVORITE_LIMIT, strfavorite);
        mEidtor.putString(LOCK_LIMIT, strlock);
        mEidtor.putString(PROFILE_LIMIT, strprofile);
        mEidtor.putString(BOOKMARK_LIMIT, strbookmark);
        mEidtor.commit();
    }

    /**
     * Parses the stored string. A missing key gives "0", and any parse failure leaves the result
     * at 0.
     */
    public static int getFavoriteLimit() {
        int favoriteCount = 0;
        try {
            favoriteCount = Integer.parseInt(limitInfo.getString(FAVORITE_LIMIT, "0"));
        } catch (Exception e) {
        }
        return favoriteCount;
    }

    /**
     * A missing key defaults to "1", so an unset lock limit reads as 1. A value that does not
     * parse still returns 0, because the catch leaves lockCount at its initial 0. For example,
     * "abc" gives 0.
     */
    public static int getLockLimit() {
        int lockCount = 0;
        try {
            lockCount = Integer.parseInt(limitInfo.getString(LOCK_LIMIT, "1"));
        } catch (Exception e) {
        }
        return lockCount;
    }

    /**
     * Looks through the current user's profiles in the SQLite store and takes the reminder lead
     * time from a profile whose type is "0". If none matches, the result is 5. If several match,
     * the last one in list order wins. A non-numeric lead time is not caught here, and its
     * NumberFormatException reaches the caller.
     */
    public static int getRemindTime() {
        int remindTime = 5;
        ArrayList<ProfileInfo> mProfileInfoList = SQLiteUtils.getInstance().queryProfileInforByUserName(MyApplication.getContext(),
                MyApplication.getContext().getCurrentUserName());
        for (int i = 0; i < mProfileInfoList.size(); i++) {
            ProfileInfo mProfiles = mProfileInfoList.get(i);
            if (mProfiles != null) {
                if("0".equals(mProfiles.getmStrProfiletype())){
                    remindTime = Integer.parseInt(mProfiles.getmStrLeadTimeForSendReminder());
                }
            }
        }
        return remindTime;
    }

    /**
     * 获取areaid
     * @return
     */
    public static String getAreaId() {
        String areaId = "";
        try {
            areaId = areaidInfo.getString(AREAID, "");
        } catch (Exception e) {
        }
        return areaId;

    }

    public static String getEULAUrl() {
        String eulaurl = "";
        try {
            eulaurl = eulaurlInfo.getString(EULARUL_INFO, "");
        } catch (Exception e) {
        }
        return eulaurl;
    }

    public static String getEULAid() {
        String eulaid = "";
        try {
            eulaid = eulaidInfo.getString(EULAID_INFO, "");
        } catch (Exception e) {
        }
        return eulaid;
    }
    
    public static String getTemplateName() {
        String templatename = "";
        try {
            templatename = templatenameInfo.getString("templatename_info", "");
        } catch (Exception e) {
        }
        return templatename;
    }
    
    public static String getUserGroup() {
        String usergroup = "";
        try {
            usergroup = usergroupInfo.getString("usergroup_info", "");
        } catch (Exception e) {
        }
        return usergroup;
    }

    public static String getPackageId() {
        String packageid = "";
        try {
            packageid = packageidInfo.getString("packageid_info", "");
        } catch (Exception e) {
        }
        return packageid;
    }

    public static String getBossId() {
        String bossid = "";
        try {
            bossid = bossidInfo.getString("bossid_info", "");
        } catch (Exception e) {
        }
        return bossid;
    }
    
    public static String getRegType() {
        String regType="";
        try {
            // The local variable shadows the static field of the same name, so the field is
            // reached through the class name.
            regType = SharedPreferenceUtil.regType.getString("user_regType", "");
        } catch (Exception e) {
        }
        return regType;
    }

    public static String getEmail() {
        String email="";
        try {
            // The local email shadows the static handle, hence the class-qualified reference.
            // mobile, securityAnswer, subscriberId and subscriberName below work the same way.
            email = SharedPreferenceUtil.email.getString("SUBSCRIBER_EMAIL", "");
        } catch (Exception e) {
        }
        return email;
    }

    public static String getMobile() {
        String mobile="";
        try {
            mobile = SharedPreferenceUtil.mobile.getString("SUBSCRIBER_MOBILE", "");
        } catch (Exception e) {
        }
        return mobile;
    }

    public static String getSecurityQuestion() {
        String sectyQuestion="";
        try {
            sectyQuestion = securityQuestion.getString("SUBSCRIBER_SECURITY_QUESTION", "");
        } catch (Exception e) {
        }
        return sectyQuestion;
    }

    public static String getSecurityAnswer() {
        String securityAnswer="";
        try {
            securityAnswer = SharedPreferenceUtil.securityAnswer.getString("SUBSCRIBER_SECURITY_ANSWER", "");
        } catch (Exception e) {
        }
        return securityAnswer;
    }
    
    public static String getSubscriberId() {
        String subscriberId = "";
        try {
            subscriberId = SharedPreferenceUtil.subscriberId.getString("SUBSCRIBER_ID", "");
        } catch (Exception e) {
        }
        return subscriberId;
    }
    
    public static String getSubscriberName() {
        String subscriberName= "";
        try {
            subscriberName = SharedPreferenceUtil.subscriberName.getString("SUBSCRIBER_NAME", "");
        } catch (Exception e) {
        }
        return subscriberName;
    }
    
    public static String getSubnetId() {
        String subnetid = "";
        try {
            subnetid = subnetidInfo.getString("subnetid_info", "");
        } catch (Exception e) {
        }
        return subnetid;
    }

    /**
     * A missing key or an unparsable string both give 0.
     */
    public static int getProfileLimit() {
        int proCount = 0;
        try {
            proCount = Integer.parseInt(limitInfo.getString(PROFILE_LIMIT, "0"));
        } catch (Exception e) {
        }
        return proCount;
    }

    /**
     * A missing key or an unparsable string both give 0.
     */
    public static int getBookmarkLimit() {
        int bookCount = 0;
        try {
            bookCount = Integer.parseInt(limitInfo.getString(BOOKMARK_LIMIT, "0"));
        } catch (Exception e) {
        }
        return bookCount;
    }

    public static void clearFavoriteSharePreference() {
        SharedPreferences.Editor mEidtor = mVersion.edit();
        mEidtor.clear();
        mEidtor.commit();
    }

    public static void clearFavoriteChannel() {
        SharedPreferences.Editor mEidtor = mChannleVersion.edit();
        mEidtor.clear();
        mEidtor.commit();
    }

    /**
     * Returns null when no list was ever saved. getFavite relies on that to answer false.
     */
    public static String getFavoriteSharePreference() {
        return mVersion.getString(FAVORITEKEY, null);
    }

    public static String getFavoriteChannel() {
        return mChannleVersion.getString(FAVORITE_CHANNEL_KEY, null);
    }

    public static String getLockSharePreference() {
        return lockInfo.getString(LOCK_KEY, null);
    }

    /**
     * Clears the whole favourites file and then writes strId as the complete new list. The two
     * steps are separate commits.
     */
    public static void saveToNullFavoriteSharePreference(String strId) {
        clearFavoriteSharePreference();
        saveFavoriteSharePreference(strId);
    }

    /**
     * Same clear-then-write sequence as saveToNullFavoriteSharePreference, but for the channel
     * list file.
     */
    public static void saveToNullFavoriteChannel(String strId) {
        clearFavoriteChannel();
        saveFavoriteChannle(strId);
    }

    /**
     * Clears lock_info and then stores strId as the whole lock list.
     */
    public static void saveToNullLock(String strId) {
        clearLockSharePreference();
        saveLock(strId);
    }

    /**
     * Checks for an exact match of strId against each comma-separated entry, so "1" does not match
     * "12". A null list or a null strId gives false.
     */
    public static boolean getLock(String strId) {
        boolean contain = false;
        String lock = getLockSharePreference();
        if (lock != null) {
            // String.split drops trailing empty strings, so the stored trailing comma adds no
            // empty entry. "12,40," splits to ["12","40"].
            String[] locklist = lock.split(",");
            for (int i = 0; i < locklist.length; i++) {
                if (strId != null && strId.equals(locklist[i])) {
                    contain = true;
                    break;
                }
            }
        } else {
            return contain;
        }

        return contain;
    }

    /**
     * Same exact-match test as getLock, applied to the favourite VOD list. It returns as soon as a
     * match is found.
     */
    public static boolean getFavite(String strId) {
        boolean contain = false;
        String favorite = getFavoriteSharePreference();
        if (favorite != null) {
            String[] favoritelist = favorite.split(",");
            for (int i = 0; i < favoritelist.length; i++) {
                if (strId != null && strId.equals(favoritelist[i])) {
                    return true;
                }
            }
        } else {
            return contain;
        }

        return contain;
    }

    /**
     * Same exact-match test, applied to the favourite channel list.
     */
    public static boolean getFaviteChannel(String strId) {
        boolean contain = false;
        String favorite = getFavoriteChannel();
        if (favorite != null) {
            String[] favoritelist = favorite.split(",");
            for (int i = 0; i < favoritelist.length; i++) {
                if (strId != null && strId.equals(favoritelist[i])) {
                    return true;
                }
            }
        } else {
            return contain;
        }

        return contain;
    }

    /**
     * Appends strId followed by a comma without checking for duplicates, so adding "7" twice
     * stores "7,7,". A null strId is appended as the text "null,".
     */
    public static void addLock(String strId) {
        String mIds = lockInfo.getString(LOCK_KEY, "");
        mIds = mIds.concat(strId + ",");
        SharedPreferences.Editor mEditor = lockInfo.edit();
        mEditor.putString(LOCK_KEY, mIds);
        mEditor.commit();
    }

    /**
     * Appends the VOD's id and a comma with no duplicate check. The Vod must be non-null, since
     * its id is read directly.
     */
    public static void addFavite(Vod mVodDetail) {
        String mIds = mVersion.getString(SharedPreferenceUtil.FAVORITEKEY, "");
        mIds = mIds.concat(mVodDetail.getmStrId() + ",");
        SharedPreferences.Editor mEditor = mVersion.edit();
        mEditor.putString(FAVORITEKEY, mIds);
        mEditor.commit();
    }

    /**
     * Appends id and a comma to the channel list with no duplicate check.
     */
    public static void addFaviteChannel(String id) {
        String mIds = mChannleVersion.getString(SharedPreferenceUtil.FAVORITE_CHANNEL_KEY, "");
        mIds = mIds.concat(id + ",");
        SharedPreferences.Editor mEditor = mChannleVersion.edit();
        mEditor.putString(FAVORITE_CHANNEL_KEY, mIds);
        mEditor.commit();
    }

    /**
     * Rebuilds the list without every entry equal to strId, so duplicates from addLock are all
     * removed. "7,9,7," minus "7" becomes "9,".
     */
    public static void deleteLock(String strId) {
        String locks = lockInfo.getString(LOCK_KEY, "");
        StringBuilder lock = new StringBuilder();

        // An empty stored list splits to [""], which does not equal a non-empty strId, so the
        // rebuilt value becomes "," rather than "". getLock still reads that as no entries.
        String[] lockdata = locks.split(",");
        for (int i = 0; i < lockdata.length; i++) {
            if (lockdata[i].equals(strId)) {

            } else {
                lock.append(lockdata[i]);
                lock.append(",");
            }
        }

        SharedPreferences.Editor mEditor = lockInfo.edit();
        mEditor.putString(LOCK_KEY, lock.toString());
        mEditor.commit();
    }

    /**
     * Rebuilds the favourite list, dropping every entry equal to the VOD's id and keeping the
     * comma-terminated form for the rest.
     */
    public static void deleteFavite(Vod mVodDetail) {
        String mIds = mVersion.getString(SharedPreferenceUtil.FAVORITEKEY, "");
        StringBuilder newmIds = new StringBuilder();

        String[] strFavoriteId = mIds.split(",");
        for (int i = 0; i < strFavoriteId.length; i++) {
            if (strFavoriteId[i].equals(mVodDetail.getmStrId())) {

            } else {
                newmIds.append(strFavoriteId[i]);
                newmIds.append(",");
            }
        }

        SharedPreferences.Editor mEditor = mVersion.edit();
        mEditor.putString(FAVORITEKEY, newmIds.toString());
        mEditor.commit();
    }

    /**
     * Rebuilds the channel list, dropping every entry equal to id. "3,5," minus "5" becomes "3,".
     */
    public static void deleteFaviteChannel(String id) {
        String mIds = mChannleVersion.getString(SharedPreferenceUtil.FAVORITE_CHANNEL_KEY, "");
        StringBuilder newmIds = new StringBuilder();

        String[] strFavoriteId = mIds.split(",");
        for (int i = 0; i < strFavoriteId.length; i++) {
            if (strFavoriteId[i].equals(id)) {

            } else {
                newmIds.append(strFavoriteId[i]);
                newmIds.append(",");
            }
        }

        SharedPreferences.Editor mEditor = mChannleVersion.edit();
        mEditor.putString(FAVORITE_CHANNEL_KEY, newmIds.toString());
        mEditor.commit();
    }

    /**
     * Opens the named file on demand and clears all of its keys. Clearing "EPG" removes the
     * session keys, credentials and the MAC address together.
     */
    public static void clearSharedPreferences(String strName) {
        SharedPreferences remote = MyApplication.getContext().getSharedPreferences(strName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = remote.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Stores the episode position under the VOD id itself, so each VOD keeps only its latest
     * position.
     */
    public static void saveEpsSitSharedPre(String vodId, int mSeriesPlayPosition) {
        SharedPreferences.Editor editor = mCurrentEpsPlaySit.edit();
        editor.putInt(vodId, mSeriesPlayPosition);
        editor.commit();
    }

    /**
     * Returns -1 when no position has been stored for vodId.
     */
    public static int getEpsSitSharedPreByVodId(String vodId) {

        return mCurrentEpsPlaySit.getInt(vodId, -1);
    }

    /**
     * Splits on commas first and only then turns " &amp; " into a comma, so that comma stays
     * inside one entry. Example: "China,US &amp; UK" stores VOD_COUNTRY1 = "China" and
     * VOD_COUNTRY2 = "US,UK". Keys are 1-based and each entry is committed on its own. Keys left
     * from an earlier save are removed before the new ones are written.
     */
    public static void saveCountroySharedPre(String produceZone) {
        if (produceZone != null && !"".equals(produceZone)) { // 当产地不为空时，将其保存到SharePre
            // Removal stops at the first missing index, so only the unbroken run from VOD_COUNTRY1
            // upward is cleared.
            for (int j = 1; mVersionContory.contains("VOD_COUNTRY" + j); j++) {
                mVersionContory.edit().remove("VOD_COUNTRY" + j).commit();
            }
            // An input like "China," yields just ["China"], because split drops the trailing empty
            // entry.
            String[] produceZoneArr = produceZone.split(",");
            for (int j = 0; j < produceZoneArr.length; j++) {
                String produceZoneTemp = produceZoneArr[j];
                produceZoneTemp = produceZoneTemp.replace(" &amp; ", ",");
                mVersionContory.edit().putString("VOD_COUNTRY" + (j + 1), produceZoneTemp).commit();
            }
        }
    }

    /**
     * Collects VOD_COUNTRY1, VOD_COUNTRY2 and so on in order, and stops at the first index with no
     * value. An empty store gives an empty list.
     */
    public static List<String> getCountroySharedPre() {
        List<String> countryList = new ArrayList<String>();
        int index = 1;
        while (true) {
            String countryTemp = mVersionContory.getString("VOD_COUNTRY" + (index), null);
            if (countryTemp != null) {
                countryList.add(countryTemp);
                index++;
            } else {
                break;
            }
        }
        return countryList;

    }

    /**
     * 获取对应国家的国家符号
     * 
     * @param countryName
     * @return
     */
    public static String getCountryCorrespondNo(String countryName) {
        // Returns the 1-based index as a string, or "0" when countryName is null or matches no
        // stored entry. With stored "China" and "US,UK", a name that maps to "US,UK" yields "2".
        String countryNo = "0";
        int index = 1;
        if (countryName != null) {
            while (true) {
                String countryTemp = mVersionContory.getString("VOD_COUNTRY" + (index), null);
                if (countryTemp != null) {
                    // The name goes through StringUtil.untranslation before it is compared with
                    // the stored text, and the stored text is compared as is.
                    if (StringUtil.untranslation(countryName).equals(countryTemp)) {
                        countryNo = index + "";
                        break;
                    } else {
                        index++;
                    }
                } else {
                    break;
                }

            }
        }
        return countryNo;

    }

    /**
     * position is appended directly to the key, so "2" reads VOD_COUNTRY2. That index matches what
     * getCountryCorrespondNo returns, and a missing key gives null.
     */
    public static String getCountroyByTitleSharedPre(String position) {
        return mVersionContory.getString("VOD_COUNTRY" + position, null);
    }

    /**
     * 保存级别
     * 
     * @param idstr
     * @param namestr
     */
    public static void saveLevelSharedPre(String idstr, String namestr) {
        // Both inputs must be non-null. Ids and names are paired by position after splitting on
        // commas.
        String[] id = idstr.split(",");
        String[] name = namestr.split(",");

        SharedPreferences.Editor editor = ratingPreferences.edit();
        // The clear is committed on its own before any put. The same editor is reused for the
        // second commit.
        editor.clear();
        editor.commit();
        // Stops at the shorter array, so extra ids or names are dropped. Ids "1,2,3" with names
        // "G,PG" store 1→G and 2→PG.
        for (int j = 0; j < Math.min(id.length, name.length); j++) {
            editor.putString(id[j], name[j]);
        }
        editor.commit();
    }



    /**
     * 获取返回的级别
     * 
     * @return
     */
    @SuppressWarnings("unchecked")
	public static HashMap<String, String> getLevelSharedPre() {

        // The unchecked cast holds for the shown writers, which put only String values into this
        // file.
        HashMap<String, String> levelString = (HashMap<String, String>) ratingPreferences.getAll();
        Iterator<String> iter = levelString.keySet().iterator();
        while (iter.hasNext()) {
        	String str=iter.next();
            // Drops entries with an empty key. Such a key comes from a blank id slot: ids "1,,2"
            // with names "A,B,C" store ""→B, and that entry is removed here.
            if (TextUtils.isEmpty(str)) {
                iter.remove();
            }
        }

        return levelString;
    }

    /**
     * 获取对应的级别
     * 
     * @param id
     * @return
     */
    public static String getLevelByIdSharedPre(String id) {
        // Returns null for an unknown id or when no ratings have been saved.
        return ratingPreferences.getString(id, null);
    }

    /**
     * Overwrites any earlier value stored under id.
     */
    public static void saveVoiceSharedPre(String id, String value) {
        SharedPreferences.Editor editor = voicePreferences.edit();
        editor.putString(id, value);
        editor.commit();
    }

    public static String getVoiceSharedPre(String id) {
        return voicePreferences.getString(id, null);
    }

    /**
     * Stored in the shared "EPG" file. getEpgUrl returns null until this has been called.
     */
    public static void saveEpgUrlSharedPreferences(String epgUrl) {
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(EPG_HTTP_URL, epgUrl);
        editor.commit();
    }

    public static void saveHttpsEpgUrlSharedPreferences(String epgUrl) {
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(EPG_HTTPS_URL, epgUrl);
        editor.commit();
    }

    /**
     * Shares the "EPG" file with the URLs, so clearing "EPG" also drops the session id.
     */
    public static void saveSessionIdSharedPreferences(String sessionId) {
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(SESSION_ID, sessionId);
        editor.commit();
    }

    /**
     * The name is written to the debug log before it is saved.
     */
    public static void saveCurrentUserNameSharedPreferences(String CurrentUserName) {

        Logger.d("share save CurrentUserName= " + CurrentUserName);
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(CURRENT_USER_NAME, CurrentUserName);
        editor.commit();
    }

    /**
     * Only a fixed message is logged, and the password value is not included.
     */
    public static void saveCurrentUserPasswordSharedPreferences(String CurrentUserPassword) {

        Logger.d("share save CurrentUserPassword");
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(CURRENT_USER_PWD, CurrentUserPassword);
        editor.commit();
    }

    public static void saveCurrentUserPasswordWithout3DESSharedPreferences(String CurrentUserPassword) {

        Logger.d("share save CurrentUserPassword");
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(CURRENT_USER_PWD_WITHOUT_3DES, CurrentUserPassword);
        editor.commit();
    }

    /**
     * The profile id is logged before it is saved.
     */
    public static void saveCurrentProfileIDSharedPreferences(String CurrentID) {

        Logger.d("share save CurrentID= " + CurrentID);
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(CURRENT_PROFILE_ID, CurrentID);
        editor.commit();
    }

    public static void saveEnctyTokenSharedPreferences(String EnctyToken) {

        Logger.d("share save EnctyToken");
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(ENCTY_TOKEN, EnctyToken);
        editor.commit();
    }

    public static void saveCnonceSharedPreferences(String Cnonce) {

        Logger.d("share save Cnonce= " + Cnonce);
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(CNONCE, Cnonce);
        editor.commit();
    }

    public static void saveGuestSharedPreferences(String Guest) {

        Logger.d("share save Guest= " + Guest);
        SharedPreferences.Editor editor = epgUrlPreferences.edit();
        editor.putString(GUEST, Guest);
        editor.commit();
    }
    
    /**
     * getBiterateSharedPre returns 0 until this has been called.
     */
    public static void saveBiterateSharedPreferences(int biterateValue) {
        SharedPreferences.Editor editor = biratePreferences.edit();
        editor.putInt(BITERATE, biterateValue);
        editor.commit();
    }

	/**
	 * Both maximums and the HAS_SET_MAX_BITERATE flag go out in one commit, so the flag is true
	 * only once both values have been stored.
	 */
	public static void saveMaxBitrateSharedPreferences(int vodbitrate, int livebitrate) {
		SharedPreferences.Editor editor = biratePreferences.edit();
		editor.putInt(MAX_VOD_BITERATE, vodbitrate);
		editor.putInt(MAX_LIVE_BITERATE, livebitrate);
		editor.putBoolean(HAS_SET_MAX_BITERATE, true);
		editor.commit();
	}
	
	/**
	 * Distinguishes "never set" from a stored maximum of 0, because getMaxBiterateSharedPre
	 * returns 0 in both cases.
	 */
	public static boolean hasSetMaxBiterate() {
		return biratePreferences.getBoolean(HAS_SET_MAX_BITERATE, false);
	}

    /**
     * Writes into the heartbitVersion file under CHANNEL_VERSION and replaces the previous value.
     */
    public static void resetChannelVersionSharedPreferences(String newChannelVersion) {
        heartBitPreferences.edit().putString(CHANNEL_VERSION,newChannelVersion).commit();
    }
    
    public static int getBiterateSharedPre() {
        return biratePreferences.getInt(BITERATE, 0);
    }
    
	/**
	 * Chooses the VOD maximum when isVOD is true and the live maximum otherwise. Either one is 0
	 * when unset.
	 */
	public static int getMaxBiterateSharedPre(boolean isVOD) {
		return isVOD ? biratePreferences.getInt(MAX_VOD_BITERATE, 0) : biratePreferences
				.getInt(MAX_LIVE_BITERATE, 0);
	}

    /**
     * Getters on the "EPG" file return null, not "", when the key is absent.
     */
    public static String getEpgUrl() {
        return epgUrlPreferences.getString(EPG_HTTP_URL, null);
    }

    public static String getHttpsEpgUrl() {
        return epgUrlPreferences.getString(EPG_HTTPS_URL, null);
    }

    public static String getSessionId() {
        return epgUrlPreferences.getString(SESSION_ID, null);
    }

    public static String getCurrentUserName() {
        return epgUrlPreferences.getString(CURRENT_USER_NAME, null);
    }

    public static String getCurrentUserPassword() {
        return epgUrlPreferences.getString(CURRENT_USER_PWD, null);
    }

    public static String getCurrentUserPasswordWithout3DES() {
        return epgUrlPreferences.getString(CURRENT_USER_PWD_WITHOUT_3DES, null);
    }

    public static String getCurrentProfileID() {
        return epgUrlPreferences.getString(CURRENT_PROFILE_ID, null);
    }

    public static String getEnctyToken() {
        return epgUrlPreferences.getString(ENCTY_TOKEN, null);
    }

    public static String getCnonce() {
        return epgUrlPreferences.getString(CNONCE, null);
    }

    public static String getGuest() {
        return epgUrlPreferences.getString(GUEST, null);
    }

    /**
     * Clearing the file removes FIRST_PREF, so getIsFirstLogin goes back to its default of true.
     */
    public static void clearIsFirstLogin() {
        Logger.i("MyApplication --->clearIsFirstLogin():");
        SharedPreferences.Editor mEidtor = firstPrefPreferences.edit();
        mEidtor.clear();
        mEidtor.commit();
    }

    /**
     * Defaults to true, so a fresh install or a cleared file reads as a first login.
     */
    public static boolean getIsFirstLogin() {
        return SharedPreferenceUtil.firstPrefPreferences.getBoolean(FIRST_PREF, true);
    }
    
    public static void saveIsFirstLogin(boolean isFirstLogin) {
    	SharedPreferenceUtil.firstPrefPreferences.edit().putBoolean(FIRST_PREF, isFirstLogin).commit();
    }
    
    public static void clearAccountFirstLogin() {
        Logger.i("MyApplication --->clearAccountFirstLogin():");
        SharedPreferences.Editor mEidtor = accountfirstLoginPreferences.edit();
        mEidtor.clear();
        mEidtor.commit();
    }

    /**
     * Defaults to false, unlike getIsFirstLogin.
     */
    public static boolean getAccountFirstLogin() {
        return accountfirstLoginPreferences.getBoolean(ACCOUNT_FIRST_LOGIN, false);
    }
    
    public static void saveAccountFirstLogin(boolean FirstLogin) {
    	SharedPreferenceUtil.accountfirstLoginPreferences.edit().putBoolean(ACCOUNT_FIRST_LOGIN, FirstLogin).commit();
    }
    
    public static void clearIsJoinPlan() {
        SharedPreferences.Editor mEidtor = isJoinInPreferences.edit();
        mEidtor.clear();
        mEidtor.commit();
    }

    /**
     * Defaults to false until saveIsJoinPlan(true) has been called.
     */
    public static boolean getIsJoinPlan() {
        return SharedPreferenceUtil.isJoinInPreferences.getBoolean(IS_JOIN_PLAN, false);
    }
    
    public static void saveIsJoinPlan(boolean isJoinPlan) {
    	SharedPreferenceUtil.isJoinInPreferences.edit().putBoolean(IS_JOIN_PLAN, isJoinPlan).commit();
    }
        
    
    /**
     * True only when the stored string is exactly "1". A missing key defaults to "0", which gives
     * false.
     */
    public static boolean isReportEnable() {
        return sftpPreferences.getString(REPORT_ENABLE, "0").equals("1");
    }

    public static void saveReportEnable(String isReportEnable) {
        sftpPreferences.edit().putString(REPORT_ENABLE, isReportEnable).commit();
    }

    /**
     * Decrypts with the same fixed key string that setSftp_ip encrypts with. Both sides must
     * change together, or existing stored values can no longer be read.
     */
    public static String getSftp_ip() {
        return Add3DES.getDecrypt(sftpPreferences.getString(LOGSERVER_SFTP_IP, ""),
                "YOUR_3DES_KEY_PLACEHOLDER0000000");
    }

    /**
     * The ip is encrypted before storage, so the raw preference holds only the Add3DES output.
     */
    public static void setSftp_ip(String ip) {
        sftpPreferences.edit()
                .putString(LOGSERVER_SFTP_IP, Add3DES.encrypt(ip, "YOUR_3DES_KEY_PLACEHOLDER0000000")).commit();
    }

    /**
     * Encrypted under the space-prefixed LOGSERVER_SFTP_PATH key and read back by getSftp_path.
     */
    public static void setSftp_path(String sftp_path) {
        sftpPreferences
                .edit()
                .putString(LOGSERVER_SFTP_PATH, Add3DES.encrypt(sftp_path, "YOUR_3DES_KEY_PLACEHOLDER0000000"))
                .commit();
    }

    public static String getSftp_path() {
        return Add3DES.getDecrypt(sftpPreferences.getString(LOGSERVER_SFTP_PATH, ""),
                "YOUR_3DES_KEY_PLACEHOLDER0000000");
    }

    public static String getSftp_port() {
        return Add3DES.getDecrypt(sftpPreferences.getString(LOGSERVER_SFTP_PORT, ""),
                "YOUR_3DES_KEY_PLACEHOLDER0000000");
    }

    /**
     * The port is stored as encrypted text, and getSftp_port returns it as a String, not a number.
     */
    public static void setSftp_port(String port) {
        sftpPreferences.edit()
                .putString(LOGSERVER_SFTP_PORT, Add3DES.encrypt(port, "YOUR_3DES_KEY_PLACEHOLDER0000000")).commit();
    }

    public static String getSftp_userName() {
        return Add3DES.getDecrypt(sftpPreferences.getString(LOGSERVER_SFTP_USERNAME, ""),
                "YOUR_3DES_KEY_PLACEHOLDER0000000");
    }

    /**
     * The user name is encrypted with the same key string as the other SFTP fields.
     */
    public static void setSftp_userName(String userName) {
        sftpPreferences
                .edit()
                .putString(LOGSERVER_SFTP_USERNAME, Add3DES.encrypt(userName, "YOUR_3DES_KEY_PLACEHOLDER0000000"))
                .commit();
    }

    /**
     * Unlike the other SFTP fields, the password is Base64-decoded rather than decrypted.
     */
    public static String getSftp_pwd() {
        String pwd = sftpPreferences.getString(LOGSERVER_SFTP_PASSWORD, "");
        // The decoded bytes become a String in the platform default charset.
        String password = new String(new com.thoughtworks.xstream.core.util.Base64Encoder().decode(pwd));
        return password;
    }

    /**
     * Stores pwd exactly as given. For getSftp_pwd to return the intended password, pwd has to be
     * Base64 text.
     */
    public static void setSftp_pwd(String pwd) {
        sftpPreferences.edit().putString(LOGSERVER_SFTP_PASSWORD, pwd).commit();
    }

    public static void saveUserID(String userID) {
        userInfo.edit().putString(USER_ID, userID).commit();
    }

    /**
     * Returns "" when no user id has been saved.
     */
    public static String getUserID() {
        return userInfo.getString(USER_ID, "");
    }

    /**
     * 保存是否能够发送sessiontimeout信息
     */
    public static void saveIsCanSendSessionTimeout(boolean isCanSend) {
        // Shares the user_info file with USER_ID.
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putBoolean(CANSEND_SESSIONTIMEOUT_KEY, isCanSend);
        editor.commit();
    }

    /**
     * 是否能够发送sessiontimeout信息
     */
    public static boolean IsCanSendSessionTimeout() {
        // Defaults to true, so sending is allowed until saveIsCanSendSessionTimeout(false) has
        // been called.
        return userInfo.getBoolean(CANSEND_SESSIONTIMEOUT_KEY, true);
    }

    public static void saveSTBStatus(String status) {
        SharedPreferences.Editor mEidtor = stbStatus.edit();
        mEidtor.putString("stb_status", status);
        mEidtor.commit();
    }

    /**
     * Returns "" when no status has been stored or the stored value is not a String.
     */
    public static String getStbStatus() {
        String stbstatus = "";
        try {
            stbstatus = stbStatus.getString("stb_status", "");
        } catch (Exception e) {
        }
        return stbstatus;
    }
}
