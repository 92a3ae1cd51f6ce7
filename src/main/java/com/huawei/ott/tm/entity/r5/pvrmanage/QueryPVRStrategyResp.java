/*
 * Holds the recording strategy returned by a query: record mode, record length mode and an
 * absolute length, plus an identifier. All are plain values read and written through accessors,
 * and the class declares no result code or message fields of its own.
 */
package com.huawei.ott.tm.entity.r5.pvrmanage;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * r5 查询录像策略接口响应数据封装
 */
public class QueryPVRStrategyResp extends BaseRespData implements
        ResponseEntity {

    private static final long serialVersionUID = -4696761882344366707L;

    private String pid;

    private int recordMode;

    private int recordLengthMode;

    /**
     * Defaults to 0 when it is never set. UpdatePVRStrategyReq, the request side, uses -1 to mean
     * unset instead.
     */
    private int absolutLength;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getmIntRecordMode() {
        return recordMode;
    }

    public int getmIntRecordLengthMode() {
        return recordLengthMode;
    }

    public int getmIntAbsolutLength() {
        return absolutLength;
    }

    public void setmIntRecordMode(int mIntRecordMode) {
        this.recordMode = mIntRecordMode;
    }

    public void setmIntRecordLengthMode(int mIntRecordLengthMode) {
        this.recordLengthMode = mIntRecordLengthMode;
    }

    public void setmIntAbsolutLength(int mIntAbsolutLength) {
        this.absolutLength = mIntAbsolutLength;
    }

}
