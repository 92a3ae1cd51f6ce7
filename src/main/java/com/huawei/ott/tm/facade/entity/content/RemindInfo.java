/*
 * Holds what a program reminder needs: program id, reminder and start times, channel logo and
 * name, and program name. All are strings with plain getters and setters. Nothing here parses or
 * orders the times, so any comparison of remindTime with startTime is left to callers.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;

public class RemindInfo implements Serializable {

    private static final long serialVersionUID = 713258266389795390L;

    private String programId;

    /**
     * Free text as supplied; its format is not checked here.
     */
    private String remindTime;

    private String channelLogo;

    private String channelName;

    private String programname;

    private String startTime;

    public String getProgramId()
    {
        return programId;
    }

    public void setProgramId(String programId)
    {
        this.programId = programId;
    }

    public String getRemindTime()
    {
        return remindTime;
    }

    public void setRemindTime(String remindTime)
    {
        this.remindTime = remindTime;
    }

    public String getChannelLogo()
    {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo)
    {
        this.channelLogo = channelLogo;
    }

    public String getChannelName()
    {
        return channelName;
    }

    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }

    public String getProgramname()
    {
        return programname;
    }

    public void setProgramname(String programname)
    {
        this.programname = programname;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

}
