/*
 * Exposes only the reply's retcode through getmStrRetcode; nothing in this class assigns the
 * field, so it stays null unless set from elsewhere.
 */
package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to CheckPassword; retcode 0 means the password matched.
 */
public class CheckPasswordRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    public String getmStrRetcode() {
        return retcode;
    }
}
