/*
 * Groups client UI settings as strings with built-in defaults: language, recommendation and
 * component counts, region, request-list size, reminder limits, two web addresses and eleven
 * main-tab slots. Every value, including those that look numeric, is stored as a String, so a
 * caller that needs a number must parse it and handle a failed parse itself. The constructor
 * assigns all twenty-one fields, so no getter returns null unless a setter was given null. Access
 * is through plain getter and setter pairs, with no checks between fields.
 */
package com.huawei.ott.tm.facade.entity.config;

import java.io.Serializable;

/**
 * UISettingInfo 描述: UISettingInfo.java UI相关信息
 * 
 */
public class UISettingInfo implements Serializable
{
    protected String language;
    
    protected String staticRecommendCount;
    
    protected String dynamicRecommendCount;
    
    protected String uiComponentCount;
    
    protected String regionID;
    
    protected String uiReqlistCount;
    
    protected String remindCount;
    
    /**
     * A comma-separated list rather than one value; the default "0,1,2,5,10" splits on commas into
     * five entries, so readers must split it and parse each part.
     */
    protected String remindAheadTime;
    
    protected String slefRegisterAddress;
    
    protected String modifyPasswordAddress;
    
    /**
     * The eleven mainTab fields are separate strings, not an array; the constructor gives mainTabN
     * the value N-1, so mainTab1 is "0" and mainTab11 is "10".
     */
    protected String mainTab1;
    
    protected String mainTab2;
    
    protected String mainTab3;
    
    protected String mainTab4;
    
    protected String mainTab5;
    
    protected String mainTab6;
    
    protected String mainTab7;
    
    protected String mainTab8;
    
    protected String mainTab9;
    
    protected String mainTab10;
    
    protected String mainTab11;
    
    public UISettingInfo()
    {
        remindAheadTime = "0,1,2,5,10";
        remindCount = "65535";
        language = "1";
        staticRecommendCount = "14";
        dynamicRecommendCount = "10";
        uiComponentCount = "5";
        // Defaults to a name, not a number, unlike most other fields set here.
        regionID = "VODHomeRecm";
        uiReqlistCount = "20";
        mainTab1 = "0";
        mainTab2 = "1";
        mainTab3 = "2";
        mainTab4 = "3";
        mainTab5 = "4";
        mainTab6 = "5";
        mainTab7 = "6";
        mainTab8 = "7";
        mainTab9 = "8";
        mainTab10 = "9";
        mainTab11 = "10";
        // Both address fields start with the same value; changing one through its setter leaves
        // the other unchanged.
        slefRegisterAddress = "http://203.0.113.5:33200/EPG/jsp/webtv/index.jsp";
        modifyPasswordAddress = "http://203.0.113.5:33200/EPG/jsp/webtv/index.jsp";
    }
    
    public String getLanguage()
    {
        return language;
    }
    
    public void setLanguage(String language)
    {
        this.language = language;
    }
    
    public String getStaticRecommendCount()
    {
        return staticRecommendCount;
    }
    
    public void setStaticRecommendCount(String staticRecommendCount)
    {
        this.staticRecommendCount = staticRecommendCount;
    }
    
    public String getDynamicRecommendCount()
    {
        return dynamicRecommendCount;
    }
    
    public void setDynamicRecommendCount(String dynamicRecommendCount)
    {
        this.dynamicRecommendCount = dynamicRecommendCount;
    }
    
    /**
     * Introspector keeps a property name that starts with two capitals as written, so bean tools
     * see this pair as property UIComponentCount, not uiComponentCount; getUIReqlistCount behaves
     * the same way.
     */
    public String getUIComponentCount()
    {
        return uiComponentCount;
    }
    
    public void setUIComponentCount(String uIComponentCount)
    {
        this.uiComponentCount = uIComponentCount;
    }
    
    public String getRegionID()
    {
        return regionID;
    }
    
    public void setRegionID(String regionID)
    {
        this.regionID = regionID;
    }
    
    public String getUIReqlistCount()
    {
        return uiReqlistCount;
    }
    
    public void setUIReqlistCount(String uIReqlistCount)
    {
        this.uiReqlistCount = uIReqlistCount;
    }
    
    /**
     * Returns the stored address as is; this class neither checks nor builds the URL.
     */
    public String getSlefRegisterAddress()
    {
        return slefRegisterAddress;
    }
    
    public void setSlefRegisterAddress(String slefRegisterAddress)
    {
        this.slefRegisterAddress = slefRegisterAddress;
    }
    
    public String getModifyPasswordAddress()
    {
        return modifyPasswordAddress;
    }
    
    public void setModifyPasswordAddress(String modifyPasswordAddress)
    {
        this.modifyPasswordAddress = modifyPasswordAddress;
    }
    
    public String getMainTab1()
    {
        return mainTab1;
    }
    
    public void setMainTab1(String mainTab1)
    {
        this.mainTab1 = mainTab1;
    }
    
    public String getMainTab2()
    {
        return mainTab2;
    }
    
    public void setMainTab2(String mainTab2)
    {
        this.mainTab2 = mainTab2;
    }
    
    public String getMainTab3()
    {
        return mainTab3;
    }
    
    public void setMainTab3(String mainTab3)
    {
        this.mainTab3 = mainTab3;
    }
    
    public String getMainTab4()
    {
        return mainTab4;
    }
    
    public void setMainTab4(String mainTab4)
    {
        this.mainTab4 = mainTab4;
    }
    
    public String getMainTab5()
    {
        return mainTab5;
    }
    
    public void setMainTab5(String mainTab5)
    {
        this.mainTab5 = mainTab5;
    }
    
    public String getMainTab6()
    {
        return mainTab6;
    }
    
    public void setMainTab6(String mainTab6)
    {
        this.mainTab6 = mainTab6;
    }
    
    public String getMainTab7()
    {
        return mainTab7;
    }
    
    public void setMainTab7(String mainTab7)
    {
        this.mainTab7 = mainTab7;
    }
    
    public String getMainTab8()
    {
        return mainTab8;
    }
    
    public void setMainTab8(String mainTab8)
    {
        this.mainTab8 = mainTab8;
    }
    
    public String getMainTab9()
    {
        return mainTab9;
    }
    
    public void setMainTab9(String mainTab9)
    {
        this.mainTab9 = mainTab9;
    }
    
    public String getMainTab10()
    {
        return mainTab10;
    }
    
    public void setMainTab10(String mainTab10)
    {
        this.mainTab10 = mainTab10;
    }
    
    public String getMainTab11()
    {
        return mainTab11;
    }
    
    public void setMainTab11(String mainTab11)
    {
        this.mainTab11 = mainTab11;
    }

    public String getRemindCount()
    {
        return remindCount;
    }

    /**
     * Stored unchecked; a value that is empty or not a number is only caught where a caller parses
     * it.
     */
    public void setRemindCount(String remindCount)
    {
        this.remindCount = remindCount;
    }

    /**
     * Returns the whole comma-separated string; splitting it is left to the caller.
     */
    public String getRemindAheadTime()
    {
        return remindAheadTime;
    }

    public void setRemindAheadTime(String remindAheadTime)
    {
        this.remindAheadTime = remindAheadTime;
    }
    
}
