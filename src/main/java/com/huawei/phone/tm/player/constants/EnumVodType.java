package com.huawei.phone.tm.player.constants;

/**
 * VOD categories; the SERIES and CHAPTER types open a second-level page.
 */
public enum EnumVodType 
{
	NORMAL_VOD_TYPE,	// 常规点播（电影、剧集、单片）
	CLIPS_VOD_TYPE,		// 花絮
	SERIES_VOD_TYPE,	// 连续剧（二级页面）
	CHAPTER_VOD_TYPE,	// 节目集（二级页面）
}
