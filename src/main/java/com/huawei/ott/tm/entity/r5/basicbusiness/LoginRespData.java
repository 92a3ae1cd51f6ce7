/*
 * Holds a login response as plain properties: return code, monitor id, token, encryption type,
 * platform code, EPG address and its HTTPS form, platform version, certificate download address
 * and directory, and upgrade addresses. Accessors mix prefixes (Str, m, none), so each is called
 * by its exact name, such as getStrEpgurl beside getmEpghttpsurl.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * 类描述:登录返回的结果
 */
public class LoginRespData extends BaseRespData implements ResponseEntity
{

    /**
     * Serial ID
     */
    private static final long serialVersionUID = -3373394738153393189L;

    /**
     * 返回结果
     */
    private String retcode;

    /**
     * 返回信息
     */
    private String retmsg;

    /**
     * These accessors come before the field they read; rootCerPath is declared further down.
     */
    public String getRootCerPath()
    {
        return rootCerPath;
    }

    public void setRootCerPath(String rootCerPath)
    {
        this.rootCerPath = rootCerPath;
    }

    /**
     * monitor ID
     */
    private String pid;

    /**
     * The token is stored exactly as received; nothing here decrypts or checks it.
     */
    private String enctytoken;

    /**
     * 加密方式
     */
    private String encryptiontype;

    /**
     * 平台代码
     */
    private String platformcode;

    /**
     * epg地址
     */
    private String epgurl;

    /**
     * 平台版本
     */
    private String version;

    /**
     * epg地址https地址
     */
    private String epghttpsurl;

    /**
     * 证书下载地址
     */
    private String rootCerAddr;

    /**
     * 证书下载的一级目录
     */
    private String rootCerPath;

    /**
     * 升级地址
     */
    private String upgAddr4OTT;

    /**
     * 升级地址
     */
    private String upgAddr4IPTV;

    /**
     * The return code stays a string, so callers compare it as text.
     */
    public String getStrRetcode()
    {
        return retcode;
    }

    public void setStrRetcode(String mStrRetcode)
    {
        this.retcode = mStrRetcode;
    }

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * Getter and setter for enctytoken use the Str prefix, unlike the certificate and HTTPS
     * accessors below.
     */
    public String getStrEnctytoken()
    {
        return enctytoken;
    }

    public void setStrEnctytoken(String mStrEnctytoken)
    {
        this.enctytoken = mStrEnctytoken;
    }

    public String getStrEncryptiontype()
    {
        return encryptiontype;
    }

    public void setStrEncryptiontype(String mStrEncryptiontype)
    {
        this.encryptiontype = mStrEncryptiontype;
    }

    public String getStrPlatformcode()
    {
        return platformcode;
    }

    public void setStrPlatformcode(String mStrPlatformcode)
    {
        this.platformcode = mStrPlatformcode;
    }

    public String getStrEpgurl()
    {
        return epgurl;
    }

    public void setStrEpgurl(String mStrEpgurl)
    {
        this.epgurl = mStrEpgurl;
    }

    public String getStrVersion()
    {
        return version;
    }

    public void setStrVersion(String mStrVersion)
    {
        this.version = mStrVersion;
    }

    /**
     * This pair uses the m prefix although the field is named epghttpsurl.
     */
    public String getmEpghttpsurl()
    {
        return epghttpsurl;
    }

    public void setmEpghttpsurl(String mEpghttpsurl)
    {
        this.epghttpsurl = mEpghttpsurl;
    }

    /**
     * Returns the certificate download address; the directory in rootCerPath has its own accessors
     * above.
     */
    public String getmRootCerAddr()
    {
        return rootCerAddr;
    }

    public void setmRootCerAddr(String mRootCerAddr)
    {
        this.rootCerAddr = mRootCerAddr;
    }

    /**
     * This getter and setter cover only the OTT upgrade address.
     */
    public String getUpgAddr4OTT()
    {
        return upgAddr4OTT;
    }

    public void setUpgAddr4OTT(String upgAddr4OTT)
    {
        this.upgAddr4OTT = upgAddr4OTT;
    }

}
