/*
 * Holds a heartbeat response as plain properties: whether the user account is usable, the interval
 * until the next call, version strings for channels, reminders, favourites, locks, bookmarks,
 * profiles, PVR, PPV, remote PVR and the program list, plus a parameters block, reminder contents
 * and named personal data versions. Accessor names do not follow one pattern, for example
 * getmStrChannelversion pairs with setStrChannelversion, so callers must use each exact name.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.ReminderContent;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;

import java.util.ArrayList;

/**
 * 类描述:心跳解析
 */
public class HeartBitRespData extends BaseRespData implements ResponseEntity
{

    /**
     * 序列化id
     */
    private static final long serialVersionUID = 1404741938997175097L;

    /**
     * monitor id
     */
    private String pid;

    /**
     * The reminder version accessors come before the field they read; the field is declared
     * further down.
     */
    public String getStrReminderversion()
    {
        return reminderversion;
    }

    public void setStrReminderversion(String reminderversion)
    {
        this.reminderversion = reminderversion;
    }

    /**
     * Each entry is a NamedParameter; this class only stores the list and does not interpret it.
     */
    private ArrayList<NamedParameter> personalDataVersions;

    public ArrayList<NamedParameter> getArrPersonalDataVersions()
    {
        return personalDataVersions;
    }

    public void setArrPersonalDataVersions(ArrayList<NamedParameter> personalDataVersions)
    {
        this.personalDataVersions = personalDataVersions;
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
     * 用户账号是否可用
     */
    private String uservalid;

    /**
     * 下次消息的时间间隔
     */
    private String nextcallinterval;

    /**
     * 频道信息版本号
     */
    private String channelversion;

    /**
     * 提醒版本号
     */
    private String reminderversion;

    /**
     * 返回可变参数
     */
    private ParametersResp parameters;

    /**
     * 提醒内容的数组
     */
    private ArrayList<ReminderContent> reminderContents;

    /**
     * The version values are kept as raw strings; nothing in this class compares or parses them.
     */
    private String favoversion;

    private String lockversion;

    private String bookmarkversion;

    private String profileversion;

    private String pvrversion;

    private String ppvversion;

    private String remotepvrversion;

    private String programListVersion;

    /**
     * Kept as a string, so any check of account validity is left to the caller.
     */
    public String getStrUservalid()
    {
        return uservalid;
    }

    public void setStrUservalid(String mStrUservalid)
    {
        this.uservalid = mStrUservalid;
    }

    /**
     * The interval stays a string; a caller needing a number must convert it and handle a null or
     * non-numeric value.
     */
    public String getStrNextcallinterval()
    {
        return nextcallinterval;
    }

    public void setStrNextcallinterval(String mStrNextcallinterval)
    {
        this.nextcallinterval = mStrNextcallinterval;
    }

    /**
     * Getter carries the m prefix while its setter does not.
     */
    public String getmStrChannelversion()
    {
        return channelversion;
    }

    public void setStrChannelversion(String mStrChannelversion)
    {
        this.channelversion = mStrChannelversion;
    }

    /**
     * Accessors say DataParameters but read and write the parameters field.
     */
    public ParametersResp getDataParameters()
    {
        return parameters;
    }

    public void setDataParameters(ParametersResp mDataParameters)
    {
        this.parameters = mDataParameters;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<ReminderContent> getArrReminderContents()
    {
        return reminderContents;
    }

    public void setArrReminderContents(ArrayList<ReminderContent> mArrReminderContents)
    {
        this.reminderContents = mArrReminderContents;
    }

    public String getmStrFavoversion()
    {
        return favoversion;
    }

    public void setmStrFavoversion(String mStrFavoversion)
    {
        this.favoversion = mStrFavoversion;
    }

    public String getmStrLockversion()
    {
        return lockversion;
    }

    public void setmStrLockversion(String mStrLockversion)
    {
        this.lockversion = mStrLockversion;
    }

    public String getmStrBookmarkversion()
    {
        return bookmarkversion;
    }

    public void setmStrBookmarkversion(String mStrBookmarkversion)
    {
        this.bookmarkversion = mStrBookmarkversion;
    }

    public String getmStrProfileversion()
    {
        return profileversion;
    }

    public void setmStrProfileversion(String mStrProfileversion)
    {
        this.profileversion = mStrProfileversion;
    }

    public String getmStrPvrversion()
    {
        return pvrversion;
    }

    public void setmStrPvrversion(String mStrPvrversion)
    {
        this.pvrversion = mStrPvrversion;
    }

    public String getmStrPpvversion()
    {
        return ppvversion;
    }

    public void setmStrPpvversion(String mStrPpvversion)
    {
        this.ppvversion = mStrPpvversion;
    }

    public String getmStrRemotepvrversion()
    {
        return remotepvrversion;
    }

    public void setmStrRemotepvrversion(String mStrRemotepvrversion)
    {
        this.remotepvrversion = mStrRemotepvrversion;
    }

    public String getmStrProgramListVersion()
    {
        return programListVersion;
    }

    /**
     * Last accessor pair; every version field here has a getter and setter with the mStr prefix.
     */
    public void setmStrProgramListVersion(String mStrProgramListVersion)
    {
        this.programListVersion = mStrProgramListVersion;
    }

}
