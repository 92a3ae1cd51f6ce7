/*
 * Sends a login name, random value and message type to the email-receipt check endpoint and
 * reports the platform's return code to a Handler as msg.what. onHandle sends one message per
 * reply. It uses Login_State.SYSTEM_ERROR when the reply or its code is null, and the parsed code
 * otherwise.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.querycontent.CheckEmailReceiptReqData;
import com.huawei.ott.tm.entity.r5.querycontent.CheckEmailReceiptRespData;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.HashMap;

public class CheckEmailReceiptHandler extends ServiceHandler {

	String loginName;
	String random;
	int msgType;

	public CheckEmailReceiptHandler(Handler handler, String loginName,
			String random, int msgType) {
		setHandler(handler);
		this.loginName = loginName;
		this.random = random;
		this.msgType = msgType;
	}

	@Override
	public void handle() {
		CheckEmailReceiptReqData reqData = new CheckEmailReceiptReqData();
		reqData.setLoginName(loginName);
		reqData.setRandom(random);
		reqData.setMsgType(msgType);

		String url = RequestAddress.getInstance().CheckEmailReceipt();

		HttpExecutor.executePostRequest(reqData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {
		CheckEmailReceiptRespData reponseData = (CheckEmailReceiptRespData) entity;
		Message msg = getHandler().obtainMessage();
		// A null response or retcode is reported as a system error, not as success (0).
		msg.what = Login_State.SYSTEM_ERROR;

		if (null != reponseData) {
			if (reponseData.getRetcode() != null) {
				HashMap<Integer, Integer> retCodeMap = new HashMap<Integer, Integer>();
				retCodeMap.put(0, 0);
				retCodeMap.put(83886081, 83886081);
				retCodeMap.put(83886082, 83886082);
				retCodeMap.put(85983233, 85983233);
				retCodeMap.put(85983236, 85983236);
				retCodeMap.put(85983465, 85983465);
				retCodeMap.put(85983463, 85983463);
				retCodeMap.put(85983497, 85983497);
				retCodeMap.put(85983498, 85983498);
				retCodeMap.put(85983499, 85983499);
				retCodeMap.put(87097345, 87097345);
				retCodeMap.put(87031811, 87031811);

				// Every entry in retCodeMap maps a code to itself, and unlisted codes fall back to
				// the code too, so msg.what equals the parsed number: "85983465" gives 85983465. A
				// non-numeric code makes Integer.valueOf throw before any message is sent.
				int retcode = Integer.valueOf(reponseData.getRetcode());
				Integer mappedCode = retCodeMap.get(retcode);
				msg.what = (mappedCode != null) ? mappedCode : retcode;
			}
		}

		msg.sendToTarget();
	}
}
