/*
 * Fixed picture settings: a resize flag of 1, a size of 564 by 458 and a quality of 85.
 */
package com.huawei.ott.tm.utils;

public interface ProxyConstant
{
    public static final int IS_PICTURE_RESIZE = 1;

    public static final int PICTURE_HEIGHT = 458;

    public static final int PICTURE_QUALITY = 85;

    public static final int PICTURE_WIDTH = 564;
}
