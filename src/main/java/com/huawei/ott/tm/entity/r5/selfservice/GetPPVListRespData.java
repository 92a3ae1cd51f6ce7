/*
 * Holds the PPV list of a response in a single field, reached through one getter and setter pair.
 */
package com.huawei.ott.tm.entity.r5.selfservice;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.PPV;

import java.util.ArrayList;

public class GetPPVListRespData  extends BaseRespData implements ResponseEntity {
    private static final long serialVersionUID = 1L;
    private ArrayList<PPV> ppvlist;


    /**
     * @return the mArrPPVList
     */
    public ArrayList<PPV> getmArrPPVList() {
        // Returns the stored list reference itself, not a copy, so changes the caller makes show
        // up in this object.
        return ppvlist;
    }

    /**
     * @param mArrPPVList the mArrPPVList to set
     */
    public void setmArrPPVList(ArrayList<PPV> mArrPPVList) {
        this.ppvlist = mArrPPVList;
    }
}
