/*
 * Holds the values of an authentication response through get/set pairs that only store and return
 * what they receive. Accessor names do not follow the field names: most add a Str or Int prefix
 * (getStrRetcode reads retcode), and a few rename outright (getCaInfoData reads ca,
 * getDataParameters reads parameters, getArrUsers reads users). No method checks or converts
 * values, so unset String and object fields stay null and unset int fields stay 0.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.account.UserIdentity;

import java.util.ArrayList;

public class AuthenticateRespData extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 5674965513016028203L;
    /**
     * Kept as a String, so callers compare return codes as text, not as numbers.
     */
    private String retcode;
    private String retmsg;
    private String loginName;
    private String pid;
    private String dstTime;
    private String deviceId;
    private String profileId;
    /**
     * upgradedomain, mgmtdomain and ntpdomain each pair with a backup field that is set and read
     * through separate accessors.
     */
    private String upgradedomain;
    private String upgradedomainbackup;
    private String mgmtdomain;
    private String mgmtdomainbackup;
    private String ntpdomain;
    private String ntpdomainbackup;
    /**
     * areaid, templatename, usergroup and packageid share their names with optional tags that
     * AuthenticateReqData.envelopSelf sends.
     */
    private String areaid;
    private String templatename;
    private String usergroup;
    private String packageid;
    private String subnetId;
    private String bossID;
    private String epgurl;
    private String transportprotocol;
    /**
     * Nested response object, null until setCaInfoData is called.
     */
    private CAInfoResp ca;
    private ParametersResp parameters;
    /**
     * setArrUsers stores the caller's list itself, so later changes to that list are visible
     * through getArrUsers.
     */
    private ArrayList<UserIdentity> users;
    /**
     * currenttime is stored as text and is never parsed here.
     */
    private String currenttime;
    private String sessionid;
    /**
     * These int counters read 0 both when the value was 0 and when no setter ran, so the two cases
     * cannot be told apart here.
     */
    private int lockedNum;
    private int waitUnLockTime;
    private int remainLockedNum;
    private String needSignEULA;
    private String pwdResetTime;
    /**
     * isFirstLogin and paymentType are ints, while flags such as isTriplePlay and needSignEULA are
     * Strings; test each with the matching type.
     */
    private int isFirstLogin;
    private int paymentType;
    private String isTriplePlay;
    private String fccIP;
    private String defaultProfile;
    private String STBRCUsubscribed;
    /**
     * userID, loginName, deviceId and profileId are separate fields with their own accessors, and
     * setting one leaves the others unchanged.
     */
    private String userID;
    private String loginOccasion;

    private int bandwidth;

    private String timezone;

    private String dsmdomain;
    private String dsmdomainbackup;

    public void setStrLoginName(String mLoginName)
    {
        this.loginName = mLoginName;
    }

    public String getStrLoginName()
    {
        return this.loginName;
    }

    public String getStrDeviceId()
    {
        return deviceId;
    }

    public void setStrDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getStrProfileId()
    {
        return profileId;
    }

    public void setStrProfileId(String profileId)
    {
        this.profileId = profileId;
    }

    public String getStrNeedSignEULA()
    {
        return needSignEULA;
    }

    public void setStrNeedSignEULA(String needSignEULA)
    {
        this.needSignEULA = needSignEULA;
    }

    public String getStrPwdResetTime()
    {
        return pwdResetTime;
    }

    public void setStrPwdResetTime(String pwdResetTime)
    {
        this.pwdResetTime = pwdResetTime;
    }

    /**
     * Unlike most accessors here, getPid and setPid use the field name without a type prefix.
     */
    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    public int getIntLockedNum()
    {
        return lockedNum;
    }

    public void setIntLockedNum(int mIntLockedNum)
    {
        this.lockedNum = mIntLockedNum;
    }

    public int getIntWaitUnLockTime()
    {
        return waitUnLockTime;
    }

    public void setIntWaitUnLockTime(int mIntWaitUnLockTime)
    {
        this.waitUnLockTime = mIntWaitUnLockTime;
    }

    public int getIntRemainLockedNum()
    {
        return remainLockedNum;
    }

    public void setIntRemainLockedNum(int mIntRemainLockedNum)
    {
        this.remainLockedNum = mIntRemainLockedNum;
    }

    /**
     * Returns an int, not a boolean; whatever int was set is returned unchanged.
     */
    public int getIsFirstLogin()
    {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin)
    {
        this.isFirstLogin = isFirstLogin;
    }

    public int getIntPaymentType()
    {
        return paymentType;
    }

    public void setIntPaymentType(int mIntPaymentType)
    {
        this.paymentType = mIntPaymentType;
    }

    public String getStrRetcode()
    {
        return retcode;
    }

    public void setStrRetcode(String mStrRetcode)
    {
        this.retcode = mStrRetcode;
    }

    public String getStrUpgradedomain()
    {
        return upgradedomain;
    }

    public void setStrUpgradedomain(String mStrUpgradedomain)
    {
        this.upgradedomain = mStrUpgradedomain;
    }

    public String getStrUpgradedomainbackup()
    {
        return upgradedomainbackup;
    }

    public void setStrUpgradedomainbackup(String mStrUpgradedomainbackup)
    {
        this.upgradedomainbackup = mStrUpgradedomainbackup;
    }

    public String getStrMgmtdomain()
    {
        return mgmtdomain;
    }

    public void setStrMgmtdomain(String mStrMgmtdomain)
    {
        this.mgmtdomain = mStrMgmtdomain;
    }

    public String getStrMgmtdomainbackup()
    {
        return mgmtdomainbackup;
    }

    public void setStrMgmtdomainbackup(String mStrMgmtdomainbackup)
    {
        this.mgmtdomainbackup = mStrMgmtdomainbackup;
    }

    public String getStrNtpdomain()
    {
        return ntpdomain;
    }

    public void setStrNtpdomain(String mStrNtpdomain)
    {
        this.ntpdomain = mStrNtpdomain;
    }

    public String getStrNtpdomainbackup()
    {
        return ntpdomainbackup;
    }

    public void setStrNtpdomainbackup(String mStrNtpdomainbackup)
    {
        this.ntpdomainbackup = mStrNtpdomainbackup;
    }

    public String getStrAreaid()
    {
        return areaid;
    }

    public void setStrAreaid(String mStrAreaid)
    {
        this.areaid = mStrAreaid;
    }

    public String getStrTemplatename()
    {
        return templatename;
    }

    public void setStrTemplatename(String mStrTemplatename)
    {
        this.templatename = mStrTemplatename;
    }

    public String getStrUsergroup()
    {
        return usergroup;
    }

    public void setStrUsergroup(String mStrUsergroup)
    {
        this.usergroup = mStrUsergroup;
    }

    public String getStrPackageid()
    {
        return packageid;
    }

    public void setStrPackageid(String mStrPackageid)
    {
        this.packageid = mStrPackageid;
    }

    /**
     * The field here is bossID, while AuthenticateReqData spells its field bossId and sends it in
     * a bossID tag.
     */
    public String getSubnetId()
    {
        return subnetId;
    }

    public void setSubnetId(String subnetId)
    {
        this.subnetId = subnetId;
    }

    public String getBossID()
    {
        return bossID;
    }

    public void setBossID(String bossID)
    {
        this.bossID = bossID;
    }

    public String getStrEpgurl()
    {
        return epgurl;
    }

    public void setStrEpgurl(String mStrEpgurl)
    {
        this.epgurl = mStrEpgurl;
    }

    public String getStrTransportprotocol()
    {
        return transportprotocol;
    }

    public void setStrTransportprotocol(String mStrTransportprotocol)
    {
        this.transportprotocol = mStrTransportprotocol;
    }

    public CAInfoResp getCaInfoData()
    {
        return ca;
    }

    public void setCaInfoData(CAInfoResp mDataCa)
    {
        this.ca = mDataCa;
    }

    public String getStrSessionid()
    {
        return sessionid;
    }

    public void setStrSessionid(String mStrSessionid)
    {
        this.sessionid = mStrSessionid;
    }

    public String getStrCurrenttime()
    {
        return currenttime;
    }

    public void setStrCurrenttime(String mStrCurrenttime)
    {
        this.currenttime = mStrCurrenttime;
    }

    public ParametersResp getDataParameters()
    {
        return parameters;
    }

    /**
     * Stores the given ParametersResp reference without a copy, as the other object setters do.
     */
    public void setDataParameters(ParametersResp mDataParameters)
    {
        this.parameters = mDataParameters;
    }

    public ArrayList<UserIdentity> getArrUsers()
    {
        return users;
    }

    public void setArrUsers(ArrayList<UserIdentity> arrUsers)
    {
        this.users = arrUsers;
    }

    public String getStrIsTriplePlay()
    {
        return isTriplePlay;
    }

    public void setStrIsTriplePlay(String mStrIsTriplePlay)
    {
        this.isTriplePlay = mStrIsTriplePlay;
    }

    public String getStrFccIP()
    {
        return fccIP;
    }

    public void setStrFccIP(String mStrFccIP)
    {
        this.fccIP = mStrFccIP;
    }

    public String getStrDefaultProfile()
    {
        return defaultProfile;
    }

    public void setStrDefaultProfile(String mStrDefaultProfile)
    {
        this.defaultProfile = mStrDefaultProfile;
    }

    public String getStrSTBRCUsubscribed()
    {
        return STBRCUsubscribed;
    }

    public void setStrSTBRCUsubscribed(String mStrSTBRCUsubscribed)
    {
        this.STBRCUsubscribed = mStrSTBRCUsubscribed;
    }

    public String getStrUserID()
    {
        return userID;
    }

    public void setStrUserID(String mStrUserID)
    {
        this.userID = mStrUserID;
    }

    public String getStrLoginOccasion()
    {
        return loginOccasion;
    }

    public void setStrLoginOccasion(String mStrLoginOccasion)
    {
        this.loginOccasion = mStrLoginOccasion;
    }
}
