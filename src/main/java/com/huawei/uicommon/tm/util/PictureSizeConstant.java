/*
 * Fixed width and height pairs for each kind of image, in separate sets for phones and pads, plus
 * a quality value of 85 in each set. Most kinds use the same 240 by 480 pair. Only posters, logos
 * and icons in both sets, the phone still and ad, and the pad background differ from it.
 */
package com.huawei.uicommon.tm.util;

final public class PictureSizeConstant {
    /**
     * Phone set: stills are 95 by 70 and ads are a wide 480 by 165, both unlike the pad values.
     */
    public static class Phone
    {
        public static final int TITLE_WIDTH = 240;
        public static final int TITLE_HEIGHT = 480;
        public static final int STILL_WIDTH = 95;
        public static final int STILL_HEIGHT = 70;
        public static final int POSTER_WIDTH = 148;
        public static final int POSTER_HEIGHT = 218;
        public static final int DEFAULT_WIDTH = 240;
        public static final int DEFAULT_HEIGHT = 480;
        public static final int CHANNAME_WIDTH = 240;
        public static final int CHANNAME_HEIGHT = 480;
        public static final int CHANNELPIC_WIDTH = 240;
        public static final int CHANNELPIC_HEIGHT = 480;
        public static final int OTHER_WIDTH = 240;
        public static final int OTHER_HEIGHT = 480;
        public static final int DEFLATE_WIDTH = 240;
        public static final int DEFLATE_HEIGHT = 480;
        /**
         * Logo and icon are square at 70 by 70 in both sets.
         */
        public static final int LOGO_WIDTH = 70;
        public static final int LOGO_HEIGHT = 70;
        public static final int ICON_WIDTH = 70;
        public static final int ICON_HEIGHT = 70;
        public static final int DRAFT_WIDTH = 240;
        public static final int DRAFT_HEIGHT = 480;
        public static final int BACKGROUND_WIDTH = 240;
        public static final int BACKGROUND_HEIGHT = 480;
        public static final int AD_WIDTH = 480;
        public static final int AD_HEIGHT = 165;
        public static final int BLACKWHITE_WIDTH = 240;
        public static final int BLACKWHITE_HEIGHT = 480;
        /**
         * The pad set holds the same 85, so changing only one makes phones and pads differ.
         */
        public static final int QUALITY = 85;
    }

    /**
     * Pad set: posters are smaller than on phones, 106 by 156 against 148 by 218. The background
     * is 564 by 458, while stills and ads use the common 240 by 480.
     */
    public static class Pad
    {
        public static final int TITLE_WIDTH = 240;
        public static final int TITLE_HEIGHT = 480;
        public static final int STILL_WIDTH = 240;
        public static final int STILL_HEIGHT = 480;
        public static final int POSTER_WIDTH = 106;
        public static final int POSTER_HEIGHT = 156;
        public static final int DEFAULT_WIDTH = 240;
        public static final int DEFAULT_HEIGHT = 480;
        public static final int CHANNAME_WIDTH = 240;
        public static final int CHANNAME_HEIGHT = 480;
        public static final int CHANNELPIC_WIDTH = 240;
        public static final int CHANNELPIC_HEIGHT = 480;
        public static final int OTHER_WIDTH = 240;
        public static final int OTHER_HEIGHT = 480;
        public static final int DEFLATE_WIDTH = 240;
        public static final int DEFLATE_HEIGHT = 480;
        public static final int LOGO_WIDTH = 70;
        public static final int LOGO_HEIGHT = 70;
        public static final int ICON_WIDTH = 70;
        public static final int ICON_HEIGHT = 70;
        public static final int DRAFT_WIDTH = 240;
        public static final int DRAFT_HEIGHT = 480;
        public static final int BACKGROUND_WIDTH = 564;
        public static final int BACKGROUND_HEIGHT = 458;
        public static final int BLACKWHITE_WIDTH = 240;
        public static final int BLACKWHITE_HEIGHT = 480;
        public static final int AD_WIDTH = 240;
        public static final int AD_HEIGHT = 480;
        public static final int QUALITY = 85;
    }
}
