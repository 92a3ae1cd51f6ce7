/*
 * Defines integer status codes and four string keys, as constants on an interface so that any
 * implementing class can use them unqualified. The codes fall into loose bands: small positive
 * values, a block from 900 to 950, negative values for password, logout, PIN and reset results,
 * and a few very large fixed numbers. Values are not unique across the whole set, so a code only
 * has meaning alongside the operation that produced it.
 */
package com.huawei.ott.tm.utils;

public interface Login_State
{
    /**
     * Interface fields are implicitly public static final. These are compile-time constants, so
     * Java copies their values into calling classes at compile time, and changing one means
     * rebuilding those callers.
     */
    public static final int ACCOUNT_LOCKED = 914;

    public static final int ADSL_NO_PASS = 3;

    public static final int AUTHENTICATE_FAIL = 904;

    public static final int AUTHENTICATE_SUCCESS = 901;

    public static final int CHECK_REG_MSG_NOREG = 924;

    public static final int CHECK_REG_MSG_REG_YET = 925;

    public static final int CLIENT_IP_IN_BLACKLIST = 918;

    public static final int CLIENT_TYPE_CONFIG_INVALIDATE = 916;
    
    /**
     * At -10001 this stays clear of every other value here, including the -1xx and -3xx groups.
     */
    public static final int CONFIG_SET_NOT_SUPPORT_GUEST = -10001;
    
    /**
     * The string constants are keys, not codes. Code that matches on them matches their exact
     * text, so the text must stay exactly as written.
     */
    public static final String CURRENT_ACCOUNT_ID = "current_accout_id";
    
    public static final String DEFAULT_PROFILE_ID = "default_profile_id";
    
    public static final int DEVICE_INVALIDATE_FAIL = 11;

    public static final int DEVICE_LIST_NULL = 909;

    public static final int DEVICE_TYPE_GROUP_LIMIT = 921;

    public static final int DEVICE_TYPE_GROUP_TOPLIMIT = 919;

    public static final int EDS_FALI = 90;

    public static final int FACEBOOK_TOKEN_FAIL = 950;
    
    public static final int FINISH_TEST_LOGIN = 911;

    public static final int GETCUSTERCONFIG_SUCCESS = 999;

    public static final int GET_DEVICES_SUCCESS = 905;

    /**
     * GET_NTPTIME_FAIL (2) and GET_NTPTIME_SUCCESS (1) share their values with WRONG_PASSWORD and
     * NO_USER, so one switch cannot use both codes of such a pair as case labels.
     */
    public static final int GET_NTPTIME_FAIL = 2;

    public static final int GET_NTPTIME_SUCCESS = 1;

    public static final int GET_VALIDTIME4SMS = 945;

    public static final int GET_VALIDTIME4SMS_ERROR = 946;

    public static final int ILLEGAL_ARG = 21;

    public static final int INSUFFICIENT_PERMISSION_FOR_SUBPROFILE = -123;

    public static final String LAST_LOGIN_ACCOUNT = "last_login_account";

    public static final int LOGINNAME_NO_REGISTER = 917;

    public static final int LOGIN_ACCOUNT = 900;

    public static final int LOGIN_GUEST = 55;

    public static final int LOGIN_TOAST_PASSWORD = 32;

    public static final int LOGIN_TOAST_USERNAME = 31;

    /**
     * The logout (-110/-111), password update (-120 to -126) and reset (-300/-301) results are
     * negative, which keeps them apart from the positive login codes.
     */
    public static final int LOG_OUT_FAIL = -111;

    public static final int LOG_OUT_SUCCESS = -110;

    public static final int MAC_USED = 4;

    public static final int MANUFACTURER_OR_OSVERSION_LIMIT = 920;

    public static final int MAX_DEVICE_NOT_REPLACE = 906;

    public static final int MULTIPLE_PROFILE = 903;
    
    public static final String MULTI_PROFILE_ID = "mutil_profile_id";

    public static final int NEED_ACTIVATE_BEFORELOGIN = 947;

    /**
     * NO_PASS and USERID_NO_EQUAL_TERMINALID are both 5, so a switch over these codes can list
     * only one of them.
     */
    public static final int NO_PASS = 5;

