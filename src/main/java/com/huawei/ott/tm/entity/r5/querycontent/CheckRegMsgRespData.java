/*
 * Exposes the retcode and four registration values of a CheckRegMsg reply through plain getters.
 * All five are Strings that nothing in this class assigns, so each is null until filled.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * Reply to CheckRegMsg: the retcode and the registration found for the account.
 */
public class CheckRegMsgRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    /**
     * Kept as text; nothing in this class interprets its value.
     */
    private String regType;

    private String subnetId;

    private String bossID;

    private String loginName;

    public String getRetcode() {
        return retcode;
    }

    public String getRegType() {
        return regType;
    }

    public String getSubnetId() {
        return subnetId;
    }

    public String getBossID() {
        return bossID;
    }

    public String getLoginName() {
        return loginName;
    }
}
