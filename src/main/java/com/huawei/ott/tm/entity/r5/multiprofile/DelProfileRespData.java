/*
 * Exposes only the DelProfile retcode through getStrRetcode; nothing in this class assigns the
 * field, so it is null until filled.
 */
package com.huawei.ott.tm.entity.r5.multiprofile;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to DelProfile; retcode 0 means success.
 */
public class DelProfileRespData extends BaseRespData implements ResponseEntity
{

    private static final long serialVersionUID = 1L;

    private String retcode;

    public String getStrRetcode()
    {
        return retcode;
    }
}
