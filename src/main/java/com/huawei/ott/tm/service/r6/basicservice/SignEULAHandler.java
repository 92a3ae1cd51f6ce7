/*
 * Asks the server to record acceptance of an EULA by its id and passes the server's verdict to the
 * caller's Handler. handle() sends the stored EULAId in a SignEULAHandlerReqData to the sign-EULA
 * address from RequestAddress. onHandle() receives the parsed reply from HttpExecutor and maps
 * retcodes "0", "83886082", "83886081", "83886084" and "87031808" to the empty messages 927 to
 * 931, in that order.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.SignEULAHandlerReqData;
import com.huawei.ott.tm.entity.r5.querycontent.SignEULAHandlerRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class SignEULAHandler extends ServiceHandler
{

    private String EULAId;

    public SignEULAHandler(Handler handler, String EULAId)
    {
        this.setHandler(handler);
        this.EULAId = EULAId;
    }

    @Override
    public void handle()
    {
        SignEULAHandlerReqData reqData = new SignEULAHandlerReqData();

        reqData.setEULAId(EULAId);

        String url = RequestAddress.getInstance().getSignEULA();

        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        SignEULAHandlerRespData responseData = (SignEULAHandlerRespData) entity;
        // Any other retcode, a null retcode or a null response posts no message.
        if (responseData != null)
        {
            if ("0".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(927);
            }
            else if ("83886082".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(928);
            }
            else if ("83886081".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(929);
            }
            else if ("83886084".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(930);
            }
            else if ("87031808".equals(responseData.getRetcode()))
            {
                this.getHandler().sendEmptyMessage(931);
            }

        }

    }

}