    public static final int NO_SERVER = 15;

    public static final int NO_UPDATE_APP = 910;

    public static final int NO_USER = 1;

    public static final int NO_USER_FAIL = -126;

    public static final int OLD_PASSWORD_FAIL = -125;

    public static final int PARMETER_ERR = 912;

    /**
     * PIN_FAIL is -1 but PIN_SUCCESS is 101, so the two are not a success/fail pair by sign or by
     * neighbouring value.
     */
    public static final int PIN_FAIL = -1;

    public static final int PIN_SUCCESS = 101;

    public static final int PROFILE_RESPONSE = 6;

    public static final int PROFILE_SUCCESS = 902;

    public static final int QUERY_EULA_ACS_ERORR = 943;

    public static final int QUERY_EULA_DB_ERORR = 941;

    public static final int QUERY_EULA_ERORR = 944;

    public static final int QUERY_EULA_PARAM_ERORR = 942;

    public static final int QUERY_EULA_SUCCESS = 940;

    public static final int REPLACE_DEVICE_FAIL = 12;

    public static final int REPLACE_DEVICE_FAILED = 908;

    /**
     * Unlike the small local codes, these four and SERVER_IN_DISASTER are large fixed numbers.
     * Nothing here derives them, so they must be compared exactly as given.
     */
    public static final int REPLACE_DEVICE_MAX_UNBIND = 85983300;

    public static final int REPLACE_DEVICE_NO_RIGHT = 85983514;

    public static final int REPLACE_DEVICE_SUCCESS = 907;

    public static final int REPLACE_DEVICE_VISIT_ACS = 87097345;

    public static final int REPLACE_DEVICE_VISIT_UMS = 87031808;

    public static final int RESET_PASS_FAIL = -301;

    public static final int RESET_PASS_SUCCESS = -300;

    public static final int SEND_ACTIVATION_LINK_ERROR = 948;

    public static final int SEND_EMAIL_ERROR = 937;

    public static final int SEND_EMAIL_ISEXISTS = 939;

    public static final int SEND_EMAIL_LOGINNAME_NOEXISTS = 938;

    public static final int SEND_EMAIL_SUCCESS = 936;

    public static final int SEND_SMS_ACS_ERROR = 949;

    public static final int SEND_SMS_LOGINNAME_NOTEXISTS = 934;

    public static final int SEND_SMS_PARAM_ERORR = 933;

    public static final int SEND_SMS_SMSC_ERROR = 935;

    public static final int SEND_SMS_SUCCESS = 932;

    public static final int SERVER_IN_DISASTER = 83886088;

    public static final int SIGN_EULA_ACS_ERORR = 930;

    public static final int SIGN_EULA_DB_ERORR = 928;

    public static final int SIGN_EULA_ERORR = 931;

    public static final int SIGN_EULA_PARAM_ERORR = 929;

    public static final int SIGN_EULA_SUCCESS = 927;

    /**
     * This is the only code equal to 0, which is the default value of an int, so an int result
     * that was never assigned compares equal to it.
     */
    public static final int SUCCESS_LOGIN = 0;

    public static final int SYSTEM_BUSY = 10;

    public static final int SYSTEM_ERROR = 8;

    public static final int SYSTEM_EXCEPTION = 22;

    public static final int SYSTEM_LOAD_TOPLIMIT = 915;

    public static final int TERMINALID_WRONG = 66;

    public static final int TIME_OUT = -7;

    public static final int UPDATE_PASS_FAIL = -124;

    public static final int UPDATE_PASS_FAIL_PASS = -121;

    public static final int UPDATE_PASS_FAIL_SYSTEM = -122;

    public static final int UPDATE_PASS_SUCCESS = -120;

    public static final int USERID_NO_EQUAL_TERMINALID = 5;

    public static final int USER_FULL = 9;

    public static final int USER_PAUSE = 7;

    public static final int USER_REG_ENABLE_FALSE = 923;

    public static final int USER_REG_ENABLE_TRUE = 922;

    public static final int USER_STATE_TO_LOCK = 913;

    public static final int WRONG_PASSWORD = 2;
}
