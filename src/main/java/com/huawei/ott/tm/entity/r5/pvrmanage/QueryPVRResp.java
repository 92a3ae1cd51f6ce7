/*
 * Holds the reply to a recording list query: a result code, an identifier, a total count and the
 * list of PVRTask entries, each set and read through plain accessors.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

import java.util.ArrayList;

/**
 * r5 查询录像任务列表接口响应数据封装
 */
public class QueryPVRResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 3422907612776414085L;
    private static final String TAG = QueryPVRResp.class.getName();
    private int retcode;

    private String retmsg;

    private String pid;

    /**
     * counttotal is stored apart from the list, and nothing here checks it against the list's
     * size.
     */
    private int counttotal;

    /**
     * The getter returns the stored list itself and the setter keeps the caller's reference, so a
     * change on either side shows on the other. The field stays null until it is set.
     */
    private ArrayList<PVRTask> pvrlist;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getmIntRetcode() {
        return retcode;
    }

    public int getmIntCounttotal() {
        return counttotal;
    }

    public ArrayList<PVRTask> getmArrPvrlist() {
        return pvrlist;
    }

    public void setmIntRetcode(int mIntRetcode) {
        this.retcode = mIntRetcode;
    }

    public void setmIntCounttotal(int mIntCounttotal) {
        this.counttotal = mIntCounttotal;
    }

    public void setmArrPvrlist(ArrayList<PVRTask> mArrPvrlist) {
        this.pvrlist = mArrPvrlist;
    }

}
