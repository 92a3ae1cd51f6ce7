/*
 * Asks the server to send an SMS to a mobile number for a login name and reports the result
 * through the caller's Handler. handle() packs the login name, destination phone, validTime and
 * msgType into a SendSMSHandlerReqData and posts it to the send-SMS address from RequestAddress.
 * HttpExecutor hands the parsed reply to onHandle(), which maps five known retcodes to the empty
 * messages 932 to 935 and 949.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.SendSMSHandlerReqData;
import com.huawei.ott.tm.entity.r5.querycontent.SendSMSHandlerRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class SendSMSHandler extends ServiceHandler {

    private String loginName;

    private String destMobilePhone;

    private int validTime;

    private int msgType;

    /**
     * validTime and msgType are stored exactly as given, with no range check here.
     */
    public SendSMSHandler(Handler handler, String loginName, String destMobilePhone, int validTime, int msgType) {
        this.setHandler(handler);
        this.loginName = loginName;
        this.destMobilePhone = destMobilePhone;
        this.validTime = validTime;
        this.msgType = msgType;
    }

    @Override
    public void handle() {
        SendSMSHandlerReqData reqData = new SendSMSHandlerReqData();

        reqData.setLoginName(loginName);
        reqData.setDestMobilePhone(destMobilePhone);
        reqData.setValidTime(validTime);
        reqData.setMsgType(msgType);

        String url = RequestAddress.getInstance().getSendSMS();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        SendSMSHandlerRespData responseData = (SendSMSHandlerRespData) entity;
        // A null response, a null retcode or a retcode outside the five listed posts nothing, so
        // the caller gets no message in those cases.
        if (null != responseData) {
            if ("0".equals(responseData.getRetcode())) {
                // The message codes are plain ints, e.g. retcode "85983574" posts what = 935.
                this.getHandler().sendEmptyMessage(932);
            } else if ("83886081".equals(responseData.getRetcode())) {
                this.getHandler().sendEmptyMessage(933);
            } else if ("85983233".equals(responseData.getRetcode())) {
                this.getHandler().sendEmptyMessage(934);
            } else if ("85983574".equals(responseData.getRetcode())) {
                this.getHandler().sendEmptyMessage(935);
            } else if ("87097345".equals(responseData.getRetcode())) {
                this.getHandler().sendEmptyMessage(949);
            }
        }

    }

}
