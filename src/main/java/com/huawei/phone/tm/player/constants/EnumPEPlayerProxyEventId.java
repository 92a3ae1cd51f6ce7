package com.huawei.phone.tm.player.constants;

/**
 * Playback events from the PE player proxy; network errors are not reported as PLAY_ERROR_EVENT.
 */
public enum EnumPEPlayerProxyEventId 
{	
	PLAY_ERROR_EVENT,				// 非网络错误
	START_BUFFERING_EVENT,			// 开始缓冲
	END_BUFFERING_EVENT,			// 结束缓冲
    UPDATE_BUFFERING_PERCENT_EVENT, // 更新百分比
    END_PLAY_EVENT,                 // 结束播放
    START_PLAYING_EVENT,            // 开始播放
    LOAD_SO_ERROR_EVENT,            // 加载解码库出错
}
