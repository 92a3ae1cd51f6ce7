/*
 * Holds a playlist management reply: a pid, a result code, a result message and an integer action.
 * The result code starts at -10020 rather than 0, so a reply that never sets it does not read as
 * 0.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class PlayListManagementResp extends BaseRespData implements ResponseEntity
{
    
    private static final long serialVersionUID = 172756682876971545L;
    
    private String pid;
    
    /**
     * Result code of the operation.
     */
    private int retcode = -10020;
    
    /**
     * If the operation fails, retmsg identifies the cause of the failure.
     */
    private String retmsg;
    
    /**
     * Integer action kept with the reply; only its accessors touch it here, and it is separate
     * from the String action the request sends.
     */
    private int action;
    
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
    
    public int getAction()
    {
        return action;
    }
    
    public void setAction(int action)
    {
        this.action = action;
    }
    
}
