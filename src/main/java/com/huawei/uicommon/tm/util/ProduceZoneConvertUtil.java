/*
 * Turns a numeric region code string from 1 to 5 into a display name; any other number gives an
 * empty string.
 */
package com.huawei.uicommon.tm.util;

public class ProduceZoneConvertUtil {
    /**
     * Keeps the last result between calls; each call overwrites it before returning.
     */
    private static String country = "";

    public static String convertCountry(String produceZone) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric input such as
        // "abc"; "03" parses as 3.
        switch (Integer.valueOf(produceZone)) {
            case 1:
                country = "China";
                break;
            case 2:
                country = "Hongkong & Taiwai";
                break;
            case 3:
                country = "Japan & South Korea";
                break;
            case 4:
                country = "Occident";
                break;
            case 5:
                country = "Latin America";
                break;
            default:
                country = "";
                break;
        }
        return country;
    }

}
