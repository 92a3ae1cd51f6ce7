// Stands in for the player SDK's names of the settings DmpPlayer.setProperties takes.
package com.huawei.playerinterface.parameter;

public enum HASetParam {
	MAX_PLAYER_BITRATE, MIN_BITRATE, MAX_BITRATE, VIDEO_TYPE, TSTV_LENGTH, TIME_DIFF_UTC, DRM, SCALE_MODE,
	HISTORY_PLAY_POINT, SWITCH_AUDIO_TRACK, SWITCH_SUBTITLES_TRACK, SET_CC_ONOFF
}
