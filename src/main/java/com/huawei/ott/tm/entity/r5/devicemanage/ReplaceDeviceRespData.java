/*
 * Response bean that holds pid, a return code and a return message as plain strings, each set and
 * read through its accessors.
 */
package com.huawei.ott.tm.entity.r5.devicemanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Response data for replacing the device.
 */
public class ReplaceDeviceRespData extends BaseRespData implements ResponseEntity
{
    private static final long serialVersionUID = 1054692132150561329L;
    private String pid;
    /**
     * Overrides the inherited pid accessors so that pid is kept in this class's own field.
     */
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
     * retcode and retmsg are reached through accessors whose names carry an mStr prefix that the
     * fields lack.
     */
    private String retcode;
    private String retmsg;
    public String getmStrRetcode()
    {
        return retcode;
    }
    
    public String getmStrRetmsg()
    {
        return retmsg;
    }
    
    public void setmStrRetcode(String mStrRetcode)
    {
        this.retcode = mStrRetcode;
    }
    
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }
    
    
}
