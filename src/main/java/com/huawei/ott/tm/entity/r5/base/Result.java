/*
 * Holds a result code, its message and a pid as plain fields with getters and setters.
 * parseSelf(InputStream) has an empty body, so these values are set only through the setters.
 */
package com.huawei.ott.tm.entity.r5.base;

import java.io.InputStream;

/**
 * 返回结果内容
 *
 */
public class Result implements ResponseEntity {
    private static final long serialVersionUID = -3119191136372433836L;

    /**
     * Result code
     */
    private String mStrRetcode;

    /**
     * Result information
     */
    private String mStrRetmsg;

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getmStrRetcode() {
        return mStrRetcode;
    }

    public String getmStrRetmsg() {
        return mStrRetmsg;
    }

    public void setmStrRetcode(String mStrRetcode) {
        this.mStrRetcode = mStrRetcode;
    }

    public void setmStrRetmsg(String mStrRetmsg) {
        this.mStrRetmsg = mStrRetmsg;
    }

    /**
     * Meets the ResponseEntity contract without reading the stream, so no field changes here.
     */
    public void parseSelf(InputStream xmlStream) {
    }
}
