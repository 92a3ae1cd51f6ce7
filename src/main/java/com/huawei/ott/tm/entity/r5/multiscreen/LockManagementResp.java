/*
 * Plain holder for a lock operation reply: a pid, an integer result code and a result message,
 * reached through getters and setters whose names differ from the field names.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class LockManagementResp extends BaseRespData implements ResponseEntity
{
    private static final long serialVersionUID = -8901155580108877832L;
    
    private String pid;
    
    /**
     * Result code of the operation.
     */
    private int retcode;
    
    /**
     * Response cause description
     */
    private String retmsg;
    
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
     * retcode is never given a start value, so it reads 0 until it is set.
     */
    public int getmIntRetcode()
    {
        return retcode;
    }
    
    public String getmStrRetmsg()
    {
        return retmsg;
    }
    
    public void setmIntRetcode(int mIntRetcode)
    {
        this.retcode = mIntRetcode;
    }
    
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }
    
}
