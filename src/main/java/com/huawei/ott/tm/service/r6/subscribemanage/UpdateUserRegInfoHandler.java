/*
 * Posts the stored UpdateUserRegInfoReq to the address from RequestAddress and turns the reply
 * into a Message for the Handler given at construction. handle() passes this object to
 * HttpExecutor as the callback, and onHandle then receives the response entity.
 */
package com.huawei.ott.tm.service.r6.subscribemanage;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.multiprofile.UpdateUserRegInfoReq;
import com.huawei.ott.tm.entity.r5.multiprofile.UpdateUserRegInfoResp;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.RequestAddress;

public class UpdateUserRegInfoHandler extends ServiceHandler {
	private UpdateUserRegInfoReq updateUserRegInfoReq;

	public UpdateUserRegInfoHandler(Handler handler,
			UpdateUserRegInfoReq reqData) {
		setHandler(handler);
		this.updateUserRegInfoReq = reqData;
	}

	@Override
	public void handle() {
		String url = RequestAddress.getInstance().updateUserRegInfo();
		HttpExecutor.executePostRequest(updateUserRegInfoReq, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		// The cast needs an UpdateUserRegInfoResp or null. A null response, like a null retcode,
		// gives -1.
		UpdateUserRegInfoResp reponseData = (UpdateUserRegInfoResp) entity;
		Message msg = getHandler().obtainMessage();
		if (null != reponseData && null != reponseData.getRetcode()) {
			// Integer.valueOf reads retcode as a decimal string, and non-decimal text throws
			// NumberFormatException uncaught. The receiver then sees 0, one of five passed-through
			// codes, or -1.
			int retcode = Integer.valueOf(reponseData.getRetcode());
			if (retcode == 0) // 修改账户信息成功
				msg.what = 0;
			else if (0x05200154 == retcode)
				msg.what = 0x05200154;

			else if (0x05000001 == retcode)
				msg.what = 0x05000001;

			else if (0x0520014B == retcode)
				msg.what = 0x0520014B;

			else if (0x05200150 == retcode)
				msg.what = 0x05200150;

			else if (0x0520009B == retcode)
				msg.what = 0x0520009B;

			else
				msg.what = -1;
		} else {
			msg.what = -1;
		}
		msg.sendToTarget();
	}
}
