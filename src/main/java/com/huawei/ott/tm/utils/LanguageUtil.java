package com.huawei.ott.tm.utils;

import java.util.Locale;

/**
 * Language codes as names a person reads.
 */
public class LanguageUtil {

    /** Turns a comma-separated list of language codes ("eng,msa") into names ("English, Malay"). */
    public static String changeSLan(String codes) {
        StringBuilder sb = new StringBuilder();
        for (String code : codes.split(",")) {
            String name = new Locale(code.trim()).getDisplayLanguage(Locale.ENGLISH);
            sb.append(sb.length() > 0 ? ", " : "").append(name.length() > 0 ? name : code.trim());
        }
        return sb.toString();
    }
}
