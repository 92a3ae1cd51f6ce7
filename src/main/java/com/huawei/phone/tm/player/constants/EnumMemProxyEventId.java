package com.huawei.phone.tm.player.constants;

/**
 * Events from the MEM proxy; READY_FOR_PLAY comes with the play url.
 */
public enum EnumMemProxyEventId 
{	
	READY_FOR_PLAY,				// 回调playUrl
	CONNECTION_TIME_OUT,		// 联网超时
	NETWORK_ERROR,				// 网络错误
	REPLAY_EVENT,				// 回调投屏信息
	READY_FOR_AD_LIST_EVENT,	// 回调广告信息
	NO_AD_EVENT,				// 无广告的处理
	MEM_INVALID_RUNBACK_EVENT,	// 无效凭证的处理
	NOT_SUPPORT_SUBSCRIBE_CHANNEL,//no support subscribe channel
	NOT_SUPPORT_SUBSCRIBE_VOD,//no support subscribe vod
	VOD_CAN_NOT_PLAY, //vod can not play
	TRAILER_CAN_NOT_PLAY//trailer can not play
}
