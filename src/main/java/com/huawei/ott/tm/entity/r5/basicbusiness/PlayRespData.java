/*
 * Exposes the retcode and the play URL of a Play reply through getRetcode and getStrUrl; nothing
 * in this class assigns them, so both start as null.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to Play: the retcode and the play URL.
 */
public class PlayRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    private String url;

    public String getRetcode() {
        return retcode;
    }

    public String getStrUrl() {
        return url;
    }
}
