/*
 * Tags each player message with its source: base, player screen, MEM proxy, PE proxy.
 */
package com.huawei.phone.tm.player.constants;

public enum EnumObservableId 
{
	BASE_OBSERVABLEID,				// 基础消息
	PLAYER_ACTIVITY_OBSERVABLEID,	// 播放器主界面消息（用户触发）
	MEM_PROXY_OBSERVABLEID,			// MEM代理消息
	PE_PLAYER_PROXY_OBSERVABLEID,	// PE播放代理消息
}
