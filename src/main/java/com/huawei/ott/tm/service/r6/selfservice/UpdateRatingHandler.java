/*
 * Changes the rating. The constructor stores the rating ID in UpdateRatingReqData, and handle
 * posts it to the address from RequestAddress.getUpdateRating. onHandle passes the return code
 * through Add3DES.getDecimalStr and sends one empty message to the Handler given at construction.
 */
package com.huawei.ott.tm.service.r6.selfservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.selfservice.UpdateRatingReqData;
import com.huawei.ott.tm.entity.r5.selfservice.UpdateRatingRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.RequestAddress;

/** 
∗ 修改分级请求处理类 
*/
public class UpdateRatingHandler extends ServiceHandler{

	 
	/** 修改分级接口HTTP请求数据对象 */
	private UpdateRatingReqData req = null;
	
	/**
	 * Success reply, which sends message 118554620.
	 */
	protected static final String UPDATE_RATING_SUCCESS = "0";
	
	protected static final String UPDATE_RATING_FAIL = "118554626";
	
	protected static final String UPDATE_RATING_TIME_OUT = "117440516";

	/**
	 * 修改分级接口
	 * 
	 * @param handler 错误码处理类
	 * @param rating	分级ID
	 */
	public UpdateRatingHandler(Handler handler, String rating) {
		super();
		setHandler(handler);
		this.req = new UpdateRatingReqData();
		this.req.setmStrRating(rating);
	}
	
	@Override
	public void handle() {
		String url = RequestAddress.getInstance().getUpdateRating();
		HttpExecutor.executePostRequest(req, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		UpdateRatingRespData resp = (UpdateRatingRespData)entity;
		// A null response skips the conversion and leaves retCode null, which lands in the last
		// branch.
		String retCode = null == resp ? null : Add3DES.getDecimalStr(resp.getmStrRetcode());
		
		if(UPDATE_RATING_SUCCESS.equals(retCode)){
			getHandler().sendEmptyMessage(118554620);
		}else if(UPDATE_RATING_FAIL.equals(retCode)){
		    // The fail and last branches send the numbers held by UPDATE_RATING_FAIL and
		    // UPDATE_RATING_TIME_OUT. Any code other than "0" or "118554626", null included, is
		    // reported as 117440516.
		    getHandler().sendEmptyMessage(118554626);
        }else{
		    getHandler().sendEmptyMessage(117440516);
		}
		
	}

}
