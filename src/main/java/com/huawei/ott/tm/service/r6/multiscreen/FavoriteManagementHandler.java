/*
 * Adds, deletes or clears favourites on the server. The constructor stores the arguments, handle()
 * builds and posts the request, and onHandle() maps the outcome to a message code. obj carries the
 * server's return message, or null when there is no response.
 */
package com.huawei.ott.tm.service.r6.multiscreen;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.FavoriteManagementReqData;
import com.huawei.ott.tm.entity.r5.multiscreen.FavoriteManagementRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

//收藏夹 增加删除
public class FavoriteManagementHandler extends ServiceHandler {

	private String action;
	private String contentId;
	private String contentType;

	public FavoriteManagementHandler(Handler handler, String action,
			String contentId, String contentType) {
		this.action = action;
		this.contentId = contentId;
		this.contentType = contentType;
		setHandler(handler);
	}

	@Override
	public void handle() {
		FavoriteManagementReqData reqdata = new FavoriteManagementReqData();
		reqdata.setStrAction(action);
		reqdata.setStrContentId(contentId);
		// Short codes are mapped: "0" becomes VIDEO_VOD and "1" becomes VIDEO_CHANNEL. Any other
		// non-empty value is sent as it is, and a null or empty type is not set at all.
		if(!TextUtils.isEmpty(contentType)){
			if("0".equals(contentType)){
				reqdata.setStrContentType("VIDEO_VOD");
			}else if("1".equals(contentType)){
				reqdata.setStrContentType("VIDEO_CHANNEL");
			}else{
				reqdata.setStrContentType(contentType);
			}
		}
		// 添加一个是否自动覆盖的控制位
		reqdata.setmStrAutoCover("1");
		// 获取request address
		String url = RequestAddress.getInstance().getFavoriteManagement();
		HttpExecutor.executePostRequest(reqdata, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		FavoriteManagementRespData responseData = (FavoriteManagementRespData) entity;
		Message msg = getHandler().obtainMessage();
		// Success needs the return code string to be exactly "0". ADD, DELETE and CLEAR then give
		// what 1, 2 and 3, and any other action leaves what unassigned.
		if (responseData != null && responseData.getStrRetcode() != null&& ("0".equals(responseData.getStrRetcode()))) {
			if ("ADD".equals(this.action)) {
				msg.what = 1;
			} else if ("DELETE".equals(this.action)) {
				msg.what = 2;
			} else if ("CLEAR".equals(this.action)) {
				msg.what = 3;
			}
		} else {
			// Failure codes mirror the success codes as -1, -2 and -3, with -4 for any other
			// action.
			if ("ADD".equals(this.action)) {
				msg.what = -1;
			} else if ("DELETE".equals(this.action)) {
				msg.what = -2;
			} else if ("CLEAR".equals(this.action)) {
				msg.what = -3;
			}else {
				msg.what = -4;
			}
		}
		msg.obj = responseData == null ? null : responseData.getStrRetmsg();
		msg.sendToTarget();// 通知前台更新
	}

}
