/*
 * Fetches the logged-in subscriber's details, caches them in the application object on success,
 * and reports the retcode to the caller's Handler. The constructor only stores the handler, and
 * handle() posts an empty QuerySubscriberReq. onHandle maps the known retcodes to msg.what.
 */
package com.huawei.ott.tm.service.r6.subscribemanage;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiprofile.QuerySubscriberReq;
import com.huawei.ott.tm.entity.r5.multiprofile.QuerySubscriberResp;
import com.huawei.ott.tm.facade.entity.account.Subscriber;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class QuerySubscriberHandler extends ServiceHandler
{
    public QuerySubscriberHandler(Handler handler)
    {
    	setHandler(handler);
    }
    
    @Override
    public void handle()
    {
        QuerySubscriberReq reqData = new QuerySubscriberReq();
        String url = RequestAddress.getInstance().querySubscriber();
        HttpExecutor.executePostRequest(reqData, this, url);
    }

    @Override
    public void onHandle(ResponseEntity entity)
    {
        QuerySubscriberResp reponseData = (QuerySubscriberResp)entity;
        Message msg = getHandler().obtainMessage();
        if (reponseData != null && reponseData.getRetcode()!=null)
        {        
        	// A non-numeric retcode throws NumberFormatException here, before anything is sent.
        	int retcode = Integer.valueOf(reponseData.getRetcode());
            switch (retcode)
            {
                case 0: // success get 0
                    msg.what = 0;
                    // saveSubscriber skips a null subscriber, but the message is still sent with
                    // what 0.
                    msg.obj = reponseData.getSubscriber();
                    Subscriber subscriber = reponseData.getSubscriber();
                    MyApplication application = MyApplication.getContext();
                    saveSubscriber(subscriber, application);
                    break;
                case 83886088:
                    msg.what = 83886088; // SESSION HAS EXPIRED
                    break;
                case 85983233:
                    msg.what = 85983233; // USER IS NOT PERMITTED TO OPERATE
                    break;
                case 85983236: // STATUS OF THE MAIN/SUB SUBSCRIBER IS ABNORMAL
                    msg.what = 85983236;
                    break;
                case 85983446:
                	msg.what = 85983446;
                	break;
                case 87097345:
                    msg.what = 87097345; // BILLING SYSTEM EXCEPTION
                    break;
                // For an unlisted code, or for a null response or retcode, no field is set, so the
                // message keeps obtainMessage's defaults of what 0 and obj null.
                default:
            }       
        }
        msg.sendToTarget();
    }
    
    private void saveSubscriber(Subscriber subscriber, MyApplication application)
	{
		// Copies the six fields only when a subscriber is present; otherwise values from earlier
		// calls stay as they were.
		if (subscriber != null) {
			application.setSubnetId(subscriber.getSubnetId());
			application.setRegType(subscriber.getRegType());
			application.setEmail(subscriber.getEmail());
			application.setMobile(subscriber.getMobilePhone());
			application.setSubscriId(subscriber.getSubscriberId());
			application.setSubscriName(subscriber.getSubscriberName());
		}
	}
}
