package com.huawei.ott.tm.entity.r5.multiprofile;
import com.huawei.ott.tm.utils.StringUtil;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.facade.entity.account.EmailConfigData;

/**
 * Request data for add Profile command.
 * 
 */
public class AddProfileReqData implements RequestEntity
{
    private static final long serialVersionUID = 595382835731141832L;

    /**
     * Every value is kept as a String, including flags, quota, levels and reminder timings.
     * Nothing is parsed or range-checked here, so the format of each value is the caller's
     * concern.
     */
    private String mStrName;
    private String mStrIntroduce;
    private String mStrPassword;
    private String mStrQuota;
    private String mStrLogourl;
    private String mStrLevels;
    private String mStrProfileId;
    private String mStrIdentityId;
    private String mStrHideMessage;
    private String mStrTemplate;

    /**
     * The language and the fields below it can be set and read. Only the fields appended in
     * envelopSelf reach the request text, so setting any other field leaves the message unchanged.
     */
    private String mStrLang;

    private String mStrMobilePhone;
    private String mStrReviceSMS;
    private String mStrNeedSubscriberCnfmFlag;
    private String mStrEmail;
    private String mStrIsDisplayInfoBar;
    private String mStrChannellistType;
    private String mStrReceiveADType;
    private String mStrBirthday;
    private String mStrSendSMSForReminder;
    private String mStrReminderInterval;
    private String mStrLeadTimeForSendReminder;
    private String mStrNationality;

    /**
     * The field is spelled mMultiscreenEnable, but its accessors are getmMultiscreenEable and
     * setmMultiscreenEable. It is written to the message as multiscreenEnable.
     */
    private String mMultiscreenEnable;

    /**
     * Get multiple screen enable.
     * 
     * @return the flag.
     */
    public String getmMultiscreenEable()
    {
        return mMultiscreenEnable;
    }

    /**
     * Set multiple screen enable flag.
     * 
     * @param mMultiscreenEable
     *            flag
     */
    public void setmMultiscreenEable(String mMultiscreenEable)
    {
        this.mMultiscreenEnable = mMultiscreenEable;
    }

    /**
     * Package-private and set through setEmailConfig, while the getter is getmEmailConfig.
     * envelopSelf does not write this object.
     */
    EmailConfigData mEmailConfig;

    /**
     * Get the profile name.
     * 
     * @return profile name.
     */
    public String getStrName()
    {
        return mStrName;
    }

    /**
     * Get the simple introduction string.
     * 
     * @return introduction,
     */
    public String getStrIntroduce()
    {
        return mStrIntroduce;
    }

    /**
     * Get password.
     * 
     * @return password
     */
    public String getStrPassword()
    {
        return mStrPassword;
    }

    /**
     * Get the quota.
     * 
     * @return quota.
     */
    public String getStrQuota()
    {
        return mStrQuota;
    }

    /**
     * Get logo url.
     * @return logo url.
     */
    public String getStrLogourl()
    {
        return mStrLogourl;
    }
    /**
     * Get levels.
     * @return levels
     */
    public String getStrLevels()
    {
        return mStrLevels;
    }

    /**
     * Get profile ID.
     * @return profile id
     */
    public String getStrProfileId()
    {
        return mStrProfileId;
    }
    /**
     * Get identity ID.
     * @return identity id
     */
    public String getStrIdentityId()
    {
        return mStrIdentityId;
    }
    /**
     * Get hide messages.
     * @return hide message flag
     */
    public String getStrHideMessage()
    {
        return mStrHideMessage;
    }
    /**
     * Get template
     * @return template
     */
    public String getStrTemplate()
    {
        return mStrTemplate;
    }
    /**
     * Get language.
     * @return language
     */
    public String getStrLang()
    {
        return mStrLang;
    }
    /**
     * Get mobile phone number.
     * @return mobile phone number.
     */
    public String getStrMobilePhone()
    {
        return mStrMobilePhone;
    }
    /**
     * Get receive SMS.
     * @return receive SMS.
     */
    public String getStrReviceSMS()
    {
        return mStrReviceSMS;
    }
    /**
     * Get need subscriber confirm flag.
     * @return need subscriber confirm flag.
     */
    public String getStrNeedSubscriberCnfmFlag()
    {
        return mStrNeedSubscriberCnfmFlag;
    }
    /**
     * Get email.
     * @return email.
     */
    public String getStrEmail()
    {
        return mStrEmail;
    }
    /**
     * Get display info bar fag
     * @return display info bar flag.
     */
    public String getStrIsDisplayInfoBar()
    {
        return mStrIsDisplayInfoBar;
    }
    /**
     * Get channel list type
     * @return channel list type
     */
    public String getStrChannellistType()
    {
        return mStrChannellistType;
    }
    /**
     * Get email configuration data
     * @return EmailConfigData
     */
    public EmailConfigData getmEmailConfig()
    {
        return mEmailConfig;
    }
    /**
     * Get receive AD type
     * @return receive AD type
     */
    public String getStrReceiveADType()
    {
        return mStrReceiveADType;
    }
    /**
     * Get birthday
     * @return birthday
     */
    public String getStrBirthday()
    {
        return mStrBirthday;
    }
    /**
     * Get send SMS for Reminder
     * @return SMS for Reminder
     */
    public String getStrSendSMSForReminder()
    {
        return mStrSendSMSForReminder;
    }
    /**
     * Get reminder interval
     * @return reminder interval
     */
    public String getStrReminderInterval()
    {
        return mStrReminderInterval;
    }
    /**
     * Get Lead time for send reminder
     * @return lead time for send reminder
     */
    public String getStrLeadTimeForSendReminder()
    {
        return mStrLeadTimeForSendReminder;
    }
    /**
     * Get nationality
     * @return nationality
     */
    public String getStrNationality()
    {
        return mStrNationality;
    }

