/*
 * Exposes the retcode and the NamedParameter list of a GetVerifyTime reply. Each entry is a key
 * and value pair that a caller searches by key. Nothing in this class assigns either field, so the
 * list may be null.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;

import java.util.ArrayList;

/**
 * Reply to GetVerifyTime: the retcode and extension parameters such as VerifyCodeExpireTime,
 * like GetCustomizeConfigRespData.
 */
public class GetVerifyTimeRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    private ArrayList<NamedParameter> extensionInfo;

    public String getRetcode() {
        return retcode;
    }

    /**
     * Returns the list held here, not a copy, so edits made by the caller change this reply.
     */
    public ArrayList<NamedParameter> getExtensionInfo() {
        return extensionInfo;
    }
}
