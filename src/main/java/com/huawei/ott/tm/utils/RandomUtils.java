package com.huawei.ott.tm.utils;

import java.util.Random;

/**
 * Random identifiers.
 */
public class RandomUtils {

    private static final String MIX_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final Random RANDOM = new Random();

    /** A string of the given length made of letters and digits. */
    public static String generateMixString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(MIX_CHARS.charAt(RANDOM.nextInt(MIX_CHARS.length())));
        }
        return sb.toString();
    }
}
