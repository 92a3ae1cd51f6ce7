/*
 * Looks up products by a list of IDs and reports them to a UI Handler. The return code is passed
 * through Add3DES.getDecimalStr before it is compared. A code of 0 sends what 0 with the product
 * list, and three other codes pass through as what.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetProductResp;
import com.huawei.ott.tm.entity.r5.querycontent.GetProductsReq;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

/**
 * Get Products By ID Handler.
 */
public class GetProductsByIDHandler extends ServiceHandler {
    /**
     * @param aHandler
     * @param productId
     */
    public GetProductsByIDHandler(Handler aHandler, ArrayList<String> productId) {
        super();
        this.setHandler(aHandler);
        productsReq = new GetProductsReq();
        productsReq.setmProductIds(productId);
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().GetProductsByID();
        HttpExecutor.executePostRequest(productsReq, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        GetProductResp resp = (GetProductResp) entity;
        Message msg = this.getHandler().obtainMessage();
        // This default is sent when the response is null or when its converted return code matches
        // none of the branches below.
        msg.what = 85983421;

        if (resp != null) {
            String mRetcode = resp.getmStrRetcode();
            // The comparisons below use the converted value, not the raw return code. A newly
            // handled code must therefore be matched in the form that getDecimalStr returns.
            mRetcode = Add3DES.getDecimalStr(mRetcode);

            if (mRetcode.equals(String.valueOf(0))) {
                msg.what = 0;
                msg.obj = resp.getmArrProductlist();
            } else if (mRetcode.equals(String.valueOf(85983247))) {
                msg.what = 85983247;
            } else if (mRetcode.equals(String.valueOf(83886081))) {
                msg.what = 83886081;
            }

            else if (mRetcode.equals(String.valueOf(87097347))) {
                msg.what = 87097347;
            }
        }

        msg.sendToTarget();
    }

    private GetProductsReq productsReq;
}
