/*
 * Holds string codes for profile queries. QUERY_CURRENT and ADMIN_PROFILE_TYPE are both "0", so
 * context decides which meaning applies.
 */
package com.huawei.ott.tm.facade.constants;

public class ProfileConstant {

    public static final String QUERY_CURRENT = "0";

    public static final String QUERY_ALL = "1";

    public static final String ADMIN_PROFILE_TYPE = "0";

    private ProfileConstant() {
    }
}
