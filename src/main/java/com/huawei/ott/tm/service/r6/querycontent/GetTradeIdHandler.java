/*
 * Requests a trade ID from the server using a request that carries no caller-supplied fields, and
 * forwards the reply to a UI Handler.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetTradeIdResp;
import com.huawei.ott.tm.entity.r5.querycontent.GetTradeReq;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class GetTradeIdHandler extends ServiceHandler {
    /**
     * @param aHandler
     */
    public GetTradeIdHandler(Handler aHandler) {
        super();
        this.setHandler(aHandler);
        reqData= new GetTradeReq();
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getTradeId();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        GetTradeIdResp resp=(GetTradeIdResp)entity;
        Message msg=this.getHandler().obtainMessage();
        // No return-code check is made here. what is always 88 and obj is the response as
        // received, which may be null, so the receiver must inspect it.
        msg.what=88;
        msg.obj=resp;
        msg.sendToTarget();
    }

    private GetTradeReq reqData;
}
