/*
 * Response holder for a return code and a list of named extension parameters, on top of the shared
 * response base.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;

import java.util.ArrayList;

public class GetCustomizeConfigRespData extends BaseRespData implements ResponseEntity {
    private static final long serialVersionUID = 9199254729503520472L;

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly as well as through the accessors.
     */
    String retcode;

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
