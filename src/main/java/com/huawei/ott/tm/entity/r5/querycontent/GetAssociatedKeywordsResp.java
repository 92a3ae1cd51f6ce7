/*
 * Response holder for an array of keyword strings, adding one field to the shared response base.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class GetAssociatedKeywordsResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = -4646475357112972246L;

    private String[] keylist;

    /**
     * The getter and setter pass the array reference through without copying it.
     */
    public String[] getKeylist() {
        return keylist;
    }

    public void setKeylist(String[] keylist) {
        this.keylist = keylist;
    }

}
