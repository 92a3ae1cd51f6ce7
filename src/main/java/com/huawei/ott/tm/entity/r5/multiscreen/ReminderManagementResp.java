/*
 * Holds the result of a reminder management call: a return code and a message, both kept as
 * strings, plus the pid that ResponseEntity requires. It does no parsing or conversion of its own,
 * and values arrive only through the setters.
 */
package com.huawei.ott.tm.entity.r5.multiscreen;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class ReminderManagementResp extends BaseRespData implements
        ResponseEntity
{

    private static final long   serialVersionUID = 1943597758811907177L;

    private static final String TAG              = ReminderManagementResp.class
                                                         .getName();

    /**
     * Kept as a String here, while UpdateFavoCatalogResp and the PVR responses keep their codes as
     * int.
     */
    private String              retcode;

    private String              retmsg;

    private String              pid;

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

    public String getmStrRetcode()
    {
        return retcode;
    }

    public void setmStrRetcode ( String mStrRetcode )
    {
        this.retcode = mStrRetcode;
    }

    public String getmStrRetmsg()
    {
        return retmsg;
    }

    public void setmStrRetmsg ( String mStrRetmsg )
    {
        this.retmsg = mStrRetmsg;
    }

}
