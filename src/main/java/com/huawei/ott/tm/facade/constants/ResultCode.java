/*
 * Keeps HTTP status codes as strings and offers a check for the two success codes. Instances
 * cannot be created.
 */
package com.huawei.ott.tm.facade.constants;

public final class ResultCode {

    public static final String RESULT_CODE_HTTP_200 = "200";

    public static final String RESULT_CODE_HTTP_201 = "201";

    public static final String RESULT_CODE_HTTP_400 = "400";

    public static final String RESULT_CODE_HTTP_401 = "401";

    public static final String RESULT_CODE_HTTP_403 = "403";

    public static final String RESULT_CODE_HTTP_404 = "404";

    public static final String RESULT_CODE_HTTP_494 = "494";

    public static final String RESULT_CODE_HTTP_495 = "495";

    public static final String RESULT_CODE_HTTP_496 = "496";

    public static final String RESULT_CODE_HTTP_497 = "497";

    public static final String RESULT_CODE_HTTP_499 = "499";

    public static final String RESULT_CODE_HTTP_500 = "500";

    public static final String RESULT_CODE_HTTP_501 = "501";

    public static final String RESULT_CODE_HTTP_503 = "503";

    private ResultCode() {
    }

    /**
     * Returns true only for "200" or "201", so "204" or " 200" give false. A null code gives false
     * because equals is called on the constant.
     */
    public static boolean isHTTPOK(String rspCode) {
        return RESULT_CODE_HTTP_200.equals(rspCode) || RESULT_CODE_HTTP_201.equals(rspCode);
    }
}
