/*
 * Maps short status codes to readable labels in a static HashMap filled once at class load.
 * Looking up an unknown code returns null.
 */
package com.huawei.ott.tm.utils;

import java.util.HashMap;
import java.util.Map;

public class OsesErrorCode
{
    public static final Map<String, String> map;
    static
    {
        map = new HashMap<String, String>();
        map.put("A", "Authorized");
        map.put("C", "Captured");
        map.put("F", "Not approved");
        map.put("B", "Blocked");
        map.put("RC", "Reconfirm");
        map.put("N", "Pending");
        map.put("I", "Incomplete");
        map.put("CF", "Failed Capture");
    }
}
