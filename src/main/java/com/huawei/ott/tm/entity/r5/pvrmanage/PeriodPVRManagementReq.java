/*
 * Builds a PeriodPVRMgmtReq XML body from an action string and an optional PeriodPVRTask. The
 * task's own envelopSelf output is inlined unchanged between the action tag and the closing root
 * tag.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.RequestEntity;

public class PeriodPVRManagementReq implements RequestEntity
{

    private static final long  serialVersionUID = 1L;

    /**
     * The same action values as ReminderManagementReq; setmStrAction still accepts any string.
     */
    public static final String ADD              = "ADD";
    public static final String CLEAR            = "CLEAR";
    public static final String DELETE           = "DELETE";

    private String             mStrAction;

    private PeriodPVRTask      task;

    public String getmStrAction()
    {
        return mStrAction;
    }

    public void setmStrAction ( String mStrAction )
    {
        this.mStrAction = mStrAction;
    }

    public PeriodPVRTask getTask()
    {
        return task;
    }

    public void setTask ( PeriodPVRTask task )
    {
        this.task = task;
    }

    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append( "<PeriodPVRMgmtReq>\r\n" );
        message.append( "<action>" );
        // The action is written with no null check.
        message.append( mStrAction );
        message.append( "</action>\r\n" );

        // Without a task, the body carries only the action.
        if ( task != null )
        {
            message.append( task.envelopSelf() );
        }

        message.append( "</PeriodPVRMgmtReq>\r\n" );

        return message.toString();
    }

}
