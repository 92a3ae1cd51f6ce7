/*
 * Fetches the favourites list for one content type and sends it to the caller's Handler as
 * GET_FAVOURITE_CONTENT_RUNBACK.
 */
package com.huawei.ott.tm.service.r6.multiscreen;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiscreen.GetFavoriteReqData;
import com.huawei.ott.tm.entity.r5.multiscreen.GetFavoriteRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.MacroUtil;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;

//获取收藏夹记录
public class GetFavoriteHandler extends ServiceHandler {

	// 查询排序类型
	private String orderType = "1";
	private String contentType;

	public GetFavoriteHandler(Handler handler, String contentType) {
		this.contentType = contentType;
		setHandler(handler);// 设置handler
	}

	@Override
	public void handle() {
		GetFavoriteReqData req = new GetFavoriteReqData();
		// The codes differ from FavoriteManagementHandler: here "1" maps to VIDEO_CHANNEL and "10"
		// maps to VIDEO_VOD. Any other value, including null, is passed through unchanged.
		if("1".equals(contentType)){
			req.setStrContentType("VIDEO_CHANNEL");
		}else if("10".equals(contentType)){
			req.setStrContentType("VIDEO_VOD");
		}else {
			req.setStrContentType(contentType);
		}
		req.setmStrOrderType(orderType);
		// 获取request address
		String url = RequestAddress.getInstance().getFavorite();
		// 发送请求
		HttpExecutor.executePostRequest(req, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		GetFavoriteRespData responseData = (GetFavoriteRespData) entity;
		Message msg = getHandler().obtainMessage();
		msg.what = MacroUtil.GET_FAVOURITE_CONTENT_RUNBACK;
		// A null favourites list is replaced by an empty list, so obj is not null on this path.
		if(responseData.getFavoritelist() == null){
			msg.obj =new ArrayList<>();
		}else{
			msg.obj = responseData.getFavoritelist();
		}
		msg.sendToTarget();// 通知前台更新
	}
}
