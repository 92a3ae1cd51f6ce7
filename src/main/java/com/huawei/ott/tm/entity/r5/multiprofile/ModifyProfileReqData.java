/*
 * Holds the fields of a profile-modification request and turns them into a ModifyProfileReq XML
 * message in envelopSelf. Callers fill the object through the eight-argument constructor or the
 * setters, then call envelopSelf. envelopSelf always writes the id element, and writes each of ten
 * further elements only when its field is non-null. Every value it writes first goes through the
 * private escapeXml helper, so markup characters in user input become entities instead of being
 * read as structure. The getters and setters only read and write fields and do no checking or
 * conversion.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;
import com.huawei.ott.tm.facade.entity.account.EmailConfigData;

public class ModifyProfileReqData implements RequestEntity
{
    private static final long serialVersionUID = -5050473313739563337L;  
    /**
     * Profile id. It is the one element envelopSelf writes with no null check, and the
     * eight-argument constructor leaves it unset, so it should be given through setStrId before a
     * message is built.
     */
    private String mStrId;   
    private String mStrName;   
    private String mStrIntroduce;   
    private String mStrPassword;  
    private String mStrQuota;   
    private String mStrLogourl;   
    private String mStrLevels;  
    private String mMultiscreenEable;//是否启用多屏
    private String mStrLang;   
    private String mStrTemplate;  
    private String mStrHideMessage;
    private String mStrMobilePhone;
    private String mStrReviceSMS;
    private String mStrNeedSubscriberCnfmFlag;
    private String mStrEmail;
    private String mStrIsDisplayInfoBar;
    private String mStrChannellistType;
    EmailConfigData mEmailConfig;
    private String mStrReceiveADType;
    private String mStrBirthday;
    private String mStrSendSMSForReminder;
    private String mStrReminderInterval;
    private String mStrLeadTimeForSendReminder;
    private String mStrDeviceid;
    private String mStrNationality;
    
    
    /**
     * Leaves every field null, so envelopSelf on a fresh object writes only the id element between
     * the enclosing tags.
     */
    public ModifyProfileReqData()
    {
    }
    
    /**
     * Reads the multiscreen flag that envelopSelf emits as the multiscreenEnable element. This
     * accessor pair keeps the field's m prefix in its name, unlike the getStr and setStr pairs
     * further down.
     */
    public String getmMultiscreenEable()
    {
        return mMultiscreenEable;
    }

    public void setmMultiscreenEable(String mMultiscreenEable)
    {
        this.mMultiscreenEable = mMultiscreenEable;
    }

    /**
     * 构造方法
     * @param mStrName 名称
     * @param mStrIntroduce  简介
     * @param mStrPassword   //密码
     * @param mStrQuota     //配额
     * @param mStrLogourl  //图标
     * @param mStrLevels //等级
     * @param mStrMultiscreenEanble //多屏
     * @param mStrLang     //语言
     */
    public ModifyProfileReqData(String mStrName, String mStrIntroduce,
            String mStrPassword, String mStrQuota, String mStrLogourl,
            String mStrLevels, String mStrMultiscreenEanble, String mStrLang)
    {
        // Fills eight request fields in one call, and the multiscreen argument lands in
        // mMultiscreenEable. The id, the reminder fields and the rest stay null until their
        // setters run, so envelopSelf omits the reminder elements for an object built only this
        // way.
        super();
        this.mStrName = mStrName;
        this.mStrIntroduce = mStrIntroduce;
        this.mStrPassword = mStrPassword;
        this.mStrQuota = mStrQuota;
        this.mStrLogourl = mStrLogourl;
        this.mStrLevels = mStrLevels;
        this.mMultiscreenEable = mStrMultiscreenEanble;
        this.mStrLang = mStrLang;
    }
    
    public String getStrId()
    {
        return mStrId;
    }

    public String getStrName()
    {
        return mStrName;
    }

    public String getStrIntroduce()
    {
        return mStrIntroduce;
    }

    public String getStrPassword()
    {
        return mStrPassword;
    }

    public String getStrQuota()
    {
        return mStrQuota;
    }

    public String getStrLogourl()
    {
        return mStrLogourl;
    }

    public String getStrLevels()
    {
        return mStrLevels;
    }

    public String getStrHideMessage()
    {
        return mStrHideMessage;
    }

    public String getStrTemplate()
    {
        return mStrTemplate;
    }

    public String getStrLang()
    {
        return mStrLang;
    }

    public String getStrMobilePhone()
    {
        return mStrMobilePhone;
    }

    public String getStrReviceSMS()
    {
        return mStrReviceSMS;
    }

    public String getStrNeedSubscriberCnfmFlag()
    {
        return mStrNeedSubscriberCnfmFlag;
    }

    public String getStrEmail()
    {
        return mStrEmail;
    }

    public String getStrIsDisplayInfoBar()
    {
        return mStrIsDisplayInfoBar;
    }

    public String getStrChannellistType()
    {
        return mStrChannellistType;
    }
    
    public EmailConfigData getmEmailConfig()
    {
        return mEmailConfig;
    }

    public String getStrReceiveADType()
    {
        return mStrReceiveADType;
    }

    public String getStrBirthday()
    {
        return mStrBirthday;
    }

    public String getStrSendSMSForReminder()
    {
        return mStrSendSMSForReminder;
    }

    public String getStrReminderInterval()
    {
        return mStrReminderInterval;
    }

    public String getStrLeadTimeForSendReminder()
    {
        return mStrLeadTimeForSendReminder;
    }

    public String getStrDeviceid()
    {
        return mStrDeviceid;
    }

    public String getStrNationality()
    {
        return mStrNationality;
    }

    /**
     * Sets the value envelopSelf always writes as the id element, whether or not any other field
     * is set.
     */
    public void setStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    public void setStrName(String mStrName)
    {
        this.mStrName = mStrName;
    }

    public void setStrIntroduce(String mStrIntroduce)
    {
        this.mStrIntroduce = mStrIntroduce;
    }

    public void setStrPassword(String mStrPassword)
    {
        this.mStrPassword = mStrPassword;
    }

    public void setStrQuota(String mStrQuota)
    {
        this.mStrQuota = mStrQuota;
    }

    public void setStrLogourl(String mStrLogourl)
    {
        this.mStrLogourl = mStrLogourl;
    }

    public void setStrLevels(String mStrLevels)
    {
        this.mStrLevels = mStrLevels;
    }

    public void setStrHideMessage(String mStrHideMessage)
    {
        this.mStrHideMessage = mStrHideMessage;
    }

    public void setStrTemplate(String mStrTemplate)
    {
        this.mStrTemplate = mStrTemplate;
    }

    public void setStrLang(String mStrLang)
    {
        this.mStrLang = mStrLang;
    }

    public void setStrMobilePhone(String mStrMobilePhone)
    {
        this.mStrMobilePhone = mStrMobilePhone;
    }

    public void setStrReviceSMS(String mStrReviceSMS)
    {
        this.mStrReviceSMS = mStrReviceSMS;
    }

    public void setStrNeedSubscriberCnfmFlag(String mStrNeedSubscriberCnfmFlag)
    {
        this.mStrNeedSubscriberCnfmFlag = mStrNeedSubscriberCnfmFlag;
    }

    public void setStrEmail(String mStrEmail)
    {
        this.mStrEmail = mStrEmail;
    }

    public void setStrIsDisplayInfoBar(String mStrIsDisplayInfoBar)
    {
        this.mStrIsDisplayInfoBar = mStrIsDisplayInfoBar;
    }

    public void setStrChannellistType(String mStrChannellistType)
    {
        this.mStrChannellistType = mStrChannellistType;
    }

    public void setEmailConfig(EmailConfigData mEmailConfig)
    {
        this.mEmailConfig = mEmailConfig;
    }

    public void setStrReceiveADType(String mStrReceiveADType)
    {
        this.mStrReceiveADType = mStrReceiveADType;
    }

    public void setStrBirthday(String mStrBirthday)
    {
        this.mStrBirthday = mStrBirthday;
    }

    public void setStrSendSMSForReminder(String mStrSendSMSForReminder)
    {
        this.mStrSendSMSForReminder = mStrSendSMSForReminder;
    }

    public void setStrReminderInterval(String mStrReminderInterval)
    {
        // Optional, and written as the reminderInterval element only when non-null. No constructor
        // argument covers it, so this setter is the only way to include it.
        this.mStrReminderInterval = mStrReminderInterval;
    }

    public void setStrLeadTimeForSendReminder(String mStrLeadTimeForSendReminder)
    {
        this.mStrLeadTimeForSendReminder = mStrLeadTimeForSendReminder;
    }

    public void setStrDeviceid(String mStrDeviceid)
    {
        this.mStrDeviceid = mStrDeviceid;
    }

    public void setStrNationality(String mStrNationality)
    {
        this.mStrNationality = mStrNationality;
    }

    /**
     * Builds the whole message in one StringBuilder. Each optional block tests its field against
     * null only, so an empty string still produces an empty element while null drops the element
     * entirely. For example, id 7 and name A&B with all else null give three CRLF-ended lines: the
     * opening root tag, an id element holding 7 and a name element holding A&amp;B. The closing
     * root tag follows them.
     */
    @Override
    public String envelopSelf()
    {
        // Element order is fixed: id, name, introduce, password, quota, logourl, levels,
        // multiscreenEnable, lang, reminderInterval, leadTimeForSendReminder. Each element line
        // ends in CRLF; the closing tag does not.
        StringBuilder sbMessageBuilder = new StringBuilder();
        sbMessageBuilder.append("<ModifyProfileReq>\r\n");
        // The id element is written unconditionally, unlike every element after it.
        sbMessageBuilder.append("<id>");
        sbMessageBuilder.append(escapeXml(mStrId));
        sbMessageBuilder.append("</id>\r\n");
        // Every optional field follows the same pattern of opening tag, escaped value, then
        // closing tag plus CRLF. The whole block is skipped when the field is null.
        if (null != mStrName)
        {
            sbMessageBuilder.append("<name>");
            sbMessageBuilder.append(escapeXml(mStrName));
            sbMessageBuilder.append("</name>\r\n");
        }
        if (null != mStrIntroduce)
        {
            sbMessageBuilder.append("<introduce>");
            sbMessageBuilder.append(escapeXml(mStrIntroduce));
            sbMessageBuilder.append("</introduce>\r\n");
        }
        if (null != mStrPassword)
        {
            // The password is escaped like every other field, so a&b is sent as a&amp;b and an XML
            // parser reads back the original text.
            sbMessageBuilder.append("<password>");
            sbMessageBuilder.append(escapeXml(mStrPassword));
            sbMessageBuilder.append("</password>\r\n");
        }
        
        if (null != mStrQuota)
        {
            sbMessageBuilder.append("<quota>");
            sbMessageBuilder.append(escapeXml(mStrQuota));
            sbMessageBuilder.append("</quota>\r\n");
        }
        if (null != mStrLogourl)
        {
            sbMessageBuilder.append("<logourl>");
            sbMessageBuilder.append(escapeXml(mStrLogourl));
            sbMessageBuilder.append("</logourl>\r\n");
        }
        if (null != mStrLevels)
        {
            sbMessageBuilder.append("<levels>");
            sbMessageBuilder.append(escapeXml(mStrLevels));
            sbMessageBuilder.append("</levels>\r\n");
        }
        // The element name is the literal written here and does not follow the field's spelling.
        // Renaming the field therefore does not change the message, and changing this literal
        // does.
        if (null != mMultiscreenEable)
        {
            sbMessageBuilder.append("<multiscreenEnable>");
            sbMessageBuilder.append(escapeXml(mMultiscreenEable));
            sbMessageBuilder.append("</multiscreenEnable>\r\n");
        }
        if (null != mStrLang)
        {
            sbMessageBuilder.append("<lang>");
            sbMessageBuilder.append(escapeXml(mStrLang));
            sbMessageBuilder.append("</lang>\r\n");
        }
        // The two reminder elements come after lang. They are the only elements here fed solely by
        // setters, so they appear only when setStrReminderInterval or
        // setStrLeadTimeForSendReminder has been called with a non-null value.
        if (null != mStrReminderInterval)
        {
            sbMessageBuilder.append("<reminderInterval>");
            sbMessageBuilder.append(escapeXml(mStrReminderInterval));
            sbMessageBuilder.append("</reminderInterval>\r\n");
        }
        if (null != mStrLeadTimeForSendReminder)
        {
            sbMessageBuilder.append("<leadTimeForSendReminder>");
            sbMessageBuilder.append(escapeXml(mStrLeadTimeForSendReminder));
            sbMessageBuilder.append("</leadTimeForSendReminder>\r\n");
        }
        
        sbMessageBuilder.append("</ModifyProfileReq>");
        return sbMessageBuilder.toString();
    }

    /**
     * Replaces the five XML special characters with their predefined entities and copies every
     * other char unchanged. Null input returns null rather than an empty string. For example, the
     * text O'Neil "x" becomes O&apos;Neil &quot;x&quot;.
     */
    private static String escapeXml(String value)
    {
        if (null == value)
        {
            return null;
        }
        // The length is only a starting capacity, and each replacement makes the text longer. For
        // example a<b (3 chars) becomes a&lt;b (6 chars), and the builder grows to fit.
        StringBuilder sb = new StringBuilder(value.length());
        // Works one UTF-16 char at a time. A surrogate pair matches no case, so both halves are
        // copied through unchanged and the character survives intact.
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                // Ampersand is handled like the other four, so text that already holds an entity
                // is escaped again. For example, &lt; becomes &amp;lt;, and a parser reads back
                // the literal five characters, not a less-than sign.
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
