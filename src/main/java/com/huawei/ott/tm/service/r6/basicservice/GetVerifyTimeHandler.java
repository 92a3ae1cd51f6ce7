/*
 * Asks the server how long a verification code stays valid and reports the result to the UI
 * handler. handle posts the given expiry time and type. onHandle sends message 945 carrying the
 * expiry value as a string on return code "0", message 946 on any other return code, and nothing
 * at all when the response is null.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.GetVerifyTimeReqData;
import com.huawei.ott.tm.entity.r5.querycontent.GetVerifyTimeRespData;
import com.huawei.ott.tm.facade.entity.content.NamedParameter;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

public class GetVerifyTimeHandler extends ServiceHandler {

    private String type;

    private String VerifyCodeExpireTime;

    public GetVerifyTimeHandler(Handler mHandler, String VerifyCodeExpireTime, String type) {
        setHandler(mHandler);
        this.VerifyCodeExpireTime = VerifyCodeExpireTime;
        this.type = type;
    }

    @Override
    public void handle() {
        GetVerifyTimeReqData reqData = new GetVerifyTimeReqData();
        reqData.setVerifyCodeExpireTime(VerifyCodeExpireTime);
        reqData.setType(type);
        String url = RequestAddress.getInstance().getVerifyCodeExpireTime();

        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {

        GetVerifyTimeRespData responseData = (GetVerifyTimeRespData) entity;

        if (responseData != null) {

            // Unlike the login-related handlers, this return code is compared as received, without
            // Add3DES decoding.
            if ("0".equals(responseData.getRetcode())) {
                Message msg = getHandler().obtainMessage();
                msg.what = 945;
                // Default used when no extension entry has the key "VerifyCodeExpireTime"; only
                // the first matching entry's value replaces it.
                msg.obj = "180";
                ArrayList<NamedParameter> arrayList = responseData.getExtensionInfo();
                for (int i = 0; i < arrayList.size(); i++) {
                    NamedParameter info = arrayList.get(i);
                    if ("VerifyCodeExpireTime".equals(info.getKey())) {
                        msg.obj = info.getValue();
                        break;
                    }
                }
                msg.sendToTarget();
            } else {
                getHandler().sendEmptyMessage(946);
            }
        }

    }
}
