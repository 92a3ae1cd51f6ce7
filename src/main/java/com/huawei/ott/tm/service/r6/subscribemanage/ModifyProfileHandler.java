/*
 * Posts a profile modification at construction time and maps the server retcode to msg.what for
 * the caller's Handler. handle() is empty because the constructor already sends the request.
 * Unlike the add and delete handlers, the fallback here is 1: a null response, a null retcode or
 * an unknown code all send what 1.
 */
package com.huawei.ott.tm.service.r6.subscribemanage;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiprofile.ModifyProfileReqData;
import com.huawei.ott.tm.entity.r5.multiprofile.ModifyProfileRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class ModifyProfileHandler extends ServiceHandler
{
    public ModifyProfileHandler(Handler handler, ModifyProfileReqData reqData)
    {
    	setHandler(handler);
        String url = RequestAddress.getInstance().modifyProfile();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
	public void handle() {
		
	}
    
    @Override
    public void onHandle(ResponseEntity entity)
    {
        ModifyProfileRespData reponseData = (ModifyProfileRespData)entity;
        Message msg = getHandler().obtainMessage();
        if (reponseData != null && reponseData.getStrRetcode() != null)
        {
            // A retcode that is not a decimal integer throws NumberFormatException here, and no
            // message goes out.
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
                case 4:// The modified profile does not exist.
                    msg.what = 4;
                    break;
                // Passed through as the raw retcode so the caller can tell a duplicate name apart
                // from codes 0 to 4.
                case 85983401:// The modified  profile name has existed.
                    msg.what = 85983401;
                    break;
                default:
                	msg.what = 1;
            }
            
        }else{
        	msg.what = 1;
        }
        msg.sendToTarget();
    }
}
