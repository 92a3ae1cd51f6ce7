package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Response to AddFavoCatalogReq. The fields are named pid, retcode, retmsg and favoId, but the
 * accessors use m-prefixed names.
 */
public class AddFavoCatalogResp extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 8352692609717565852L;
    
    private String pid;
    
    /**
     * Defaults to 0 until set, unlike BookmarkManageRespData, whose code starts at -1.
     */
    private int retcode;
    
    private String retmsg;
    
    /**
     * Read back through getmStrFavoId. It stays null if the response carried no favoId.
     */
    private String favoId;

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
     * @return the mStrFavoId
     */
    public String getmStrFavoId()
    {
        return favoId;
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

    /**
     * @param mStrFavoId the mStrFavoId to set
     */
    public void setmStrFavoId(String mStrFavoId)
    {
        this.favoId = mStrFavoId;
    }

    
}
