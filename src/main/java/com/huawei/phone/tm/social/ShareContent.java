/*
 * Holds the details of the item being shared in static fields, so a single set of values is seen
 * by every caller in the process; FbShareActivity reads nameAndIntro when it fills its share text.
 */
package com.huawei.phone.tm.social;

public class ShareContent {
    /**
     * All fields start empty and are public, so code can also write them directly and skip the
     * setters' null handling.
     */
    public static String logoUrl = "";
    public static String nameAndIntro = "";
    public static String customInfo = "";
    public static String contentId = "";
    public static String name = "";
    public static String intro = "";
    
    public static String getName() {
        return name;
    }

    /**
     * The setters for name, intro, nameAndIntro and customInfo turn null into an empty string, so
     * a null passed through them is stored as "".
     */
    public static void setName(String name) {
        ShareContent.name = (name == null) ? "" : name;
    }

    public static String getIntro() {
        return intro;
    }

    public static void setIntro(String intro) {
        ShareContent.intro = (intro == null) ? "" : intro;
    }

    
    public static String getContentlId() {
        return contentId;
    }

    /**
     * Unlike the text setters, this one and setLogoUrl store the value as given, null included.
     */
    public static void setContentlId(String contentId) {
        ShareContent.contentId = contentId;
    }
    
    
    public static String getLogoUrl() {
        return logoUrl;
    }

    public static void setLogoUrl(String logoUrl) {
        ShareContent.logoUrl = logoUrl;
    }

    public static String getNameAndIntro() {
        return nameAndIntro;
    }

    public static void setNameAndIntro(String nameAndIntro) {
        ShareContent.nameAndIntro = (nameAndIntro == null) ? "" : nameAndIntro;
    }

    public static String getCustomInfo() {
        return customInfo;
    }

    public static void setCustomInfo(String customInfo) {
    	ShareContent.customInfo = (customInfo == null) ? "" :customInfo;
    }
}
