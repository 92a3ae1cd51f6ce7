package com.huawei.ott.tm.entity.r5.basicbusiness;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;

/**
 * The ca element of the Authenticate reply, holding the Verimatrix settings.
 */
public class CAInfoResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private VerimatrixResp verimatrix;

    public VerimatrixResp getmDataVerimatrix() {
        return verimatrix;
    }
}
