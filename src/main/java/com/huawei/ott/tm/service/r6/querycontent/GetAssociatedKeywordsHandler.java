/*
 * Asks the server for keywords associated with a search key and passes them to a UI Handler. The
 * constructor stores the key in the request, handle() posts it, and onHandle() sends message 20
 * whose obj is always a List of Strings.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetAssociatedKeywordsReq;
import com.huawei.ott.tm.entity.r5.querycontent.GetAssociatedKeywordsResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetAssociatedKeywordsHandler extends ServiceHandler {
    /**
     * @param aHandler
     */
    public GetAssociatedKeywordsHandler(Handler aHandler, String key) {
        super();
        this.setHandler(aHandler);
        reqData.setKey(key);
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getAssociatedKeywords();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        GetAssociatedKeywordsResp getAssociatedKeywordsResp = (GetAssociatedKeywordsResp) entity;
        Message msg = this.getHandler().obtainMessage();
        msg.what = 20;
        // A fresh list is built even for a null response or a null key list, so the receiver gets
        // an empty list rather than null. The response array is copied into this ArrayList, so the
        // receiver can change the list freely.
        List<String> resultList = new ArrayList<String>();
        if (getAssociatedKeywordsResp != null && getAssociatedKeywordsResp.getKeylist() != null) {
            resultList.addAll(Arrays.asList(getAssociatedKeywordsResp.getKeylist()));
        }
        msg.obj = resultList;
        msg.sendToTarget();
    }

    GetAssociatedKeywordsReq reqData = new GetAssociatedKeywordsReq();
}
