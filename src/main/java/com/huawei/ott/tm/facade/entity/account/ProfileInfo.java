/*
 * Holds one profile's settings as strings, plus an int bitmap and an email config object, fills
 * them from a key-value map or setters, and writes a subset back out as XML. The map constructor
 * copies twenty-seven entries by fixed keys, several of which differ in case or spelling from the
 * field names; the remaining fields stay null or 0 until their setters run. envelopSelf reads only
 * five fields, so data such as quota or channelids never reaches that XML. Subscriber.envelopSelf
 * nests this type's XML as its admin profile fragment.
 */
package com.huawei.ott.tm.facade.entity.account;

import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileInfo implements Serializable {

    private static final long serialVersionUID = 6071232625131505311L;

    private String id;

    private String name;

    private String introduce;

    private String password;

    private String quota;

    private String logourl;

    private String levels;

    private String categoryids;

    private String channelids;

    private String vasids;

    private String profiletype;

    private String hidemessage;

    private String template;

    private String lang;

    private String mobilePhone;

    private String reviceSMS;

    private String needSubscriberCnfmFlag;

    private String email;

    private String isDisplayInfoBar;

    private String channellistType;

    /**
     * The only object-typed field; neither the map constructor nor envelopSelf touches it, so it
     * is set and read only through setMdateEmailConfig and getMdateEmailConfig.
     */
    private EmailConfigData emailConfig;

    private String sendSMSForReminder;

    private String reminderInterval;

    private String leadTimeForSendReminder;

    private String deviceid;

    private String nationality;

    private String familyrole;

    private String loginName;

    private String subscriberId;

    private String profilePINEnable;

    private String birthday;

    private String receiveADType;

    private String purchaseEnable;

    private String parentState;

    /**
     * Defaults to 0; the map constructor never sets it, so only setMbitmap changes it.
     */
    private int mIntBitmap;

    private String multiscreenEnable;

    private String isonline;

    /**
     * QUERY_CURRENT and QUERY_ALL are the string codes "0" and "1"; ADMIN_PROFILE_TYPE also equals
     * "0", so equals() on a bare "0" cannot tell QUERY_CURRENT and ADMIN_PROFILE_TYPE apart.
     */
    public static final String QUERY_CURRENT = "0";

    public static final String QUERY_ALL = "1";

    public static final String ADMIN_PROFILE_TYPE = "0";

    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getmStrPurchaseEnable() {
        return purchaseEnable;
    }

    public void setmStrPurchaseEnable(String purchaseEnable) {
        this.purchaseEnable = purchaseEnable;
    }

    public String getmStrLoginName() {
        return loginName;
    }

    public void setmStrLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getmStrSubscriberId() {
        return subscriberId;
    }

    public void setmStrSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getmStrProfilePINEnable() {
        return profilePINEnable;
    }

    public void setmStrProfilePINEnable(String profilePINEnable) {
        this.profilePINEnable = profilePINEnable;
    }

    public String getmStrBirthday() {
        return birthday;
    }

    public void setmStrBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Leaves every string and emailConfig null and the bitmap 0, for filling through setters.
     */
    public ProfileInfo() {
    }

    /**
     * Each field is a plain HashMap lookup, so keys must match exactly, including case; a missing
     * key yields null and a null map throws NullPointerException. loginName, subscriberId,
     * profilePINEnable, birthday, purchaseEnable, isonline, emailConfig and the bitmap are not
     * read here.
     */
    public ProfileInfo(HashMap<String, String> paraValueMap) {
        this.id = paraValueMap.get("id");

        this.name = paraValueMap.get("name");

        this.introduce = paraValueMap.get("introduce");

        this.password = paraValueMap.get("password");

        this.quota = paraValueMap.get("quota");

        this.logourl = paraValueMap.get("logourl");
        this.levels = paraValueMap.get("levels");
        this.categoryids = paraValueMap.get("categoryids");
        this.channelids = paraValueMap.get("channelids");

        this.vasids = paraValueMap.get("vasids");
        this.profiletype = paraValueMap.get("profiletype");
        // The key is camel-case "hideMessage", while most keys below are all lower case, for
        // example "mobilephone" fills mobilePhone.
        this.hidemessage = paraValueMap.get("hideMessage");
        this.template = paraValueMap.get("template");

        this.lang = paraValueMap.get("lang");
        this.mobilePhone = paraValueMap.get("mobilephone");
        this.reviceSMS = paraValueMap.get("revicesms");
        this.needSubscriberCnfmFlag = paraValueMap.get("needsubscribercnfmflag");

        this.email = paraValueMap.get("email");
        this.isDisplayInfoBar = paraValueMap.get("isdisplayinfobar");
        this.channellistType = paraValueMap.get("channellisttype");
        // The key is "sensmsforreminder", matching the getter spelling getmStrSenSMSForReminder
        // rather than the field name.
        this.sendSMSForReminder = paraValueMap.get("sensmsforreminder");

        // reminderInterval is looked up in camel case, unlike its lower-case neighbours.
        this.reminderInterval = paraValueMap.get("reminderInterval");
        this.leadTimeForSendReminder = paraValueMap.get("leadtimeforsendreminder");
        this.deviceid = paraValueMap.get("deviceid");
        // The key is spelled "nationlity", as in the getter and setter; a map keyed "nationality"
        // leaves this field null.
        this.nationality = paraValueMap.get("nationlity");
        this.familyrole = paraValueMap.get("familyrole");

        this.multiscreenEnable = paraValueMap.get("multiscreenEnable");
        // String concatenation turns a null value into the text "null", so a missing key still
        // logs rather than failing.
        Logger.d("multiscreenEnable = " + multiscreenEnable);
    }

    public int getMbitmap() {
        return mIntBitmap;
    }

    /**
     * The accessor names spell it "Eable"; both read and write multiscreenEnable, the field the
     * constructor fills from key "multiscreenEnable".
     */
    public String getmMultiscreenEable() {
        return multiscreenEnable;
    }

    public void setmMultiscreenEable(String mMultiscreenEable) {
        this.multiscreenEnable = mMultiscreenEable;
    }

    public void setMbitmap(int mbitmap) {
        this.mIntBitmap = mbitmap;
    }

    public String getmStrId() {
        return id;
    }

    public String getmStrName() {
        return name;
    }

    public String getmStrIntroduce() {
        return introduce;
    }

    public String getmStrPassword() {
        return password;
    }

    public String getmStrQuota() {
        return quota;
    }

    public String getmStrLogourl() {
        return logourl;
    }

    public String getmStrLevels() {
        return levels;
    }

    public String getmStrCategoryids() {
        return categoryids;
    }

    public String getmStrChannelids() {
        return channelids;
    }

    public String getmStrVasids() {
        return vasids;
    }

    public String getmStrProfiletype() {
        return profiletype;
    }

    public String getmStrHideMessage() {
        return hidemessage;
    }

    public String getmStrTemplate() {
        return template;
    }

    public String getmStrLang() {
        return lang;
    }

    public String getmStrMobilePhone() {
        return mobilePhone;
    }

    public String getmStrReviceSMS() {
        return reviceSMS;
    }

    public String getmStrNeedSubscriberCnfmFlag() {
        return needSubscriberCnfmFlag;
    }

    public String getmStrEmail() {
        return email;
    }

    public String getmStrIsDisplayInfoBar() {
        return isDisplayInfoBar;
    }

    public String getmStrChannelListType() {
        return channellistType;
    }

    public EmailConfigData getMdateEmailConfig() {
        return emailConfig;
    }

    public String getmStrSenSMSForReminder() {
        return sendSMSForReminder;
    }

    public String getmStrReminderInterval() {
        return reminderInterval;
    }

    public String getmStrLeadTimeForSendReminder() {
        return leadTimeForSendReminder;
    }

    public String getmStrDeviceId() {
        return deviceid;
    }

    public String getmStrNationlity() {
        return nationality;
    }

    public String getmStrFamilyRole() {
        return familyrole;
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

    public void setmStrPassword(String mStrPassword) {
        this.password = mStrPassword;
    }

    public void setmStrQuota(String mStrQuota) {
        this.quota = mStrQuota;
    }

    public void setmStrLogourl(String mStrLogourl) {
        this.logourl = mStrLogourl;
    }

    public void setmStrLevels(String mStrLevels) {
        this.levels = mStrLevels;
    }

    public void setmStrCategoryids(String mStrCategoryids) {
        this.categoryids = mStrCategoryids;
    }

    public void setmStrChannelids(String mStrChannelids) {
        this.channelids = mStrChannelids;
    }

    public void setmStrVasids(String mStrVasids) {
        this.vasids = mStrVasids;
    }

    public void setmStrProfiletype(String mStrProfiletype) {
        this.profiletype = mStrProfiletype;
    }

    public void setmStrHideMessage(String mStrHideMessage) {
        this.hidemessage = mStrHideMessage;
    }

    public void setmStrTemplate(String mStrTemplate) {
        this.template = mStrTemplate;
    }

    public void setmStrLang(String mStrLang) {
        this.lang = mStrLang;
    }

    public void setmStrMobilePhone(String mStrMobilePhone) {
        this.mobilePhone = mStrMobilePhone;
    }

    public void setmStrReviceSMS(String mStrReviceSMS) {
        this.reviceSMS = mStrReviceSMS;
    }

    public void setmStrNeedSubscriberCnfmFlag(String mStrNeedSubscriberCnfmFlag) {
        this.needSubscriberCnfmFlag = mStrNeedSubscriberCnfmFlag;
    }

    public void setmStrEmail(String mStrEmail) {
        this.email = mStrEmail;
    }

    public void setmStrIsDisplayInfoBar(String mStrIsDisplayInfoBar) {
        this.isDisplayInfoBar = mStrIsDisplayInfoBar;
    }

    public void setmStrChannelListType(String mStrChannelListType) {
        this.channellistType = mStrChannelListType;
    }

    public void setMdateEmailConfig(EmailConfigData mdateEmailConfig) {
        this.emailConfig = mdateEmailConfig;
    }

    public void setmStrSenSMSForReminder(String mStrSenSMSForReminder) {
        this.sendSMSForReminder = mStrSenSMSForReminder;
    }

    public void setmStrReminderInterval(String mStrReminderInterval) {
        this.reminderInterval = mStrReminderInterval;
    }

    public void setmStrLeadTimeForSendReminder(String mStrLeadTimeForSendReminder) {
        this.leadTimeForSendReminder = mStrLeadTimeForSendReminder;
    }

    public void setmStrDeviceId(String mStrDeviceId) {
        this.deviceid = mStrDeviceId;
    }

    public void setmStrNationlity(String mStrNationlity) {
        this.nationality = mStrNationlity;
    }

    public void setmStrFamilyRole(String mStrFamilyRole) {
        this.familyrole = mStrFamilyRole;
    }

    /**
     * Builds an adminProfile XML fragment with one child per non-null field among password,
     * loginName, mobilePhone, email and birthday, always in that order, each line ending in CRLF.
     * Every value goes through StringUtil.translation before it is appended. An empty string is
     * not null, so it still emits an empty element.
     */
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<adminProfile>\r\n");

        // Parameters of node body
        if (password != null) {
            message.append("<password>");
            message.append(StringUtil.translation(password));
            message.append("</password>\r\n");
        }

        if (loginName != null) {
            message.append("<loginName>");
            message.append(StringUtil.translation(loginName));
            message.append("</loginName>\r\n");
        }

        if (mobilePhone != null) {
            message.append("<mobilePhone>");
            message.append(StringUtil.translation(mobilePhone));
            message.append("</mobilePhone>\r\n");
        }

        if (email != null) {
            message.append("<email>");
            message.append(StringUtil.translation(email));
            message.append("</email>\r\n");
        }

        // loginName and birthday come only from their setters, because the map constructor never
        // fills them, so a profile built only from a map emits at most password, mobilePhone and
        // email.
        if (birthday != null) {
            message.append("<birthday>");
            message.append(StringUtil.translation(birthday));
            message.append("</birthday>\r\n");
        }

        // Example: with only email set to x, the result is "<adminProfile>\r\n<email>" plus
        // translation(x) plus "</email>\r\n</adminProfile>\r\n"; with all five null it is just the
        // opening and closing tags.
        message.append("</adminProfile>\r\n");
        return message.toString();
    }

}
