/*
 * Maps numeric content-type codes, held as strings, to content-type names through a table filled
 * once in the static initializer.
 */
package com.huawei.ott.tm.service.r6.typetransform;

import java.util.HashMap;

public class R5ContentTypeConstants {
	
	private static final HashMap<String, String> v1r5TypeMap = new HashMap<String, String>();
	
	static {
		v1r5TypeMap.put("0", "VIDEO_VOD");
		
		v1r5TypeMap.put("1", "VIDEO_CHANNEL");
		
		v1r5TypeMap.put("2", "AUDIO_CHANNEL");
		
		v1r5TypeMap.put("4", "AUDIO_VOD");
		
		v1r5TypeMap.put("5", "WEB_CHANNEL");
		
		v1r5TypeMap.put("10", "VOD");
		
		v1r5TypeMap.put("100", "VAS");
		
		v1r5TypeMap.put("300", "PROGRAM");
		
		v1r5TypeMap.put("441", "TELEPLAY_VOD");
		
		v1r5TypeMap.put("484", "CREDIT_VOD");
		
		v1r5TypeMap.put("529", "CHANNEL");
		
		v1r5TypeMap.put("676", "TVOD");
		
		v1r5TypeMap.put("9999", "MIX");
	}
	
	/**
	 * Returns null for any code not in the table. Keys must match exactly, so "01" or " 1" finds
	 * nothing.
	 */
	public static String getContentType(String r650Type) {
		return v1r5TypeMap.get(r650Type);
	}
}
