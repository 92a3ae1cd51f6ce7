/*
 * Holds a playlist content operation reply: a pid, an integer result code and a result message.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class PlayListContentManagementResp extends BaseRespData implements
        ResponseEntity
{
    private static final long serialVersionUID = -2795629111141770582L;
    
    /**
     * Result code meaning success, for callers to compare with getmIntRetcode.
     */
    public static final int RETCODE_SUCCESS = 0;
    
    private String pid;
    
    /**
     * Starts at 1, not RETCODE_SUCCESS, so a reply that never sets the code does not read as
     * success.
     */
    private int retcode = 1;
    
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
