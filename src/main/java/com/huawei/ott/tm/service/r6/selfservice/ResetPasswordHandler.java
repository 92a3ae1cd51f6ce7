/*
 * Resets an account password. The constructor packs the new password, user ID and account type
 * into ResetPasswordReqData, and handle posts it to the address from
 * RequestAddress.getResetPassword. onHandle then reports the result to the Handler given at
 * construction with one empty message.
 */
package com.huawei.ott.tm.service.r6.selfservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.selfservice.ResetPasswordReqData;
import com.huawei.ott.tm.entity.r5.selfservice.ResetPasswordRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

/** 账户级别重置密码请求处理类 */
public class ResetPasswordHandler  extends ServiceHandler {
    /**重置密码请求数据*/
    ResetPasswordReqData resetPass = null;
    
    /**
     * Compared as an exact string, so only the text "0" counts as success.
     */
    protected static final String RESET_PASS_SUCCESS = "0"; 
    
    /**
     * 账户重置密码请求
     * @param handler - 错误码处理对象
     * @param resetpwd - 重置后的新密码
     * @param userID - 重置用户标识
     * @param type - 账户类型
     */
    public ResetPasswordHandler(Handler handler, String resetpwd, String userID, int type ) {
        super();
        setHandler(handler);
        resetPass = new ResetPasswordReqData();
        resetPass.setmStrResetpwd(resetpwd);
        resetPass.setmStrUserID(userID);
        // The int type is sent as its decimal string, for example 1 becomes "1".
        resetPass.setType(String.valueOf(type));
    }

    @Override
    public void handle() {
        String url = RequestAddress.getInstance().getResetPassword();
        HttpExecutor.executePostRequest(resetPass, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
            ResetPasswordRespData resetResp = (ResetPasswordRespData)entity;
            // A null response gives a null code, which falls into the failure branch.
            String retCode = null == resetResp ? null : resetResp.getmStrRetcode();
            
            // Only "0" sends -300. Every other code, null included, sends -301, so the receiver
            // cannot tell failure reasons apart.
            if(RESET_PASS_SUCCESS.equals(retCode)){
                getHandler().sendEmptyMessage(-300);
            }else {
                getHandler().sendEmptyMessage(-301);
            }
    }

}
