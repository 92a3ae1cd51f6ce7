/*
 * Serializable record of a pay-per-view event: channel id, program id, PPV name, content type,
 * start and end time, and product id, all as strings. It is built either empty or from a map of
 * parameter names to values, and then read or changed through mStr-prefixed accessors.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class PPV implements Serializable{
    
    private static final long serialVersionUID = 4685355541449425182L;
    
    private String channelid;
    private String programid;
    private String ppvname;
    private String contenttype;
    /**
     * Start and end times are kept as raw strings, so ordering them or comparing them to the clock
     * is up to the caller.
     */
    private String starttime;
    private String endtime;
    private String productId;
    
    public PPV() {
    }
    
    /**
     * Reads six keys by exact name, and a missing key leaves its field null. productId is not read
     * from the map, so it stays null until setmStrProductId is called. A null map throws
     * NullPointerException.
     */
    public PPV(HashMap<String, String> paraValueMap) {
        this.channelid = paraValueMap.get("channelid");
        this.programid = paraValueMap.get("programid");
        this.ppvname = paraValueMap.get("ppvname");
        this.contenttype = paraValueMap.get("contenttype");
        this.starttime = paraValueMap.get("starttime");
        this.endtime = paraValueMap.get("endtime");
    }

    public String getmStrChannelid() {
        return channelid;
    }
    public String getmStrProgramid() {
        return programid;
    }
    public String getmStrPpvname() {
        return ppvname;
    }
    public String getmStrContenttype() {
        return contenttype;
    }
    public String getmStrStarttime() {
        return starttime;
    }
    public String getmStrEndtime() {
        return endtime;
    }
    public String getmStrProductId() {
        return productId;
    }
    
    public void setmStrChannelid(String mStrChannelid) {
        this.channelid = mStrChannelid;
    }
    public void setmStrProgramid(String mStrProgramid) {
        this.programid = mStrProgramid;
    }
    public void setmStrPpvname(String mStrPpvname) {
        this.ppvname = mStrPpvname;
    }
    public void setmStrContenttype(String mStrContenttype) {
        this.contenttype = mStrContenttype;
    }
    public void setmStrStarttime(String mStrStarttime) {
        this.starttime = mStrStarttime;
    }
    public void setmStrEndtime(String mStrEndtime) {
        this.endtime = mStrEndtime;
    }
    public void setmStrProductId(String mStrProductId) {
        this.productId = mStrProductId;
    }

  

}