    /**
     * Set the profile name.
     * 
     * @param mStrName
     *            profile name
     */
    public void setStrName(String mStrName)
    {
        this.mStrName = mStrName;
    }

    /**
     * Set the simple introduction string
     * 
     * @param mStrIntroduce introduction string.
     */
    public void setStrIntroduce(String mStrIntroduce)
    {
        this.mStrIntroduce = mStrIntroduce;
    }

    /**
     * Set password
     * 
     * @param mStrPassword
     *            password.
     */
    public void setStrPassword(String mStrPassword)
    {
        this.mStrPassword = mStrPassword;
    }

    /**
     * Set quota.
     * 
     * @param mStrQuota
     *            quota
     */
    public void setStrQuota(String mStrQuota)
    {
        this.mStrQuota = mStrQuota;
    }

    /**
     * Set logo url.
     * 
     * @param mStrLogourl
     *            logo url
     */
    public void setStrLogourl(String mStrLogourl)
    {
        this.mStrLogourl = mStrLogourl;
    }

    /**
     * Set levels.
     * 
     * @param mStrLevels
     *            levels
     */
    public void setStrLevels(String mStrLevels)
    {
        this.mStrLevels = mStrLevels;
    }

    /**
     * Set profile ID.
     * 
     * @param mStrProfileId
     *            profile ID.
     */
    public void setStrProfileId(String mStrProfileId)
    {
        this.mStrProfileId = mStrProfileId;
    }

    /**
     * Set identity ID.
     * 
     * @param mStrIdentityId
     *            identity ID.
     */
    public void setStrIdentityId(String mStrIdentityId)
    {
        this.mStrIdentityId = mStrIdentityId;
    }

    /**
     * Set hide messages.
     * 
     * @param mStrHideMessage
     *            hide messages
     */
    public void setStrHideMessage(String mStrHideMessage)
    {
        this.mStrHideMessage = mStrHideMessage;
    }

    /**
     * Set template.
     * 
     * @param mStrTemplate
     *            template.
     */
    public void setStrTemplate(String mStrTemplate)
    {
        this.mStrTemplate = mStrTemplate;
    }

    /**
     * Set language.
     * 
     * @param mStrLang
     *            language
     */
    public void setStrLang(String mStrLang)
    {
        this.mStrLang = mStrLang;
    }

    /**
     * Set mobile phone number.
     * 
     * @param mStrMobilePhone
     *            mobile phone number
     */
    public void setStrMobilePhone(String mStrMobilePhone)
    {
        this.mStrMobilePhone = mStrMobilePhone;
    }

    /**
     * Set receive SMS.
     * 
     * @param mStrReviceSMS
     *            receive SMS.
     */
    public void setStrReviceSMS(String mStrReviceSMS)
    {
        this.mStrReviceSMS = mStrReviceSMS;
    }

    /**
     * Set need subscriber confirm flag.
     * 
     * @param mStrNeedSubscriberCnfmFlag
     *            confirm flag
     */
    public void setStrNeedSubscriberCnfmFlag(String mStrNeedSubscriberCnfmFlag)
    {
        this.mStrNeedSubscriberCnfmFlag = mStrNeedSubscriberCnfmFlag;
    }

    /**
     * Set email.
     * 
     * @param mStrEmail email
     */
    public void setStrEmail(String mStrEmail)
    {
        this.mStrEmail = mStrEmail;
    }

    /**
     * Set display info bar flag.
     * 
     * @param mStrIsDisplayInfoBar
     *            display info bar flag
     */
    public void setStrIsDisplayInfoBar(String mStrIsDisplayInfoBar)
    {
        this.mStrIsDisplayInfoBar = mStrIsDisplayInfoBar;
    }

