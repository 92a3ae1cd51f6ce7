/*
 * Asks the server whether an email, login name or mobile phone is already registered, and reports
 * the outcome to the caller's Handler. The constructor stores the query values and handle() posts
 * them to the check-registration address. HttpExecutor then delivers the reply to onHandle(),
 * which maps its return code to exactly one message: not registered, registered with details, or
 * -101.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.config.Config;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.CheckRegMsgReqData;
import com.huawei.ott.tm.entity.r5.querycontent.CheckRegMsgRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.RequestAddress;

public class CheckRegMsg extends ServiceHandler {

    String subIdhesa;
    String bossIdhesa;
    Config config;
    /**
     * Payload for the registered case: index 0 is "1" or "0" for the subnet and boss ID match,
     * index 1 the login name and index 2 the registration type; this one array instance is sent on
     * every such reply.
     */
    private String[] sub_Boss_id_check = new String[3];
    private String email;
    private String loginname;
    private String mobilePhone;

    public CheckRegMsg(Handler handler, String email, String loginname, String mobilePhone, String subnetId) {
        setHandler(handler);
        this.email = email;
        this.loginname = loginname;
        this.mobilePhone = mobilePhone;
        this.subIdhesa = subnetId;
    }

    @Override
    public void handle() {
        CheckRegMsgReqData reqData = new CheckRegMsgReqData();
        reqData.setEmail(email);
        reqData.setLoginName(loginname);
        reqData.setMobilePhone(mobilePhone);
        reqData.setSubnetId(subIdhesa);

        String url = RequestAddress.getInstance().getCheckRegMsg();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        CheckRegMsgRespData responseData = (CheckRegMsgRespData) entity;
        // A null reply sends no message at all, so the caller receives nothing.
        if (responseData != null) {
            if (("0".equals(responseData.getRetcode()))) {
                getHandler().sendEmptyMessage(Login_State.CHECK_REG_MSG_NOREG);
            } else if ("85983463".equals(responseData.getRetcode())) {
                // Config values overwrite the constructor's subnetId; if config or its categories
                // are missing, subIdhesa keeps that value and bossIdhesa stays null, so the flag
                // below becomes "0".
                config = ConfigDataUtil.getInstance().getConfig();
                if (config != null && config.getCategorys() != null) {
                    subIdhesa = config.getCategorys().getHesa();
                    bossIdhesa = config.getCategorys().getHesa_bossid();
                }
                // Both IDs must match the reply exactly, e.g. config subnet "A" and boss "B"
                // against reply "A" and "C" gives "0".
                if (subIdhesa != null && subIdhesa.equals(responseData.getSubnetId())
                        && bossIdhesa != null && bossIdhesa.equals(responseData.getBossID())) {
                    sub_Boss_id_check[0] = "1";
                } else {
                    sub_Boss_id_check[0] = "0";
                }
                sub_Boss_id_check[1] = responseData.getLoginName();
                sub_Boss_id_check[2] = responseData.getRegType();

                Message msg = getHandler().obtainMessage();
                msg.what = Login_State.CHECK_REG_MSG_REG_YET;
                msg.obj = sub_Boss_id_check;
                msg.sendToTarget();
            } else {
                // other errors
                Message msg = getHandler().obtainMessage();
                msg.what = -101;
                msg.sendToTarget();
            }
        }
    }

}
