/*
 * Exposes the keyword array through getKeylist; nothing in this class assigns it, so it may be
 * null, and the same array is handed out each time.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to GetHotKeywords: the hot keywords, like GetAssociatedKeywordsResp.
 */
public class GetHotKeywordsResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String[] keylist;

    public String[] getKeylist() {
        return keylist;
    }
}
