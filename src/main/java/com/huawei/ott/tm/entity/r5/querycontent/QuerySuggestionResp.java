package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to QuerySuggestion; nothing in it is read.
 */
public class QuerySuggestionResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;
}
