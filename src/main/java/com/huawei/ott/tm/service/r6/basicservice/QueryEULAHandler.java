/*
 * Queries the server for the latest end-user license agreement for a subnet and reports the result
 * to a UI Handler. handle() posts a request that carries only the subnet ID. On success,
 * onHandle() saves the agreement's file URL and ID to shared preferences and then sends message
 * 940. Four known error codes each map to their own empty message, from 941 to 944.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.QueryEULAHandlerReqData;
import com.huawei.ott.tm.entity.r5.querycontent.QueryEULAHandlerRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

public class QueryEULAHandler extends ServiceHandler 
{
    private String subnetId;
    
    public QueryEULAHandler(Handler handler, String subnetId)
    {
        super();
        setHandler(handler);
        this.subnetId = subnetId;
    }
    
    @Override
    public void handle() 
    {
        QueryEULAHandlerReqData queryEULAHandlerReqData = new QueryEULAHandlerReqData();
        queryEULAHandlerReqData.setSubnetId(subnetId);
        
        String url = RequestAddress.getInstance().getQueryEULA();
        HttpExecutor.executePostRequest(queryEULAHandlerReqData, this, url);
    }

    @Override
    public void onHandle(com.huawei.ott.tm.entity.r5.base.ResponseEntity entity) 
    {
        QueryEULAHandlerRespData queryEULAHandlerRespData = (QueryEULAHandlerRespData)entity;
        // A null response, or a return code not listed below, sends no message, so the receiver
        // gets no callback in those cases.
        if (queryEULAHandlerRespData != null)
        {
            if ("0".equals(queryEULAHandlerRespData.getRetcode()))
            {
                Message msg = getHandler().obtainMessage();
                msg.what = 940;
                // getLatestEULA() must be non-null on success because it is dereferenced without a
                // check. An empty URL or ID is not saved, which leaves any earlier stored value in
                // place.
                if(!TextUtils.isEmpty(queryEULAHandlerRespData.getLatestEULA().getFileURL()))
                {
                 // 存储下载地址
                    SharedPreferenceUtil.saveEULAFileURL(queryEULAHandlerRespData.getLatestEULA().getFileURL());
                }
                
                if(!TextUtils.isEmpty(queryEULAHandlerRespData.getLatestEULA().getEULAId()))
                {
                    SharedPreferenceUtil.saveEULAID(queryEULAHandlerRespData.getLatestEULA().getEULAId());
                }
                // The message is sent only after both values are stored, so a receiver handling
                // 940 can read them from preferences.
                msg.sendToTarget();
            }
            else if("83886082".equals(queryEULAHandlerRespData.getRetcode()))
            {
                getHandler().sendEmptyMessage(941);
            }
            else if("83886081".equals(queryEULAHandlerRespData.getRetcode()))
            {
                getHandler().sendEmptyMessage(942);
            }
            else if("83886084".equals(queryEULAHandlerRespData.getRetcode()))
            {
                getHandler().sendEmptyMessage(943);
            }
            else if("87031808".equals(queryEULAHandlerRespData.getRetcode()))
            {
                getHandler().sendEmptyMessage(944);
            }
        }
    }
}
