package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to QueryHotKey: the hot keys as one comma-separated string.
 */
public class QueryHotKeyResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String result;

    public String getResult() {
        return result;
    }
}
