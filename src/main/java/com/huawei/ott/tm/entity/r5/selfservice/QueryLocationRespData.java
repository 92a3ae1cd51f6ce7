package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to QueryLocation; it is handed on whole and nothing in it is read.
 */
public class QueryLocationRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;
}
