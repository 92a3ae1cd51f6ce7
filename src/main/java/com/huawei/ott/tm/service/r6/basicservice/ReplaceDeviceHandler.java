/*
 * Asks the server to replace a bound device for the current user and reports the result to a UI
 * Handler as Login_State codes. handle() sends the stored user ID together with the device ID
 * given to the constructor. onHandle() decodes the return code with Add3DES.getDecimalStr and maps
 * six known codes to specific states. Every other code, and a null response, is reported as
 * REPLACE_DEVICE_FAILED.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.devicemanage.ReplaceDeviceReqData;
import com.huawei.ott.tm.entity.r5.devicemanage.ReplaceDeviceRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.RequestAddress;
import com.huawei.ott.tm.utils.SharedPreferenceUtil;

public class ReplaceDeviceHandler extends ServiceHandler 
{
	
	private String deviceid;
	private String username;
	public ReplaceDeviceHandler(Handler mHandler, String device_id,
			String username) {
		super();
		setHandler(mHandler);
		this.deviceid = device_id;
		this.username = username;
	}


	@Override
	public void handle() {
		ReplaceDeviceReqData replaceData = new ReplaceDeviceReqData();
		// The user ID is read from shared preferences each time handle() runs.
		replaceData.setmStrUserid(SharedPreferenceUtil.getUserID());
		replaceData.setmStrOrgDeviceId(deviceid);
		String url = RequestAddress.getInstance().getReplaceDevice();
		HttpExecutor.executePostRequest(replaceData,this,url);
	}

	@Override
	public void onHandle(com.huawei.ott.tm.entity.r5.base.ResponseEntity entity) {

		 // Returning early on null keeps the cast and the decode below from ever seeing a null
		 // entity.
		 if (entity == null)
		 {
			 getHandler().sendEmptyMessage(Login_State.REPLACE_DEVICE_FAILED);
			 return;
		 }
		 ReplaceDeviceRespData replaceResponseData = (ReplaceDeviceRespData)entity;
	
		 String replace_code = replaceResponseData.getmStrRetcode();
		 
		 // The comparisons below put the constant first, so a null decoded value makes every
		 // equals return false and falls through to the failure state instead of throwing.
		 replace_code = Add3DES.getDecimalStr(replace_code);
		 
		 if("0".equals(replace_code))
		 {
			 getHandler().sendEmptyMessage(Login_State.REPLACE_DEVICE_SUCCESS);
		 }
		 else 
		 if ("85983272".equals(replace_code))
		 {
			 getHandler().sendEmptyMessage(Login_State.MAX_DEVICE_NOT_REPLACE);
		 }
		 else
		 if ("87031808".equals(replace_code))
		 {
			 getHandler().sendEmptyMessage(Login_State.REPLACE_DEVICE_VISIT_UMS);
		 }
		 else
		 if ("87097345".equals(replace_code))
		 {
			 getHandler().sendEmptyMessage(Login_State.REPLACE_DEVICE_VISIT_ACS);
		 }
		 else 
		 if("85983300".equals(replace_code))
		 {
			 getHandler().sendEmptyMessage(Login_State.REPLACE_DEVICE_MAX_UNBIND);
		 }
		 else 
		 if ("85983514".equals(replace_code))
		 {
			 getHandler().sendEmptyMessage(Login_State.REPLACE_DEVICE_NO_RIGHT);
		 }
		 else
		 {
			 getHandler().sendEmptyMessage(Login_State.REPLACE_DEVICE_FAILED);
		 }
	}

}
