/*
 * Fetches the chosen contents for one product ID and hands the response to a UI Handler.
 * onHandle() converts the return code with Add3DES.getDecimalStr. It sends what 0 with the whole
 * response when the converted code equals "0", and what -1 otherwise.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetChooseContentRsep;
import com.huawei.ott.tm.entity.r5.querycontent.GetChoosedContentsReq;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.RequestAddress;

/**
 * get choosed contents by productid handler
 */
public class GetchoosedContentsHandler extends ServiceHandler {
    /**
     * @param aHandler
     * @param productId
     */
    public GetchoosedContentsHandler(Handler aHandler, String productId) {
        super();
        this.setHandler(aHandler);
        reqData = new GetChoosedContentsReq();
        reqData.setProductId(productId);
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().GetChoosedContents();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        GetChooseContentRsep resp=(GetChooseContentRsep)entity;
        Message msg=this.getHandler().obtainMessage();
        // A null response skips both branches, so the message still has what 0 from
        // obtainMessage() but obj is null. The receiver can tell it apart from success only by the
        // missing payload.
        if(resp!=null){
            String mRetcode = resp.getRetcode();
            mRetcode=Add3DES.getDecimalStr(mRetcode);
        	if(mRetcode.equals(String.valueOf(0))){
        		msg.what = 0;
        		msg.obj = resp;
        	}else{
        		msg.what =-1;
        	}
        }
        msg.sendToTarget();
    }

    private GetChoosedContentsReq reqData;
}
