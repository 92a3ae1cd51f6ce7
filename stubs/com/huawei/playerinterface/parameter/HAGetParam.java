// Stands in for the player SDK's names of the values DmpPlayer.getProperties reports.
package com.huawei.playerinterface.parameter;

public enum HAGetParam {
	MEDIA_BITRATES, BUFFER_LENTH, PLAY_BITRATE, DOWNLOAD_SPEED, AUDIO_TRACK_INFO, SUBTITLES_TRACK_INFO, PRESENT_AUDIO,
	PRESENT_SUBTITLE
}
