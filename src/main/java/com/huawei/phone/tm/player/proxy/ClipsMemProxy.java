/*
 * Clip variant of the VOD proxy: from the detail reply it takes the first VOD, requests play for
 * that VOD's first clip file rather than a media file, and reports the returned URL tagged with
 * the clips media type.
 */
package com.huawei.phone.tm.player.proxy;

import android.os.Message;

import com.huawei.ott.tm.facade.entity.content.Vod;
import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.player.constants.EnumMemProxyEventId;
import com.huawei.phone.tm.player.constants.EnumVodType;
import com.huawei.phone.tm.player.event.MemProxyEvent;

import java.util.ArrayList;

public class ClipsMemProxy extends VodMemProxy
{

	void handleVodDetailRequset(Message msg) {

		// An empty reply leaves vod unchanged, so the name and play request use whatever vod
		// already held.
		if (((ArrayList<Vod>) msg.obj).size() > 0) {
			vod = ((ArrayList<Vod>) msg.obj).get(0);
		}

		vodtype = EnumVodType.CLIPS_VOD_TYPE;
		if (vod != null) {
			vodName = vod.getmStrName();
		}
		requestClipsPlayInfo();
	}

	private void requestClipsPlayInfo() {
		if (vod != null && vod.getmArrClipfiles() != null
				&& vod.getmArrClipfiles().size() != 0) {
			mVodServiceProvider.play("5", vod.getmStrId(), vod
					.getmArrClipfiles().get(0).getmStrId());
		} else {
			// Without a clip file there is nothing to play, so observers get
			// MEM_INVALID_RUNBACK_EVENT instead of a ready event.
			sendInvalidRunback();
		}
	}
	
	void handleVodPlayRequset(Message msg)
    {
        vodUrl = (String) msg.obj;
        mediatype = EnumMediaType.CLIPS_MEDIATYPE;
        sendReadyEvent();
    }

	/**
	 * Reports TRAILER_CAN_NOT_PLAY with the clips media type attached, so observers can react to a
	 * clip that cannot be played.
	 */
	void getPlayUrlVodCanNotPlay() {
		mediatype = EnumMediaType.CLIPS_MEDIATYPE;
		event = new MemProxyEvent();
		event.setMediaType(mediatype);
		event.setId(EnumMemProxyEventId.TRAILER_CAN_NOT_PLAY);
		sendEvent(event);
	}
}
