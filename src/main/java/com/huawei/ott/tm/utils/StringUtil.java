package com.huawei.ott.tm.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * XML escaping of request values, stream/byte conversion and money text.
 */
public class StringUtil {

    /** Escapes the XML special characters of a value put into a request body. */
    public static String translation(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /** Reverses translation. */
    public static String untranslation(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    public static InputStream byteTOInputStream(byte[] in) {
        return new ByteArrayInputStream(in);
    }

    public static byte[] inputStreamTOByte(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    /** An amount with two decimals, e.g. 12.5 gives "12.50". */
    public static String MoneyFormat(double money) {
        return new DecimalFormat("0.00").format(money);
    }
}
