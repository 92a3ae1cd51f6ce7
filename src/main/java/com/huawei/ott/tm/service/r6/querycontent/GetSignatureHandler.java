/*
 * Requests a payment signature for a merchant transaction, amount and product, and passes the
 * response to a UI Handler. The constructor fills the request and always sets the transaction ID
 * to "0". onHandle() sends what 99 with the whole response when the call succeeds.
 */
package com.huawei.ott.tm.service.r6.querycontent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetSignatureReq;
import com.huawei.ott.tm.entity.r5.querycontent.GetSignatureResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class GetSignatureHandler extends ServiceHandler {
    /**
     * @param aHandler
     */
    public GetSignatureHandler(Handler aHandler, String merchantId, String merchantTranId, String amount, String mSycn, String productId)
    {
        super();
        this.setHandler(aHandler);
        reqData = new GetSignatureReq();
        reqData.setAmount(amount);
        reqData.setMerchantId(merchantId);
        reqData.setMerchantTranId(merchantTranId);
        reqData.setsTxnPassword(mSycn);
        reqData.setTransactionId("0");
        reqData.setProductId(productId);
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getSignature();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
    	GetSignatureResp resp=(GetSignatureResp) entity;
    	Message msg=this.getHandler().obtainMessage();
    	// Stays -99 for a null response, for a null or empty return code, and for any code other
    	// than "0" and 85983633. The TextUtils.isEmpty check keeps a null code away from the
    	// equals calls below.
    	msg.what=-99;

    	if(resp!=null&&!TextUtils.isEmpty(resp.getRetcode())){

           if(resp.getRetcode().equals("0")){

              msg.what = 99;
              msg.obj=resp;

           }else if(resp.getRetcode().equals(String.valueOf(85983633))){
              msg.what = 85983633;
           }
    	}
    	msg.sendToTarget();
    }

    private GetSignatureReq reqData;
}
