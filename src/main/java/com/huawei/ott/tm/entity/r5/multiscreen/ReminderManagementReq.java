/*
 * Builds a ReminderManagementReq XML body from an action string and a list of ReminderContent
 * items. Each item renders itself through its own envelopSelf, and the results sit inside a single
 * reminderContents wrapper.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

import java.util.ArrayList;

public class ReminderManagementReq implements  RequestEntity
{

    private static final long   serialVersionUID = -3533665435099169429L;

    /**
     * Action values callers can pass to setmAction; the setter accepts any string, and envelopSelf
     * writes it verbatim.
     */
    public static final String  ADD              = "ADD";
    public static final String  CLEAR            = "CLEAR";
    public static final String  DELETE           = "DELETE";

    private String              mStrAction;

    private ArrayList<ReminderContent> mArrReminderContents;

    public String getmAction()
    {
        return mStrAction;
    }

    public ArrayList<ReminderContent> getReminderContents ()
    {
        return mArrReminderContents;
    }

    public void setmAction ( String mAction )
    {
        this.mStrAction = mAction;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in the next
     * envelopSelf call.
     */
    public void setReminderContents ( ArrayList<ReminderContent> reminderContents )
    {
        this.mArrReminderContents = reminderContents;
    }

    @Override
    public String envelopSelf ()
    {
        StringBuilder message = new StringBuilder();

        message.append( "<ReminderManagementReq>\r\n" );
        message.append( "<action>" );
        // The action is written with no null check.
        message.append( mStrAction );
        message.append( "</action>\r\n" );

        // A null or empty list drops the reminderContents wrapper entirely, leaving only the
        // action in the body.
        if ( null != mArrReminderContents && mArrReminderContents.size() > 0 )
        {
            message.append( "<reminderContents>\r\n" );
            for ( ReminderContent rc : mArrReminderContents )
            {
                message.append( rc.envelopSelf() );
            }
            message.append( "</reminderContents>\r\n" );
        }

        message.append( "</ReminderManagementReq>\r\n" );

        return message.toString();
    }

}
