/*
 * Value object that the proxy classes build and hand to notifyObservers: an event id saying what
 * happened, plus a media type that stays null unless the sender sets it.
 */
package com.huawei.phone.tm.player.event;

import com.huawei.phone.tm.player.constants.EnumMediaType;
import com.huawei.phone.tm.player.constants.EnumMemProxyEventId;

public class MemProxyEvent
{   
    private EnumMemProxyEventId eventId;
    private EnumMediaType mediaType;
    public void setId(EnumMemProxyEventId ids) { this.eventId = ids; }
    public EnumMemProxyEventId getId() { return eventId; }
    
    public void setMediaType(EnumMediaType mediaType) {
		this.mediaType = mediaType;
	}
	public EnumMediaType getMediaType() {
		return mediaType;
	}

}
