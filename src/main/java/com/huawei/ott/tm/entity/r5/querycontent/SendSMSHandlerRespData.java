/*
 * Holds the return code and a list of named extension parameters from a send-SMS response; it has
 * no parsing of its own and relies on the handling inherited from BaseRespData to fill them.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;

import java.util.ArrayList;

public class SendSMSHandlerRespData extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;
    String retcode;
    /**
     * Null until the parser or setExtensionInfo sets it.
     */
    ArrayList<NamedParameter> extensionInfo;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public ArrayList<NamedParameter> getExtensionInfo() {
        return extensionInfo;
    }

    public void setExtensionInfo(ArrayList<NamedParameter> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

}
