/*
 * Requests the user location with a GET to the address from RequestAddress.getUserLocation and
 * forwards the reply to the Handler given at construction.
 */
package com.huawei.ott.tm.service.r6.selfservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.selfservice.QueryLocationRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

public class QueryLocationHandler extends ServiceHandler{
    
    public QueryLocationHandler(Handler handler)
    {
        super();
        setHandler(handler);
    }
    
    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getUserLocation();
        HttpExecutor.executeGetRequest(this, url, QueryLocationRespData.class);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        QueryLocationRespData resp = (QueryLocationRespData)entity;
        // A message is always sent with what = MacroUtil.QUERY_LOCATION_RETURN. Its obj is the
        // cast response and is null when no entity was given, so receivers must check it.
        Message msg = getHandler().obtainMessage();
        msg.what = MacroUtil.QUERY_LOCATION_RETURN;
        msg.obj = resp;
        msg.sendToTarget();
    }

}
