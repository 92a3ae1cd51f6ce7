/*
 * Defines negative int codes for network and session failures, and two string values that tell a
 * logout from an exit.
 */
package com.huawei.ott.tm.facade.constants;

public class OTTConstants {

    public static final int NET_TIME_OUT = -101;

    public static final int NET_NOT_CONNECT = -102;

    public static final int SYSTEM_OTHER_EXCEPTION = -103;

    public static final int SESSION_TIME_OUT = -104;

    public static final String LOGOUT_TYPE = "0";

    public static final String EXIT_TYPE = "1";

    private OTTConstants() {

    }

}
