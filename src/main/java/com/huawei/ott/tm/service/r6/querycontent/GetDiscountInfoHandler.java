/*
 * Requests discount information for a list of product IDs and reports the result to a UI Handler.
 * handle() posts the request built in the constructor. onHandle() sends what 10 with the discount
 * infos when the return code is "0", and otherwise sends what 85983333 with no payload.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetDiscountReq;
import com.huawei.ott.tm.entity.r5.querycontent.GetDiscountResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

/**
 * Get discount price info handler
 */
public class GetDiscountInfoHandler extends ServiceHandler {
    /**
     * GetDiscountInfoHandler constructor
     *
     * @param uiHandler
     * @param productIds
     */
    public GetDiscountInfoHandler(Handler uiHandler, ArrayList<String> productIds) {
        super();
        this.setHandler(uiHandler);
        reqData = new GetDiscountReq();
        reqData.setmProductIds(productIds);
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getDiscountInfo();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        GetDiscountResp discountResp = (GetDiscountResp) entity;
        Message msg = this.getHandler().obtainMessage();
        // A null response also falls through to the else branch. The receiver therefore sees
        // 85983333 both for a missing response and for any return code other than "0", such as
        // "1".
        if(discountResp != null && discountResp.getRetcode().equals("0")){
            msg.what = 10;
            msg.obj = discountResp.getDiscountInfos();
        }else {
            msg.what = 85983333;
        }
        msg.sendToTarget();
    }
    private GetDiscountReq reqData;
}
