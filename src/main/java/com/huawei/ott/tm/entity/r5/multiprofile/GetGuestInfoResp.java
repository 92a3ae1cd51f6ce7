/*
 * Response bean that holds pid, a subscriber id and a password as plain strings, each stored and
 * returned unchanged by its pair of accessors.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Guest info response data.
 */
public class GetGuestInfoResp extends BaseRespData implements ResponseEntity{

    private static final long serialVersionUID = 1L;
    private String pid;
    /**
     * subscriberId and password are exposed as getmStrSubScriberId/setmStrSubScriberId and
     * getmPassWord/setmPassWord, names that differ from the fields.
     */
    private String subscriberId;
    private String password;
    /**
     *  Get pid.
     */
    @Override
    public String getPid()
    {
        // Overridden so that pid is read from this class's own field.
        return pid;
    }

    /**
     *  Set pid
     */
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     *  Get subscriber id.
     */
    public String getmStrSubScriberId()
    {
        return subscriberId;
    }

    /**
     *  Set subscriber id.
     */
    public void setmStrSubScriberId(String mStrSubScriberId)
    {
        this.subscriberId = mStrSubScriberId;
    }

    /**
     *  Get password.
     */
    public String getmPassWord()
    {
        return password;
    }

    /**
     *  Set password.
     */
    public void setmPassWord(String mPassWord)
    {
        this.password = mPassWord;
    }
}
