/*
 * Logs the user out of the EPG server and reports the outcome to the UI handler as message -110
 * for return code "0" and -111 otherwise. handle first stops the configuration update task. It
 * then checks that the application, its EPG address and the request address helper exist, ending
 * the whole process with System.exit(0) if any of them is null. Only after that does it post a
 * logout request of the given type.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.LogoutReq;
import com.huawei.ott.tm.entity.r5.basicbusiness.LogoutResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

public class LogoutHandler extends ServiceHandler {

    /**
     * Compared against the return code as received; unlike login, no decoding is applied.
     */
    protected static final String LOG_OUT_SUCCESS = "0";

    String type;

    public LogoutHandler(Handler handler, String type) {

        setHandler(handler);
        this.type = type;
    }

    @Override
    public void handle() {

        // Stopped before any check, so the update task is halted even when the process then exits.
        UpdateConfigTask.getInstance().stop();

        MyApplication application = MyApplication.getContext();

        if (null == application) {
            Logger.w("LogoutHandler--logout-- application is null");
            System.exit(0);
        }

        String epgurl = application.getEpgUrl();

        if (null == epgurl) {
            Logger.w("LogoutHandler--logout-- epgurl is null");
            System.exit(0);
        }

        RequestAddress requestAddress = RequestAddress.getInstance();

        if (null == requestAddress) {
            Logger.e("LogoutHandler--logout-- requestAddress is null");
            System.exit(0);
        }

        LogoutReq logoutReq = new LogoutReq();

        if (null == logoutReq) {
            System.exit(0);
        }

        logoutReq.setType(type);

        String logoutRequest = logoutReq.envelopSelf();

        if (null == logoutRequest) {
            System.exit(0);
        }

        LogoutReq req = new LogoutReq();
        req.setType(type);
        String url = RequestAddress.getInstance().getLogout();

        HttpExecutor.executePostRequest(req, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity) {

        LogoutResp logoutResp = (LogoutResp) entity;
        // A null response counts as failure and also yields -111.
        String retCode = null == logoutResp ? null : logoutResp.getmStrRetcode();

        if (LOG_OUT_SUCCESS.equals(retCode)) {
            getHandler().sendEmptyMessage(-110);
        } else {
            getHandler().sendEmptyMessage(-111);
        }
    }

}
