/*
 * Groups configuration constants: query type codes "0", "1" and "2" for terminal, module and EPG
 * style settings, and the key names of individual configuration values.
 */
package com.huawei.ott.tm.facade.entity.content;

public class GetCustomizeConfig {	
	/**
	 * The codes are Strings, so compare them with equals, not ==, against received values.
	 */
	public static class QueryType {
		//终端参数
		public final static String TERMINAL_CONFIG = "0";
		//模块配置
		public final static String MODEL_CONFIG = "1";	
		//EPG样式配置
		public final static String EPG_CONFIG = "2";	
	}
	
	/**
	 * The key names are compared exactly, including case, wherever configuration values are looked
	 * up by them.
	 */
	public static class Key {
		//Netrix上报URL
		public final static String NETRIX_PUSH_SERVER_URL = "netrixPushServerUrl";
		//播放心跳间隔
		public final static String PLAY_HEART_BIT_INTERVAL = "playHeartBitInterval";
		//日志上报URL
		public final static String STB_LOG_SERVER_URL = "stbLogServerUrl";
		//日志上报间隔
		public final static String STB_LOG_LOAD_INTERVAL = "stbLogUploadInterval";	
	}
}
