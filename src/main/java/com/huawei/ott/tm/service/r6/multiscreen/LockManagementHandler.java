/*
 * Adds, deletes or clears locks on the server. When the return code is 0 it applies the same
 * change to the lock set kept through SharedPreferenceUtil. Every reply reaches the caller's
 * Handler as what -169, with the return message in obj and the return code in arg1.
 */
package com.huawei.ott.tm.service.r6.multiscreen;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.LockManagementReq;
import com.huawei.ott.tm.entity.r5.multiscreen.LockManagementResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.service.r6.typetransform.R5ContentTypeConstants;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

//锁键管理
public class LockManagementHandler extends ServiceHandler {
	
	private String action;
	private String contentid;
	private String contentType;
	//记录操作类型
	String pid = "0";
	public LockManagementHandler(Handler handler,
			String action, String contentid, String type) {
		this.action = action;
		this.contentid = contentid;
		this.contentType = type;
		setHandler(handler);
	}

	@Override
	public void handle() {
		LockManagementReq reqData = new LockManagementReq();
		reqData.setmStrAction(action);
		if(contentid!=null){
			reqData.setmStrContentid(contentid);
		}
		if(contentType!=null){
			// The content type is converted by R5ContentTypeConstants before sending. A null type
			// or a null content ID is left off the request.
			reqData.setmStrContenttype(R5ContentTypeConstants.getContentType(contentType));
		}
		//获取request address
		String url = RequestAddress.getInstance().getLockManagement();
		// pid records the action as 1, 2 or 3 for ADD, DELETE and CLEAR, and stays 0 otherwise.
		// onHandle() reads it back into arg2, so handle() must run first.
		if(action.equals("ADD")){
			pid="1";
		}else if(action.equals("DELETE")){
			pid="2";
		}else if(action.equals("CLEAR")){
			pid="3";
		}		
		//发送请求
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		LockManagementResp responseData = (LockManagementResp) entity;
		Message msg = getHandler().obtainMessage();
		msg.what = -169;
		String mStrRetmsg = null;
		// When there is no response, arg1 stays -1 and arg2 is not set.
		int mIntRetcode = -1;
		//对锁键更新  同时发通知 让前台更新列表
		if(responseData!=null){
			mStrRetmsg = responseData.getmStrRetmsg();
			mIntRetcode = responseData.getmIntRetcode();
			msg.arg2 = Integer.parseInt(pid);
			if(mIntRetcode == 0){ 
				if(action.equals("ADD"))
					SharedPreferenceUtil.addLock(contentid);
				else if(action.equals("DELETE"))
					SharedPreferenceUtil.deleteLock(contentid);
				else if(action.equals("CLEAR"))
					SharedPreferenceUtil.clearLockSharePreference();
			}
		}
		msg.obj = mStrRetmsg;
		msg.arg1 = mIntRetcode;
		msg.sendToTarget();
	}
}
