/*
 * Plain holder for a reminder query reply: a pid, a result code, a message, a count and a list of
 * ReminderContent items.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.util.ArrayList;

/**
 * Reminder query response body
 * 
 */
public class RemiderQueryResp extends BaseRespData implements ResponseEntity
{
    private static final long serialVersionUID = -4175493593756290053L;
    
    private String pid;
    
    /**
     * Result code of the query.
     */
    private String retcode;
    
    /**
     * If the operation fails, retmsg identifies the cause of the failure
     */
    private String retmsg;
    
    /**
     * Number of reminders.
     */
    private String countTotal;
    
    /**
     * Reminder contents
     */
    private ArrayList<ReminderContent> reminderContents;
    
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
    
    /**
     * Unlike the other replies here, the result code is a String, so callers compare text or parse
     * it themselves; null until set.
     */
    public String getmStrRetcode()
    {
        return retcode;
    }
    
    public String getmStrRetmsg()
    {
        return retmsg;
    }
    
    /**
     * The count is also a String and is not tied to the list's size.
     */
    public String getmStrCountTotal()
    {
        return countTotal;
    }
    
    /**
     * Returns the stored list itself, not a copy; null until setmArrReminderContents is called.
     */
    public ArrayList<ReminderContent> getmArrReminderContents()
    {
        return reminderContents;
    }
    
    public void setmStrRetcode(String mStrRetcode)
    {
        this.retcode = mStrRetcode;
    }
    
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }
    
    public void setmStrCountTotal(String mStrCountTotal)
    {
        this.countTotal = mStrCountTotal;
    }
    
    public void setmArrReminderContents(
            ArrayList<ReminderContent> mArrReminderContents)
    {
        this.reminderContents = mArrReminderContents;
    }
    
}
