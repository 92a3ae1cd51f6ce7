/*
 * Translates content type names such as VOD or TVOD into numeric type id strings held in a static
 * map that is filled when the class loads. parseType returns the mapped id, returns the input
 * unchanged if it is not a key, and returns null for null.
 */
package com.huawei.ott.tm.utils;

import java.util.HashMap;

public class TypeConvert {
	private static HashMap<String, String> categoryTypeMap = new HashMap<String, String>();
	static {
		categoryTypeMap.put("VIDEO_VOD", "0");
		categoryTypeMap.put("VIDEO_CHANNEL", "1");
		categoryTypeMap.put("AUDIO_CHANNEL", "2");
		categoryTypeMap.put("AUDIO_VOD", "4");
		categoryTypeMap.put("WEB_CHANNEL", "5");
		categoryTypeMap.put("VOD", "10");
		categoryTypeMap.put("VAS", "100");
		categoryTypeMap.put("PROGRAM", "300");
		categoryTypeMap.put("TELEPLAY_VOD", "441");
		categoryTypeMap.put("CREDIT_VOD", "484");
		categoryTypeMap.put("CHANNEL", "529");
		categoryTypeMap.put("TVOD", "676");
		categoryTypeMap.put("MIX", "9999");
	}

	/**
	 * 根据节目相关的内容类型（电视频道、点播、录播等）获取节目typeId用来查询相应列表
	 * 
	 * @param type
	 * @return typeId
	 */
	public static String parseType(String type) {
		String resultType = null;
		String tempString;
		if (type != null) {
			tempString = categoryTypeMap.get(type);
			if (tempString != null) {
				resultType = tempString;
			} else {
				// An unknown name passes through as it is: "441" is not a key, so it comes back as
				// "441". "TELEPLAY_VOD" is mapped and gives "441" as well.
				resultType = type;
			}
		}
		return resultType;
	}
}
