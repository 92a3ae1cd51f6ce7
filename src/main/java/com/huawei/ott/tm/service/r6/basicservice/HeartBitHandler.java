/*
 * Sends one heartbeat to the EPG server and routes the outcome to a HeartBitService. handle builds
 * the request itself instead of using the usual post helper. The URL is the stored EPG address
 * plus URI, the body is the envelope of a HeartBitReqData for the saved user id, and a MessageTask
 * carrying it is submitted to the executor given to the constructor. A parsed response goes to
 * onHeartBitResponse, while the timeout, exception and system-exception callbacks all report
 * heartBitTimeOut.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.HeartBitReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.HeartBitRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.mechanic.task.MessageTask;
import com.huawei.ott.tm.mechanic.task.RequestMessage;
import com.huawei.ott.tm.mechanic.task.Task;
import com.huawei.ott.tm.service.HeartBitService;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

import java.util.concurrent.ExecutorService;

public class HeartBitHandler extends ServiceHandler {

    private static final String TAG = "HeartBitHandler";

    /**
     * Used without a null check in the response and failure callbacks, so setService has to be
     * called before handle.
     */
    private HeartBitService service;

    public HeartBitService getService() {
        return service;
    }

    public void setService(HeartBitService service) {
        this.service = service;
    }

    private String userid;

    private ExecutorService heartEs;

    public static final String URI = "/EPG/XML/HeartBit";

    public HeartBitHandler(String userid, ExecutorService heartEs) {
        this.userid = userid;
        this.heartEs = heartEs;
    }

    @Override
    public void handle() {
        Logger.d(TAG, "Begin to handle Heartbit request");

        // Depends on the EPG address stored by the login step; the heartbeat path is appended to
        // it directly.
        final String url = MyApplication.getContext().getEpgUrl() + URI;

        HeartBitReqData entity = new HeartBitReqData(SharedPreferenceUtil.getUserID());

        RequestMessage req = HttpExecutor.getRequestMessage(url, HeartBitRespData.class);
        String xmlBody = entity.envelopSelf();
        req.setMessage(xmlBody);

        Task hbtask = new MessageTask();
        hbtask.setRequestMessage(req);
        hbtask.setServiceHandler(this);
        heartEs.submit(hbtask);
    }

    @Override
    public void onHandle(ResponseEntity entity) {
        Logger.d(TAG, "Begin to onhandle Heartbit response.");
        HeartBitRespData heartData = (HeartBitRespData) entity;
        // A null response is only logged, so the service sees neither a response nor a timeout for
        // this beat.
        if (heartData == null) {
            Logger.w(TAG, "HeartBit response is null.");
        }
        else {
            service.onHeartBitResponse(heartData);
        }

    }

    @Override
    public void runbackTimeoutException(String requestUrl, String pid) {
        Logger.d(TAG, "HeartBitHandler-> runbackTimeoutException.");
        service.heartBitTimeOut();
    }

    @Override
    public void runbackException(int exception) {
        Logger.d(TAG, "HeartBitHandler-> runbackException.");
        service.heartBitTimeOut();
    }

    @Override
    public void runbackSystemException(RequestAddress.Address address, String pid) {
        Logger.d(TAG, "HeartBitHandler-> runbackSystemException.");
        service.heartBitTimeOut();
    }
}
