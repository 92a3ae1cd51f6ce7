/*
 * Deletes one profile by id and reports the outcome to the caller's Handler. The constructor only
 * stores the id and handler, and the request is posted when handle() runs. onHandle maps the
 * retcode to msg.what and passes 85983266 through unchanged.
 */
package com.huawei.ott.tm.service.r6.subscribemanage;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiprofile.DelProfileReqData;
import com.huawei.ott.tm.entity.r5.multiprofile.DelProfileRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class DelProfileHandler extends ServiceHandler
{
    /**
     * Profile id sent as strId in the delete request, set once in the constructor.
     */
    private String profileID;
    
    public DelProfileHandler(Handler handler, String id)
    {
        this.profileID = id;
        setHandler(handler);
    }
    
    @Override
    public void handle()
    {
        // The request is built fresh on each call, so calling handle() twice posts two delete
        // requests for the same id.
        DelProfileReqData reqData = new DelProfileReqData();
        reqData.setStrId(profileID);
        String url = RequestAddress.getInstance().deleteProfile();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        DelProfileRespData reponseData = (DelProfileRespData)entity;
        Message msg = getHandler().obtainMessage();
        msg.what = 2;
        // A null response or retcode, or any code other than 0, 2 and 85983266, sends the
        // message with what set to 2, the system exception value.
        if (reponseData != null && reponseData.getStrRetcode() != null)
        {
            // A non-numeric retcode makes Integer.valueOf throw NumberFormatException, and nothing
            // is sent.
            int retcode = Integer.valueOf(reponseData.getStrRetcode());
            switch (retcode)
            {
                case 0: // success get 0
                    msg.what = 0;
                    break;
                case 2: // User Not Permitted or system exception
                    msg.what = 2;
                    break;
                case 85983266: // profile cannot be deleted
                    msg.what = 85983266;
                    break;
                default:

            }
        }
        msg.sendToTarget();
    }
}
