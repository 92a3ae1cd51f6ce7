/*
 * Holds a response's pid, result code and result message with plain accessors and no logic,
 * extending BaseRespData and implementing ResponseEntity.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class UpdateSubscriberExRespData
        extends
            BaseRespData
        implements
            ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    @Override
    public String getPid() {
        return this.pid;
    }

    @Override
    public void setPid(String mStrPid) {
        this.pid = mStrPid;
    }

    /**
     * 结果码
     */
    private String retcode;

    /**
     * 结果描述
     */
    private String retmsg;

    public String getmStrRetcode() {
        return retcode;
    }

    public void setmStrRetcode(String mStrRetcode) {
        this.retcode = mStrRetcode;
    }

    /**
     * getmStrMsg and setmStrMsg read and write retmsg even though the names differ, so look the
     * value up through these accessors.
     */
    public String getmStrMsg() {
        return retmsg;
    }

    public void setmStrMsg(String mStrMsg) {
        this.retmsg = mStrMsg;
    }
}
