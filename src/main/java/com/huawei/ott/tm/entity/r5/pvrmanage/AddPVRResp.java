/*
 * Holds the reply to AddPVRReq: an int return code, its message, a PVR record id and the
 * ResponseEntity pid.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class AddPVRResp extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 7599486330522800964L;

    // 返回码
    private int               retcode;

    // 返回描述
    private String            retmsg;

    // PVR记录编号
    private String            pvrId;

    private String            pid;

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
 
    public String getmStrRetmsg()
    {
        return retmsg;
    }

    public void setmStrRetmsg ( String mStrRetmsg )
    {
        this.retmsg = mStrRetmsg;
    }

    public int getmIntRetcode()
    {
        return retcode;
    }

    public void setmIntRetcode ( int mIntRetcode )
    {
        this.retcode = mIntRetcode;
    }

}
