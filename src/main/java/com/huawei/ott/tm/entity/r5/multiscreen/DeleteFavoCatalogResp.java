package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Response to DeleteFavoCatalogReq. The fields are named pid, retcode and retmsg, while the
 * accessors use m-prefixed names.
 */
public class DeleteFavoCatalogResp extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = -6299412182943266673L;
    
    private String pid;

    /**
     * Defaults to 0 until set. That default differs from BookmarkManageRespData, which starts at
     * -1.
     */
    private int retcode;
    
    private String retmsg;

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.ott.tm.entity.r5.base.ResponseEntity#getPid()
     */
    @Override
    public String getPid()
    {
        return pid;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.ott.tm.entity.r5.base.ResponseEntity#setPid(java.lang.
     * String)
     */
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * @return the mIntRetcode
     */
    public int getmIntRetcode()
    {
        return retcode;
    }

    /**
     * @return the mStrRetmsg
     */
    public String getmStrRetmsg()
    {
        return retmsg;
    }

    /**
     * @param mIntRetcode the mIntRetcode to set
     */
    public void setmIntRetcode(int mIntRetcode)
    {
        this.retcode = mIntRetcode;
    }

    /**
     * @param mStrRetmsg the mStrRetmsg to set
     */
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }

    
    
}