    /**
     * Set channel list type.
     * 
     * @param mStrChannellistType
     *            channel list type
     */
    public void setStrChannellistType(String mStrChannellistType)
    {
        this.mStrChannellistType = mStrChannellistType;
    }

    /**
     * Set email configuration data.
     * 
     * @param mEmailConfig
     *            email configuration data.
     */
    public void setEmailConfig(EmailConfigData mEmailConfig)
    {
        this.mEmailConfig = mEmailConfig;
    }

    /**
     * Set receive AD type.
     * 
     * @param mStrReceiveADType
     *            receive AD type.
     */
    public void setStrReceiveADType(String mStrReceiveADType)
    {
        this.mStrReceiveADType = mStrReceiveADType;
    }

    /**
     * Set birthday.
     * 
     * @param mStrBirthday
     *            birthday
     */
    public void setStrBirthday(String mStrBirthday)
    {
        this.mStrBirthday = mStrBirthday;
    }

    /**
     * Set send SMS for reminder.
     * 
     * @param mStrSendSMSForReminder
     *            send SMS for reminder
     */
    public void setStrSendSMSForReminder(String mStrSendSMSForReminder)
    {
        this.mStrSendSMSForReminder = mStrSendSMSForReminder;
    }

    /**
     * Set reminder interval.
     * 
     * @param mStrReminderInterval
     *            reminder interval.
     */
    public void setStrReminderInterval(String mStrReminderInterval)
    {
        this.mStrReminderInterval = mStrReminderInterval;
    }

    /**
     * Set a lead time for send reminder.
     * 
     * @param mStrLeadTimeForSendReminder
     *            lead time for send reminder
     */
    public void setStrLeadTimeForSendReminder(String mStrLeadTimeForSendReminder)
    {
        this.mStrLeadTimeForSendReminder = mStrLeadTimeForSendReminder;
    }

    /**
     * Set the nationality.
     * @param mStrNationality the nationality
     */
    public void setStrNationality(String mStrNationality)
    {
        this.mStrNationality = mStrNationality;
    }

    @Override
    public String envelopSelf()
    {
        // The element order is fixed by this method: name, introduce, password, quota, logourl,
        // levels, multiscreenEnable, reminderInterval, leadTimeForSendReminder. A field added to
        // the message has to be placed where the receiver expects it.
        StringBuilder strMessage = new StringBuilder();
        strMessage.append("<AddProfileReq>\r\n");

        // name is the only element always present. A null name is appended as the text "null"
        // rather than being left out.
        strMessage.append("<name>");

        strMessage.append(StringUtil.translation(mStrName));

        strMessage.append("</name>\r\n");
        // Each optional element is skipped only when its field is null. An empty string is still
        // written, for example "<introduce></introduce>".
        if (mStrIntroduce != null)
        {
            strMessage.append("<introduce>");

            strMessage.append(StringUtil.translation(mStrIntroduce));

            strMessage.append("</introduce>\r\n");
        }
        // A non-null password goes into the message text exactly as given, with no change made by
        // this method.
        if (mStrPassword != null)
        {
            strMessage.append("<password>");

            strMessage.append(mStrPassword);

            strMessage.append("</password>\r\n");
        }

        if (mStrQuota != null)
        {
            strMessage.append("<quota>");

            strMessage.append(mStrQuota);

            strMessage.append("</quota>\r\n");
        }
        if (mStrLogourl != null)
        {
            strMessage.append("<logourl>");

            strMessage.append(mStrLogourl);

            strMessage.append("</logourl>\r\n");
        }

        if (mStrLevels != null)
        {
            strMessage.append("<levels>");

            strMessage.append(mStrLevels);

            strMessage.append("</levels>\r\n");
        }
        
        // multiscreenEnable sits between levels and the reminder elements. Moving this block
        // changes the element order in the output.
        if (mMultiscreenEnable != null)
        {
            strMessage.append("<multiscreenEnable>");

            strMessage.append(mMultiscreenEnable);

            strMessage.append("</multiscreenEnable>\r\n");
        }

        // The reminder interval and lead time are written as given. Whether they are numeric is
        // not checked here.
        if (mStrReminderInterval != null)
        {
            strMessage.append("<reminderInterval>");
            strMessage.append(mStrReminderInterval);
            strMessage.append("</reminderInterval>\r\n");
        }
        if (mStrLeadTimeForSendReminder != null)
        {
            strMessage.append("<leadTimeForSendReminder>");
            strMessage.append(mStrLeadTimeForSendReminder);
            strMessage.append("</leadTimeForSendReminder>\r\n");
        }

        // The closing tag has no trailing CRLF, unlike the child element lines above it.
        strMessage.append("</AddProfileReq>");
        return strMessage.toString();
    }

}
