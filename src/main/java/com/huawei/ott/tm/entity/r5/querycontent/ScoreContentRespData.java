/*
 * Holds the pid, return code and message of a score response; it adds no parsing of its own, so
 * the parsing inherited from BaseRespData fills it.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class ScoreContentRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;
    private String pid;
    private String retcode;
    private String retmsg;

    /**
     * Overrides the base accessors so they read and write this class's own pid field.
     */
    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrRetcode() {
        return retcode;
    }

    public void setmStrRetcode(String mStrRetcode) {
        this.retcode = mStrRetcode;
    }

    public String getmStrRetmsg() {
        return retmsg;
    }

    public void setmStrRetmsg(String mStrRetmsg) {
        this.retmsg = mStrRetmsg;
    }

}
