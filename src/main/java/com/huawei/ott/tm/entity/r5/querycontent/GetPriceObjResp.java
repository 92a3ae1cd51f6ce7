/*
 * Exposes the retcode and the PriceObject list of a GetPriceObjects reply. Nothing in this class
 * assigns either field, so a caller may get null instead of an empty list.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.PriceObject;

import java.util.ArrayList;

/**
 * Reply to GetPriceObjects: the retcode and the price objects.
 */
public class GetPriceObjResp extends BaseRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String retcode;

    private ArrayList<PriceObject> priceobjects;

    public String getRetcode() {
        return retcode;
    }

    /**
     * Returns the list held here, not a copy.
     */
    public ArrayList<PriceObject> getPriceobjects() {
        return priceobjects;
    }
}
