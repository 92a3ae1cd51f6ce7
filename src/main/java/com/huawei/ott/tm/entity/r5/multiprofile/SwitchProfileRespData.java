/*
 * Holds the result of a profile switch as strings: a pid, a return code, the last channel number
 * and a need-sign-EULA flag. These sit alongside whatever BaseRespData provides, and the class
 * only stores them and returns them.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class SwitchProfileRespData extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 3193836417781873179L;
    
    /**
     * This class keeps its own pid field. The overriding getPid and setPid read and write this
     * field, not any state in BaseRespData.
     */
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
    
    private String retcode; //返回码*
    private String lastChannelNo; //用户最后播放频道pid
    /**
     * The flag is kept as a string and returned unchanged by getStrNeedSignEULA.
     */
    private String needSignEULA;

    public String getStrNeedSignEULA()
    {
        return needSignEULA;
    }

    public void setStrNeedSignEULA(String strNeedSignEULA)
    {
        this.needSignEULA = strNeedSignEULA;
    }

    public String getStrRetcode()
    {
        return retcode;
    }

    public void setStrRetcode(String mStrRetcode)
    {
        this.retcode = mStrRetcode;
    }

    public String getStrlastChannelNo()
    {
        return lastChannelNo;
    }

    public void setStrlastChannelNo(String mStrlastChannelNo)
    {
        this.lastChannelNo = mStrlastChannelNo;
    }

}
