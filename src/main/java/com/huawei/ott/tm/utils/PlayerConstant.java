/*
 * Groups integer constants for playback: bitrate levels, player states, control message codes,
 * bookmark results, engine states and engine error codes. Values overlap between groups, so a
 * number only has meaning within its own group.
 */
package com.huawei.ott.tm.utils;

public interface PlayerConstant
{
    // PE bitrate levels
    public static final int PE_PLAY_AUTO = 0;

    public static final int PE_PLAY_MIN = 1;

    public static final int PE_PLAY_SD = 2;

    public static final int PE_PLAY_HD = 3;

    public static final int PE_PLAY_FHD = 4;

    public static final int PE_PLAY_SU_HD = 5;

    // player status
    public static final int Status_Idle = 1;

    public static final int Status_Prepared = 2;

    public static final int Status_Buffering = 3;
    
    //for movie play serials management
    public static final int MOVIE_PLAY_SERIALS = -8001;

    /**
     * These equal BOOKMARK_MANAGEMENT_FAILED and BOOKMARK_MANAGEMENT_SUCCESS (-8000 and -7000), so
     * a handler cannot tell the two groups apart by value.
     */
    public static final int MOVIE_BOOKMARK_ADD_FAILED = -8000;

    public static final int MOVIE_BOOKMARK_ADD_SUCCESS = -7000;

    // for player controler what
    public static final int LOAD_SO_FAILED = -8003;

    public static final int MOVIE_CHOOSE_CHAPTER_WHAT = -1009;

    public static final int MOVIE_SHOW_BAR_WHAT = -1007;

    public static final int PLAY_BUFFERING_BEGIN_WHAT = -1001;

    public static final int PLAY_BUFFERING_COMPLETE_WHAT = -1003;

    public static final int PLAY_BUFFERING_UPDATE_WHAT = -1002;

    public static final int PLAY_COMPLETION_WHAT = -1005;

    public static final int PLAY_ERROR_WHAT = -1004;

    public static final int PLAY_VIDEOSIZE_CHANGE_WHAT = -1008;

    public static final int PLAYING_WHAT = -1006;

    public static final int PLAYER_SWITCH_BITRATE = -8004;

    public static final int PLAYER_TOUCH_LISTENER = -8002;

    public static final int SHOW_RELATED_INFO_WHAT = -1010;

    public static final int SHOW_ROOTBAR_WHAT = -1000;

    // bookmark management
    public static final int BOOKMARK_MANAGEMENT_FAILED = -8000;

    public static final int BOOKMARK_MANAGEMENT_SUCCESS = -7000;
    
    // power engine status
    public static final int POWERENGINE_STATUS_END = 7;

    public static final int POWERENGINE_STATUS_ERROR = 8;

    public static final int POWERENGINE_STATUS_GUARD = 32767;

    public static final int POWERENGINE_STATUS_PAUSED = 6;

    public static final int POWERENGINE_STATUS_STARTED = 4;

    public static final int POWERENGINE_STATUS_STOPED = 5;
    
    //pe error info
    public static final int PE_ERROR_UNSUPPORTED_CODEC = 0;

    public static final int PE_ERROR_CONNECTION_FAILED = 1;

    public static final int PE_ERROR_UNSUPPORTED_FORMAT = 2;

    public static final int PE_ERROR_START_FAILED = 3; 

    public static final int PE_ERROR_SEEK_FAILED = 4;

    public static final int PE_ERROR_SWITCH_FAILED = 5;

    public static final int PE_ERROR_PARSE_FAILED = 6;

    public static final int PE_ERROR_DECRYPTOR_FAILED = 7;

    public static final int PE_ERROR_INTERNAL = 8;
}
