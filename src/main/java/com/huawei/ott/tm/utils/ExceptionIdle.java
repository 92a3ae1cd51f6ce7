/*
 * Negative integer codes for exception screens; interface fields are implicitly public, static and
 * final.
 */
package com.huawei.ott.tm.utils;

/**
 * 类描述：异常界面常量
 */
public interface ExceptionIdle {
	/*	错误码为负数 */
	static final int TIME_OUT = -101;
	static final int NET_NOT_CONNECT = -102;
	static final int SYSTEM_OTHER_EXCEPTION = -103;
	static final int SESSION_TIME_OUT = -104;
	static final int NET_CONNECT_MOBILE = -105;
	static final int RUNTIME_EXCEPTION = -110;
}
