/*
 * Response holder for a product list, its total count, and a return code and message, on top of
 * the shared response base.
 */
package com.huawei.ott.tm.entity.r5.querycontent;

import com.huawei.ott.tm.entity.r5.base.BaseRespData;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.content.Product;

import java.util.ArrayList;

public class GetProductResp extends BaseRespData implements ResponseEntity {
    private static final long serialVersionUID = -5076183424197567906L;

    private String retcode;

    private String retmsg;

    /**
     * The getter returns this same list reference rather than a copy.
     */
    private ArrayList<Product> productlist;

    /**
     * counttotal is an int, so it reads 0 when never set.
     */
    private int counttotal;

    public int getCounttotal() {
        return counttotal;
    }

    public void setCounttotal(int counttotal) {
        this.counttotal = counttotal;
    }

    /**
     * The accessor names carry mStr and mArr prefixes, but the fields behind them are retcode,
     * retmsg and productlist.
     */
    public String getmStrRetcode() {
        return retcode;
    }

    public String getmStrRetmsg() {
        return retmsg;
    }

    public ArrayList<Product> getmArrProductlist() {
        return productlist;
    }

    public void setmStrRetcode(String mStrRetcode) {
        this.retcode = mStrRetcode;
    }

    public void setmStrRetmsg(String mStrRetmsg) {
        this.retmsg = mStrRetmsg;
    }

    public void setmArrProductlist(ArrayList<Product> mArrProductlist) {
        this.productlist = mArrProductlist;
    }

}
