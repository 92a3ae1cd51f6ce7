/*
 * Fetches the payment history statement with a GET to the address from
 * RequestAddress.getPaymentHistoryStatement and reports it to the Handler given at construction.
 * The return code is passed through Add3DES.getDecimalStr. A result of "0" gives what = 200102 and
 * any other value gives 308121, with the full QueryPaymentHistoryStatementRespData in msg.obj.
 */
package com.huawei.ott.tm.service.r6.selfservice;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.selfservice.QueryPaymentHistoryStatementRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.RequestAddress;

public class QueryPaymentHistoryStatementHandler  extends ServiceHandler{
    
    public QueryPaymentHistoryStatementHandler(Handler handler)
    {
        super();
        setHandler(handler);
    }
    
    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getPaymentHistoryStatement();
        HttpExecutor.executeGetRequest(this, url, QueryPaymentHistoryStatementRespData.class);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        QueryPaymentHistoryStatementRespData resp = (QueryPaymentHistoryStatementRespData)entity;
        // A null response or an empty return code ends the call without any message to the
        // Handler.
        if(resp != null && !TextUtils.isEmpty(resp.getRetcode())){
            String responseCode = resp.getRetcode();
            responseCode = Add3DES.getDecimalStr(responseCode);
            Message msg = getHandler().obtainMessage();
            if("0".equals(responseCode)){
                msg.what = 200102;
            }else{
                msg.what = 308121;
            }
            msg.obj = resp;
            msg.sendToTarget();
        }
    }

}
