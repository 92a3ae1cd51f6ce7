/*
 * Verifies a password with the platform and reports pass or fail to a Handler: handle posts the
 * password and type, and onHandle sends 101 when the return code is "0" and -1 otherwise.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.CheckPasswordReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.CheckPasswordRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

public class CheckPasswordHandler extends ServiceHandler {
	private static final String ADMIN = "0";
	MyApplication application = MyApplication.getContext();
	private String password;
	/**
	 * Passed unchanged into CheckPasswordReqData together with the password.
	 */
	private int type; 

	protected static final String PIN_SUCCESS = "0";

	public CheckPasswordHandler(Handler handler, String password, int type) {
		this.password = password;
		this.type = type;
		this.setHandler(handler);
	}

	@Override
	public void handle() {
		Logger.d("server verify...............");

		CheckPasswordReqData reqData = new CheckPasswordReqData(password, type);
		String url = RequestAddress.getInstance().getCheckPassword();

		HttpExecutor.executePostRequest(reqData, this, url);
	}

	public void onHandle(ResponseEntity entity) {
		CheckPasswordRespData switchData = (CheckPasswordRespData) entity;

		// A null reply yields a null code, which fails the equals check and so sends -1, the same
		// as a wrong password.
		String retCode = null == switchData ? null : switchData.getmStrRetcode();
		Logger.d("verify pin result---->" + retCode);

		if (PIN_SUCCESS
				.equals(retCode)) {
			getHandler()
					.sendEmptyMessage(101);

		} else {
			getHandler()
					.sendEmptyMessage(-1);
		}

	}

}
