/*
 * Requests hot keywords, passing along the count given by the caller, and hands them to a UI
 * Handler. onHandle() works like the associated-keywords handler but uses what 21, so one Handler
 * can tell the two replies apart.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetHotKeywordsReq;
import com.huawei.ott.tm.entity.r5.querycontent.GetHotKeywordsResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetHotKeywordsHandler extends ServiceHandler {
    /**
     * @param aHandler
     */
    public GetHotKeywordsHandler(Handler aHandler, int count) {
        super();
        this.setHandler(aHandler);
        reqData.setCount(count);
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getHotKeywords();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        GetHotKeywordsResp getHotKeywordsResp = (GetHotKeywordsResp) entity;
        Message msg = this.getHandler().obtainMessage();
        msg.what = 21;
        // Starts empty, so a null response or a null key list yields an empty list and never null.
        // The response array is copied into a mutable ArrayList.
        List<String> resultList = new ArrayList<String>();
        if (getHotKeywordsResp != null && getHotKeywordsResp.getKeylist() != null) {
            resultList.addAll(Arrays.asList(getHotKeywordsResp.getKeylist()));
        }
        msg.obj = resultList;
        msg.sendToTarget();
    }

    GetHotKeywordsReq reqData = new GetHotKeywordsReq();
}
