/*
 * Holds the return code of an EULA signing response, filled through the parsing inherited from
 * BaseRespData; retcode is the only field with accessors.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;

import java.util.ArrayList;

public class SignEULAHandlerRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;
    String retcode;
    ArrayList<NamedParameter> extensionInfo;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

}
