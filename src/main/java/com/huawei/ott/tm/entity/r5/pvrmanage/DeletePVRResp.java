/*
 * Holds the reply to DeletePVRReq: an int return code, its message and the ResponseEntity pid. The
 * class only stores and returns these values.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class DeletePVRResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 6831644933745994883L;

    /**
     * An int field, so it reads 0 until setmIntRetcode runs.
     */
    private int retcode;
    
    private String retmsg;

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

    public int getmIntRetcode()
    {
        return retcode;
    }

    public String getmStrRetmsg()
    {
        return retmsg;
    }

    public void setmIntRetcode ( int mIntRetcode )
    {
        this.retcode = mIntRetcode;
    }

    public void setmStrRetmsg ( String mStrRetmsg )
    {
        this.retmsg = mStrRetmsg;
    }

}
