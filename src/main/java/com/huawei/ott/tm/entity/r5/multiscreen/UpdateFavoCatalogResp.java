/*
 * Holds the reply to UpdateFavoCatalogReq: an int return code, its message and the ResponseEntity
 * pid, all set and read through plain accessors.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class UpdateFavoCatalogResp extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 7376035413690409482L;

    /**
     * As an int, an unset code reads as 0 rather than null, unlike the String codes in the
     * reminder responses.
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
