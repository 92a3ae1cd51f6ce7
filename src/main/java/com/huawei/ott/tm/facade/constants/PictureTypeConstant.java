/*
 * Lists the string names of picture kinds as plain constants to compare against picture type
 * values.
 */
package com.huawei.ott.tm.facade.constants;

public class PictureTypeConstant {

    public static final String POSTER = "poster";

    public static final String DRAFT = "draft";

    public static final String CHANNELPIC = "channelpic";

    public static final String CHANNAME = "channame";

    public static final String OTHER = "other";

    public static final String LOGO = "logo";

    public static final String ICON = "icon";

    public static final String DEFLATE = "deflate";

    public static final String BACKGROUND = "background";

    /**
     * This is the only uppercase value, and String.equals is case-sensitive, so "ad" would not
     * match it.
     */
    public static final String AD = "AD";

    public static final String STILL = "still";
    public static final String TITLE = "title";

    public static final String BLACKWHITE = "blackwhite";
}
