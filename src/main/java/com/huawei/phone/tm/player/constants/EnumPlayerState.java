package com.huawei.phone.tm.player.constants;

/**
 * Player states, from idle through ads, buffering and playing to play-over.
 */
public enum EnumPlayerState 
{
	IDLE_PLAYERSTATE,			// 未播放（空闲）
	PLAY_ERROR_PLAYERSTATE,		// 播放错误
	ADVERTISEMENT_PLAYERSTATE,	// 点播广告
	BUFFERING_PLAYERSTATE,		// 缓冲
	PLAYING_PLAYERSTATE,		// 正常播放
	PAUSEING_PLAYERSTATE,		// 暂停
	PLAYOVER_PLAYERSTATE,		// 播放结束
}
