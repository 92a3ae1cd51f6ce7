/*
 * Posts a subscriber-management request and reports the server result to the caller's Handler. The
 * constructor stores the request and builds a per-instance list of retcodes that are forwarded
 * unchanged, and handle() posts the stored request. onHandle sends what 0 on success, the retcode
 * itself when it is in that list, and 8 for any other code or a missing response or retcode. The
 * server's retmsg travels in msg.obj whenever a retcode is present.
 */
package com.huawei.ott.tm.service.r6.subscribemanage;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiprofile.SubscriberManagementReq;
import com.huawei.ott.tm.entity.r5.multiprofile.SubscriberManagementResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

/**
 * subscriber management handler
 * 
 */
public class ManageSubscriberHandler extends ServiceHandler
{

	private SubscriberManagementReq subscriberManagementReq;
	
	/**
	 * Filled only in the constructor and read by onHandle, so a code added here is passed through
	 * as msg.what instead of collapsing to 8.
	 */
	ArrayList<Integer> errorCode = new ArrayList<Integer>();

	/**
	 * constructor
	 * @param handler
	 * @param reqData 
	 */
	public ManageSubscriberHandler(Handler handler, 
			SubscriberManagementReq reqData)
	{
		setHandler(handler);
		this.subscriberManagementReq = reqData;
		// error codes passed through to the caller as they are
		errorCode.add(Integer.valueOf(83886081));
		errorCode.add(Integer.valueOf(83886082));
		errorCode.add(Integer.valueOf(85983233));
		errorCode.add(Integer.valueOf(85983236));
		errorCode.add(Integer.valueOf(85983465));
		errorCode.add(Integer.valueOf(85983463));
		errorCode.add(Integer.valueOf(85983497));
		errorCode.add(Integer.valueOf(85983498));
		errorCode.add(Integer.valueOf(85983499));
		errorCode.add(Integer.valueOf(87097345));
		errorCode.add(Integer.valueOf(87031811));
		errorCode.add(Integer.valueOf(85983572));
		errorCode.add(Integer.valueOf(85983573));
		errorCode.add(Integer.valueOf(85983602));
	}
	
	@Override
	public void handle()
	{
		String url = RequestAddress.getInstance().manageSubscriber();
        HttpExecutor.executePostRequest(subscriberManagementReq, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity)
	{
		SubscriberManagementResp reponseData = (SubscriberManagementResp)entity;
        Message msg = getHandler().obtainMessage();
        if (reponseData != null && reponseData.getRetcode() != null)
        {
            int retcode = Integer.valueOf(reponseData.getRetcode());
            // obj is set before the branch, so the success and error paths both carry retmsg,
            // while the null-response path leaves obj unset.
            msg.obj = reponseData.getRetmsg();
            if (retcode == 0)
            {
                msg.what = 0;
            }
            else if (errorCode.contains(retcode))
            {
                msg.what = retcode;
            }
            else
            {
                msg.what = 8;
            }
        }
        else
        {
            msg.what = 8;
        }
        msg.sendToTarget();
	}

}
