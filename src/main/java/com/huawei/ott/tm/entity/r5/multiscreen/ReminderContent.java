/*
 * Holds one reminder entry and renders it as a reminderContent XML fragment. It also serves as a
 * parsed response item, so it extends BaseRespData and carries a pid. envelopSelf writes type,
 * contentID and reminderTime only when they are set, and writes contentType every time. The
 * reminder time goes out through DateUtil.convertLocalToUTC, so the value sent differs from what
 * getmStrReminderTime returns. ReminderManagementReq embeds these fragments, and ReminderQueryResp
 * rewrites their times once parsing ends.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.PlayBill;
import com.huawei.ott.tm.utils.DateUtil;

public class ReminderContent extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = -3863044392352440443L;

    /**
     * Read and written through getmStrType and setmStrType; across this class the accessor names
     * differ from the field names.
     */
    private String            type;

    private String            contentID;

    private String            contentType;

    // Kept in local time; converted to UTC when enveloped
    private String            reminderTime;

    private String            deleteUrl;

    private boolean           newParserTest;

    private String            pid;

    /**
     * @return the deleteUrl
     */
    public String getDeleteUrl()
    {
        return deleteUrl;
    }

    /**
     * @param deleteUrl
     *            the deleteUrl to set
     */
    public void setDeleteUrl( String deleteUrl )
    {
        this.deleteUrl = deleteUrl;
    }

    /**
     * @return the pid
     */
    @Override
    public String getPid()
    {
        return pid;
    }

    /**
     * @param pid
     *            the pid to set
     */
    @Override
    public void setPid( String pid )
    {
        this.pid = pid;
    }

    private PlayBill mPlayBill;

    public String getmStrType()
    {
        return type;
    }

    public String getmStrContentID()
    {
        return contentID;
    }

    public String getmStrContentType()
    {
        return contentType;
    }

    public String getmStrReminderTime()
    {
        return reminderTime;
    }

    public void setmStrType ( String mStrType )
    {
        this.type = mStrType;
    }

    public void setmStrContentID ( String mStrContentID )
    {
        this.contentID = mStrContentID;
    }

    public void setmStrContentType ( String mStrContentType )
    {
        this.contentType = mStrContentType;
    }

    public void setmStrReminderTime ( String mStrReminderTime )
    {
        this.reminderTime = mStrReminderTime;
    }

    public PlayBill getmPlayBill()
    {
        return mPlayBill;
    }

    public void setmPlayBill ( PlayBill mPlayBill )
    {
        this.mPlayBill = mPlayBill;
    }

    /**
     * Writes the tags in a fixed order: type, contentID, contentType, reminderTime, each ending in
     * CRLF. Example: with type T and contentType C set and the rest null, the output is the root
     * open line, a type line holding T, a contentType line holding C, and the root close line.
     */
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();

        message.append( "<reminderContent>\r\n" );
        if ( type != null )
        {
            message.append( "<type>" );
            message.append( type );
            message.append( "</type>\r\n" );
        }
        if ( contentID != null )
        {
            message.append( "<contentID>" );
            message.append( contentID );
            message.append( "</contentID>\r\n" );
        }

        // Unlike the tags around it, contentType has no null check, so it appears in every
        // fragment.
        message.append( "<contentType>" );
        message.append( contentType );
        message.append( "</contentType>\r\n" );

        if ( reminderTime != null )
        {
            message.append( "<reminderTime>" );
            // The field keeps its local value and only the output carries the converted time, so
            // each call converts from the same stored input.
            message.append( DateUtil.convertLocalToUTC( reminderTime ) );
            message.append( "</reminderTime>\r\n" );
        }

        message.append( "</reminderContent>\r\n" );

        return message.toString();
    }
}
