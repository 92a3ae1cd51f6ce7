/*
 * Holds the string fields of one query result, a return code, a message and five list values,
 * behind the ResponseEntity interface. parseSelf accepts an input stream but its body does
 * nothing, so the fields and pid change only through the setters.
 */
package com.huawei.ott.tm.facade.entity.account;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.io.InputStream;

public class QueryCDR implements ResponseEntity {

    private static final long serialVersionUID = -3395452970818522975L;

    /**
     * Starts null and, like the result fields, is returned by its getter exactly as the setter
     * stored it.
     */
    private String pid = null;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The five list fields below are single strings; nothing here splits or parses them, so their
     * format is whatever the setter was given.
     */
    private String mStrRetcode;

    private String mStrRetmsg;

    private String mStrNamelist;

    private String mStrTimelist;

    private String mStrFeelist;

    private String mStrContenttypelist;

    private String mStrTypelist;

    public String getmStrRetcode() {
        return mStrRetcode;
    }

    public String getmStrRetmsg() {
        return mStrRetmsg;
    }

    public String getmStrNamelist() {
        return mStrNamelist;
    }

    public String getmStrTimelist() {
        return mStrTimelist;
    }

    public String getmStrFeelist() {
        return mStrFeelist;
    }

    public String getmStrContenttypelist() {
        return mStrContenttypelist;
    }

    public String getmStrTypelist() {
        return mStrTypelist;
    }

    public void setmStrRetcode(String mStrRetcode) {
        this.mStrRetcode = mStrRetcode;
    }

    public void setmStrRetmsg(String mStrRetmsg) {
        this.mStrRetmsg = mStrRetmsg;
    }

    public void setmStrNamelist(String mStrNamelist) {
        this.mStrNamelist = mStrNamelist;
    }

    public void setmStrTimelist(String mStrTimelist) {
        this.mStrTimelist = mStrTimelist;
    }

    public void setmStrFeelist(String mStrFeelist) {
        this.mStrFeelist = mStrFeelist;
    }

    public void setmStrContenttypelist(String mStrContenttypelist) {
        this.mStrContenttypelist = mStrContenttypelist;
    }

    public void setmStrTypelist(String mStrTypelist) {
        this.mStrTypelist = mStrTypelist;
    }

    /**
     * Neither reads nor closes the stream, so the caller keeps ownership of it and has to close it
     * itself.
     */
    @Override
    public void parseSelf(InputStream pInStream) {

    }

}
