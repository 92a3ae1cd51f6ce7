package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * 类描述:取消订阅返回结果
 */
public class CancelSubscribeResp extends BaseRespData implements ResponseEntity
{

    /**
     * Serial id
     */
    private static final long serialVersionUID = 8630779873601798136L;
    
    /**
     * monitor ID
     */
    private String pid;
    
    /**
     * 返回信息
     */
    private String retmsg;
    
    /**
     * 返回码
     */
    private String retcode;
    
    /**
     * This class only holds pid, retmsg and retcode. Nothing here parses or checks them.
     */
    public String getPid()
    {
        return pid;
    }
    
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    /**
     * Getter method
     * @return the mStrRetmsg
     */
    public String getmStrRetmsg()
    {
        // The accessors carry an mStr prefix that the fields lack; callers use the accessor names.
        return retmsg;
    }
    
    /**
     * Setter method
     * @param mStrRetmsg
     *            the mStrRetmsg to set
     */
    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.retmsg = mStrRetmsg;
    }
    
    /**
     * Getter method
     * @return the mStrRetcode
     */
    public String getmStrRetcode()
    {
        return retcode;
    }
    
    /**
     * Setter method
     * @param mStrRetcode
     *            the mStrRetcode to set
     */
    public void setmStrRetcode(String mStrRetcode)
    {
        this.retcode = mStrRetcode;
    }
    
}
