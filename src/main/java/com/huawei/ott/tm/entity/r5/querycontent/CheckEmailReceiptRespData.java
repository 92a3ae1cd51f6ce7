/*
 * Exposes only the CheckEmailReceipt retcode through getRetcode; nothing in this class assigns the
 * field, so it is null until filled.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to CheckEmailReceipt; only the retcode is read.
 */
public class CheckEmailReceiptRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    public String getRetcode() {
        return retcode;
    }
}
