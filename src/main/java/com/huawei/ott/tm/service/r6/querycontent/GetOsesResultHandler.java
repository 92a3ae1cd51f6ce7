/*
 * Sends payment details (merchant, subscription key, transaction, amount, signature, payment types
 * and product) to the server and reports the outcome to a UI Handler. The constructor fills the
 * request and handle() posts it. onHandle() maps the return code to the message's what value and
 * attaches no payload.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetOsesResultReq;
import com.huawei.ott.tm.entity.r5.querycontent.GetOsesResultResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class GetOsesResultHandler extends ServiceHandler {
    /**
     * @param aHandler
     */
    public GetOsesResultHandler(Handler aHandler, String merchantId, String subscriptionKey, String merchantTranId, String amount, String signature,
                    String paymentType, String subPaymentType, String mProductId) {
        super();
        this.setHandler(aHandler);
        reqData = new GetOsesResultReq();
        reqData.setMerchantId(merchantId);
        reqData.setAmount(amount);
        reqData.setMerchantTranId(merchantTranId);
        reqData.setPaymentType(paymentType);
        reqData.setSubPaymentType(subPaymentType);
        reqData.setSignature(signature);
        reqData.setSubscriptionKey(subscriptionKey);
        reqData.setProductId(mProductId);
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getOsesResult();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
    	GetOsesResultResp resp=(GetOsesResultResp) entity;
    	Message msg=this.getHandler().obtainMessage();
    	// Codes are compared as strings. "0" gives 119, the two codes 85983579 and 85983575 are
    	// passed through unchanged as what, and anything else, including a null response, gives
    	// 120. Each branch rechecks resp for null, so a null response reaches the final else.
    	if(resp!=null&&resp.getRetcode().equals("0"))
    	{
    		msg.what = 119 ;
    	}
    	else if(resp!=null&&resp.getRetcode().equals(String.valueOf(85983579)))
    	{
    		msg.what = 85983579;
    	}
    	else if(resp!=null&&resp.getRetcode().equals(String.valueOf(85983575)))
    	{
    		msg.what = 85983575;
    	}
    	else
    	{
    		msg.what = 120 ;
    	}
    	msg.sendToTarget();
    }

    private GetOsesResultReq reqData;
}
