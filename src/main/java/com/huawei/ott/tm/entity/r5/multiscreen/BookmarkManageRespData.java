/*
 * Carries the result of a bookmark management call: the pid that ResponseEntity requires, a
 * numeric return code and a message, each with a getter and setter whose names differ from the
 * field names.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class BookmarkManageRespData extends BaseRespData implements
        ResponseEntity
{

    private static final String TAG = BookmarkManageRespData.class.getName();

    private static final long serialVersionUID = -8671752304009585274L;

    private String pid;

    /**
     * Starts at -1, so a response that never sets the code reads as -1 rather than 0.
     */
    private int retcode = -1;

    private String retmsg;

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

    public int getmRetCode()
    {
        return retcode;
    }

    public void setmRetCode(int mRetCode)
    {
        this.retcode = mRetCode;
    }

    public String getmRetMsg()
    {
        return retmsg;
    }

    public void setmRetMsg(String mRetMsg)
    {
        this.retmsg = mRetMsg;
    }

}
