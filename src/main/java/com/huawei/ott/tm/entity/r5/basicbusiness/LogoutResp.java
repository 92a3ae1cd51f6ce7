package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to Logout; retcode 0 means the session was closed.
 */
public class LogoutResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    public String getmStrRetcode() {
        return retcode;
    }
}
