package com.huawei.phone.tm.player.constants;

/**
 * User actions from the player screen; VOICE_TOUCH_END_EVENT marks the end of a volume change,
 * separate from VOICE_CHANGE_EVENT.
 */
public enum EnumUserEventId 
{
	TOUCH_SURFACE_EVENT,		// 触摸播放提示框
	TOUCH_CONTROL_BAR_EVENT,	// 触摸显示控制条
	PAUSE_EVENT,				// 暂停/播放
	SEEK_EVENT,					// 手动seek
	PRE_PLAY_EVENT,				// 上一个节目
	NEXT_PLAY_EVENT,			// 下一个节目
	VOICE_CHANGE_EVENT,			// 音量调节
	VOICE_TOUCH_END_EVENT,		// 停止调节
	ACTIVITY_BACK_EVENT,		// 手机返回键
	SHOW_CHAPTER_EVRNT,			// 显示集合
	SHOW_INFO_EVENT,			// 显示节目详细信息
	PLAY_CHAPTER_EVENT,			// 播放集合
	PLAY_SERIES_EVENT,			// 重新播放
	SHOW_CHANGE_BITRATE_EVENT,	// 显示切换码率提示框
	CHANGE_BITRATE_EVENT,		// 切换码率
	SYNC_PLAY_EVENT,			// 同步播放
	SHOW_SUBTITLE_EVENT,		// 显示字幕
	SHOW_AUDIO_EVENT,			// 显示音轨
}
