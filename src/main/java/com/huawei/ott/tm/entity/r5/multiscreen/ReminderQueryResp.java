/*
 * Holds one page of queried reminders: a return code and message, a total count, and a list of
 * ReminderContent items. onParseCompleted is the post-parse hook that rewrites every item's
 * reminderTime in place. When such items are later put into a ReminderManagementReq,
 * ReminderContent.envelopSelf converts their times back for sending.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.utils.DateUtil;

import java.util.ArrayList;

public class ReminderQueryResp extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = -4175493593756290053L;

    private String retcode;

    private String retmsg;

    /**
     * Kept as the raw string; nothing here parses it as a number.
     */
    private String countTotal;

    private String pid;

    @Override
    public String getPid()
    {
        return pid;
    }

    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    private ArrayList<ReminderContent> reminderContents;

    public String getmStrRetcode()
    {
        return retcode;
    }

    public String getmStrRetmsg()
    {
        return retmsg;
    }

    public String getmStrCountTotal()
    {
        return countTotal;
    }

    public ArrayList<ReminderContent> getmArrReminderContents()
    {
        return reminderContents;
    }

    public void setmStrRetcode ( String mStrRetcode )
    {
        this.retcode = mStrRetcode;
    }

    public void setmStrRetmsg ( String mStrRetmsg )
    {
        this.retmsg = mStrRetmsg;
    }

    public void setmStrCountTotal ( String mStrCountTotal )
    {
        this.countTotal = mStrCountTotal;
    }

    public void setmArrReminderContents ( ArrayList<ReminderContent> mArrReminderContents )
    {
        this.reminderContents = mArrReminderContents;
    }

    // Reminder times arrive in UTC and are kept in local time
    @Override
    public void onParseCompleted ( boolean isParseSucess )
    {
        // A failed parse returns at once and leaves any parsed times unconverted.
        if ( !isParseSucess )
            return;
        if ( this.reminderContents != null )
        {
            // Items are rewritten in place through their setter, so the list callers get back
            // already holds the converted values; each further call would convert the stored
            // values again.
            for ( int i = 0; i < reminderContents.size(); i++ )
            {
                ReminderContent obj = reminderContents.get( i );
                obj.setmStrReminderTime( DateUtil.convertUTCToLocal( obj
                        .getmStrReminderTime() ) );
            }
        }
    }

}
