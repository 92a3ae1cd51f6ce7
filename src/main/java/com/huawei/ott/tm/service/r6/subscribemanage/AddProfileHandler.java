/*
 * Sends an add-profile request and turns the server's retcode into a Message for the caller's
 * Handler. The constructor posts the request at once, so handle() has nothing to do. onHandle
 * later maps retcodes 0 to 3 onto the same what value and sends the message.
 */
package com.huawei.ott.tm.service.r6.subscribemanage;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiprofile.AddProfileReqData;
import com.huawei.ott.tm.entity.r5.multiprofile.AddProfileRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class AddProfileHandler extends ServiceHandler
{

    public AddProfileHandler(Handler handler, AddProfileReqData reqData)
    {
    	// The handler is set before the post so that it is in place when onHandle builds its
    	// message.
    	setHandler(handler);
        String url = RequestAddress.getInstance().addProfile();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void handle()
    {
        
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        AddProfileRespData reponseData = (AddProfileRespData)entity;
        Message msg = getHandler().obtainMessage();
        // A null response or retcode, or a code not listed below, sends the message with
        // what at 2, the exception code.
        msg.what = 2;
        if (reponseData != null && reponseData.getStrRetcode() != null)
        {
            // A retcode that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException, and no message is sent.
            int retcode = Integer.valueOf(reponseData.getStrRetcode());
            switch (retcode)
            {
                case 0: // success get 0
                    msg.what = 0;
                    break;
                case 1: // illegal arguments
                    msg.what = 1;
                    break;
                case 2: // exception
                    msg.what = 2;
                    break;
                case 3: // Profile full
                    msg.what = 3;
                    break;
                // Unlisted codes leave what at 2.
                default:

            }
        }
        msg.sendToTarget();
    }
}
