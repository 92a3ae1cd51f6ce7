/*
 * Checks with the platform whether an email, login name or mobile number is already registered and
 * tells a Handler which kind of account holds it. handle posts those three values plus a subnet
 * id. onHandle turns the reply's return code and registration type into a Login_State message,
 * with an account label as its object. A null reply sends nothing.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.CheckRegMsgReqData;
import com.huawei.ott.tm.entity.r5.querycontent.CheckRegMsgRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.RequestAddress;

public class CheckFacebookIdHandler extends ServiceHandler {
	/**
	 * Subnet id given to the constructor; it is sent with the request and compared with the
	 * reply's subnet to choose the label.
	 */
	private String subIdhesa;
	private static final String TAG = "CheckFacebookIdHandler";
	private String loginname;
	private String mobilePhone;
	private String email;

	public CheckFacebookIdHandler(Handler handler, String email,
			String loginname, String mobilePhone, String subnetId) {

		setHandler(handler);
		this.email = email;
		this.loginname = loginname;
		this.mobilePhone = mobilePhone;
		this.subIdhesa = subnetId;

	}

	@Override
	public void handle() {
		CheckRegMsgReqData reqData = new CheckRegMsgReqData();
		reqData.setEmail(email);
		reqData.setLoginName(loginname);
		reqData.setMobilePhone(mobilePhone);
		reqData.setSubnetId(subIdhesa);
		String url = RequestAddress.getInstance().getCheckRegMsg();
		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		String check_msg = "";
		CheckRegMsgRespData responseData = (CheckRegMsgRespData) entity;
		Log.i(TAG, "responseData : " + responseData);
		Message msg;
		if (responseData != null) {
			// Code "0" means not yet registered; obj is "facebookUser" only for regType "3" and
			// null otherwise.
			if ("0".equals(responseData.getRetcode())) {
				msg = getHandler().obtainMessage();
				msg.what = Login_State.CHECK_REG_MSG_NOREG;
				if ("3".equals(responseData.getRegType())) {
					msg.obj = "facebookUser";

				}
				getHandler().sendMessage(msg);
			} else if ("85983463".equals(responseData.getRetcode())) {
				// Code "85983463" reports an existing account. Within the same subnet, regType
				// "1", "2" and "3" give "mobileUser", "emailUser" and "facebookUser", and any
				// other type gives an empty string. A different subnet gives "HyppUser".
				String subId = responseData.getSubnetId();

				if (subIdhesa.equals(subId)) {
					if ("1".equals(responseData.getRegType())) {
						check_msg = "mobileUser";
					} else if ("2".equals(responseData.getRegType())) {
						check_msg = "emailUser";
					} else if ("3".equals(responseData.getRegType())) {
						check_msg = "facebookUser";
					}
				} else {
					check_msg = "HyppUser";
				}

				msg = getHandler().obtainMessage();
				msg.what = Login_State.CHECK_REG_MSG_REG_YET;
				msg.obj = check_msg;
				msg.sendToTarget();
			} else {
				// Any other return code sends -101 with no object.
				msg = getHandler().obtainMessage();
				msg.what = -101;
				msg.sendToTarget();
			}
		}
	}

}
