/*
 * Holds the return code of a send-email response; it adds no parsing of its own, so the handling
 * inherited from BaseRespData fills retcode.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

public class SendEmailHandlerRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 552662086355287400L;
    String retcode;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

}
