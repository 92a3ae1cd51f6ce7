/*
 * Pairs an event id with the Android Message it came from, so an observer can switch on the id and
 * still read the message's what, arg and obj fields; both start null until set.
 */
package com.huawei.phone.tm.player.event;

import android.os.Message;

import com.huawei.phone.tm.player.constants.EnumPEPlayerProxyEventId;

public class PEPlayerEvent
{
    private EnumPEPlayerProxyEventId eventId;
    private Message message;

    public void setId(EnumPEPlayerProxyEventId ids)
    {
        this.eventId = ids;
    }

    public EnumPEPlayerProxyEventId getId()
    {
        return eventId;
    }
    
    public void setMessage(Message message)
    {
        this.message = message;
    }
    
    public Message getMessage()
    {
        return message;
    }
}
