/*
 * Holds the reply to a favorites management call: the pid, a return code kept as a String rather
 * than an int, a message and a second user identifier. Each is read and written through accessors
 * whose names differ from the fields.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class FavoriteManagementRespData extends BaseRespData implements
        ResponseEntity
{

    private static final long serialVersionUID = -1505302855012698084L;

    // 用户标识码
    private String pid;

    // 返回码
    private String retcode;

    // 响应描述
    private String retmsg;

    // 用户唯一标识
    private String secondPid;

    public String getSecondPid()
    {
        return secondPid;
    }

    public void setSecondPid(String secondPid)
    {
        this.secondPid = secondPid;
    }

    /**
     * Returns the code as text, so callers compare it as a string; it stays null if it was never
     * set.
     */
    public String getStrRetcode()
    {
        return retcode;
    }

    public String getStrRetmsg()
    {
        return retmsg;
    }

    public void setStrRetcode(String mStrRetcode)
    {
        this.retcode = mStrRetcode;
    }

    public void setStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.ott.tm.entity.r5.base.ResponseEntity#setPid(java.lang.String)
     */
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    @Override
    public String getPid()
    {
        return pid;
    }

}
