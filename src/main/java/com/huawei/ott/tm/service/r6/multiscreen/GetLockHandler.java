/*
 * Requests the lock list for a profile ID and sends it to the caller's Handler as
 * GET_LOCK_RUNBACK.
 */
package com.huawei.ott.tm.service.r6.multiscreen;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.GetLockReq;
import com.huawei.ott.tm.entity.r5.multiscreen.GetLockResp;
import com.huawei.ott.tm.facade.entity.content.Content;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

//获取锁键列表
public class GetLockHandler extends ServiceHandler {
	
	private String profileId;
	// 查询排序类型
	private String orderType = "1";
	public GetLockHandler(Handler handler, String profileId) {
		this.profileId = profileId;
		setHandler(handler);// 设置handler
	}

	@Override
	public void handle() {
		// Each call to handle() builds a fresh request carrying the profile ID and the fixed order
		// type "1".
		GetLockReq req=new GetLockReq();
		req.setmStrProfileId(profileId);
		req.setmStrOrderType(orderType);
		// 获取request address
		String url = RequestAddress.getInstance().getLock();
		// 发送请求
		HttpExecutor.executePostRequest(req, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		GetLockResp responseData = (GetLockResp) entity;
		Message msg = getHandler().obtainMessage();
		msg.what = MacroUtil.GET_LOCK_RUNBACK;
		// obj is null both when the response is null and when the response carries no list, so
		// receivers must check it before use.
		ArrayList<Content> mArrLockList = null;
		if(responseData!=null){
			mArrLockList = responseData.getmArrLocklist();
		}
		msg.obj = mArrLockList;
		msg.sendToTarget();// 通知前台更新
	}
}
