package com.huawei.phone.tm.player.constants;

/**
 * Stream quality choices; AUTO leaves the quality to be picked automatically.
 */
public enum EnumPlayerFormat 
{
	AUTO_PLAYER_FORMAT,	// 自动
	SD_PLAYER_FORMAT,	// 流畅
	HD_PLAYER_FORMAT,	// 高清
}
