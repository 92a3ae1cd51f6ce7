/*
 * Exposes only the UpdateRating retcode through getmStrRetcode; nothing in this class assigns the
 * field, so it is null until filled.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to UpdateRating; retcode 0 means success.
 */
public class UpdateRatingRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    public String getmStrRetcode() {
        return retcode;
    }
}
