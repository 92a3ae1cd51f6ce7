/*
 * Asks the server to send an e-mail for a login name and reports the outcome to the caller's
 * Handler. The constructor stores the Handler and the three request values. handle() copies those
 * values into a SendEmailHandlerReqData and posts it to the send-email address from
 * RequestAddress. HttpExecutor then passes the parsed reply to onHandle(), which turns the
 * server's retcode into one empty Login_State message.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.SendEmailHandlerReqData;
import com.huawei.ott.tm.entity.r5.querycontent.SendEmailHandlerRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.RequestAddress;

public class SendEmailHandler extends ServiceHandler
{

    private String loginName;

    private int msgType;

    private String destAddr;

    /**
     * The values are fixed at construction, and each call to handle() sends them again unchanged.
     */
    public SendEmailHandler(Handler handler, String loginName, int msgType, String destAddr)
    {
        this.setHandler(handler);
        this.loginName = loginName;
        this.msgType = msgType;
        this.destAddr = destAddr;
    }

    @Override
    public void handle()
    {
        SendEmailHandlerReqData reqData = new SendEmailHandlerReqData();

        reqData.setLoginName(loginName);
        reqData.setMsgType(msgType);
        reqData.setDestAddr(destAddr);

        String url = RequestAddress.getInstance().getSendEmail();

        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        // The cast expects HttpExecutor to have parsed the reply as SendEmailHandlerRespData; a
        // null entity posts no message.
        SendEmailHandlerRespData responseData = (SendEmailHandlerRespData) entity;
        if (responseData != null)
        {
            if ("0".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(Login_State.SEND_EMAIL_SUCCESS);
            }
            else if ("85983562".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(Login_State.SEND_EMAIL_ERROR);
            }
            else if ("85983233".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(Login_State.SEND_EMAIL_LOGINNAME_NOEXISTS);
            }
            else if ("85983568".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(Login_State.SEND_EMAIL_ISEXISTS);
            }
            else
            {
                // Reached for any retcode not matched above, including a null one, since the
                // literal-first equals calls never throw; it posts the same message as "85983562".
                this.getHandler().sendEmptyMessage(Login_State.SEND_EMAIL_ERROR);
            }

        }

    }

}
