/*
 * Queries price objects by ID, with count, offset and expand flag all passed as strings, and
 * reports the result to a UI Handler. onHandle() sends what 69 with the price objects when the
 * return code is "0". It passes two known codes through as what and maps any other code to
 * 85983512.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetPriceObjReq;
import com.huawei.ott.tm.entity.r5.querycontent.GetPriceObjResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class GetPriceObjHandler extends ServiceHandler {
    /**
     * @param aHandler
     */
    public GetPriceObjHandler(Handler aHandler,String priceobjectId, String count, String offest, String isExpand) {
        super();
        this.setHandler(aHandler);
        reqData= new GetPriceObjReq();
        reqData.setCount(count);
        reqData.setIsExpand(isExpand);
        reqData.setOffset(offest);
        reqData.setPriceobjectId(priceobjectId);
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getPriceObjs();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        GetPriceObjResp resp=(GetPriceObjResp)entity;
        Message msg=this.getHandler().obtainMessage();
        // When resp is null none of the branches run, so the message goes out with the what that
        // obtainMessage() gives, which is 0, and with no payload.
        if(resp!=null)
        {
        	// A null retcode skips the first three checks and ends in the else branch, which gives
        	// 85983512.
        	if(resp.getRetcode()!=null&&resp.getRetcode().equals("0")){
        		msg.what=69;
        		msg.obj=resp.getPriceobjects();
        	}
        	else if(resp.getRetcode()!=null&&Integer.parseInt(resp.getRetcode())==83886081)
        	{
        		msg.what=83886081;
        	}
        	else if(resp.getRetcode()!=null&&Integer.parseInt(resp.getRetcode())==85983252)
        	{
        		msg.what=85983252;
        	}    	
        	else
        	{
        		msg.what=85983512;
        	}
        }
        msg.sendToTarget();
    }

    private GetPriceObjReq reqData;
}
