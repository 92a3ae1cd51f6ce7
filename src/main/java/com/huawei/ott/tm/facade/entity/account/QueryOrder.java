/*
 * Holds a return code, message, pid and a product list as a ResponseEntity whose parseSelf leaves
 * all of them untouched, so values come from the setters.
 */
package com.huawei.ott.tm.facade.entity.account;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.io.InputStream;
import java.util.ArrayList;

public class QueryOrder implements ResponseEntity {

    private static final long serialVersionUID = -1626385703717181351L;

    private String pid = null;

    private String mStrRetcode;

    private String mStrRetmsg;

    /**
     * Has package access, so classes in this package may assign it directly; the getter returns
     * this same list object, not a copy, so changes made through it show here.
     */
    ArrayList<?> mArrProductlist;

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

    public ArrayList<?> getmArrProductlist() {
        return mArrProductlist;
    }

    public void setmStrRetcode(String mStrRetcode) {
        this.mStrRetcode = mStrRetcode;
    }

    public void setmStrRetmsg(String mStrRetmsg) {
        this.mStrRetmsg = mStrRetmsg;
    }

    public void setmArrProductlist(ArrayList<?> mArrProductlist) {
        this.mArrProductlist = mArrProductlist;
    }

    @Override
    public void parseSelf(InputStream pInStream) {

    }

}
