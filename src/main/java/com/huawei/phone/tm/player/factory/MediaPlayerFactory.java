/*
 * Maps a media type to a new player activity object; each call builds a fresh instance rather than
 * reusing one.
 */
package com.huawei.phone.tm.player.factory;

import com.huawei.phone.tm.player.activity.MediaPlayerActivity;
import com.huawei.phone.tm.player.activity.PreviewPlayerActivity;
import com.huawei.phone.tm.player.activity.TstvPlayerActivity;
import com.huawei.phone.tm.player.activity.TvPlayerActivity;
import com.huawei.phone.tm.player.activity.TvodPlayerActivity;
import com.huawei.phone.tm.player.activity.VodPlayerActivity;
import com.huawei.phone.tm.player.constants.EnumMediaType;

public class MediaPlayerFactory
{
    /**
     * Holds only the most recent player built, because each createPlayer call overwrites it.
     */
    MediaPlayerActivity player = null;
    
    public MediaPlayerActivity createPlayer(EnumMediaType media)
    {
        switch (media)
        {
            case VOD_MEDIATYPE:
                player =  new VodPlayerActivity();
                break;
            case LIVETV_MEDIATYPE:
                player =  new TvPlayerActivity();
                break;
            case TSTV_MEDIATYPE:
                player = new TstvPlayerActivity();
                break;
            case TVOD_MEDIATYPE:
                player = new TvodPlayerActivity();
                break;
            case PREVIEW_MEDIATYPE:
                player = new PreviewPlayerActivity();
                break;
            // Any type without its own case, for example the clips or recommends types used by the
            // proxies, gets the VOD player.
            default:
                player = new VodPlayerActivity();
                break;
        }
        return player;
    }
}
