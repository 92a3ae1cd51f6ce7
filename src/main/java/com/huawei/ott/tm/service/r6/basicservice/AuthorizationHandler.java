/*
 * Asks the platform whether a piece of content may be played and reports the outcome to a Handler.
 * handle copies the content id, content type, business type, play type and an optional parent VOD
 * id into a request and posts it with this object as the callback. onHandle reads the reply and
 * sends one message. Its code and payload depend on the return code and on whether the reply lists
 * products.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthorizationReqData;
import com.huawei.ott.tm.entity.r5.basicbusiness.AuthorizationRespData;
import com.huawei.ott.tm.facade.entity.content.Product;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Add3DES;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

import java.util.ArrayList;
import java.util.HashMap;

public class AuthorizationHandler extends ServiceHandler {

	private String contentid;

	private String contenttype;

	private int businesstype;

	private int playtype;
	/**
	 * Set only by the six-argument constructor; otherwise null is sent as the parent id.
	 */
	private String fathervodid;

	private static final String TAG = AuthorizationHandler.class.getName();

	public AuthorizationHandler(Handler handler, String contentid,
			String contenttype, int businesstype, int playtype) {
		this.contentid = contentid;
		this.contenttype = contenttype;
		this.businesstype = businesstype;
		this.playtype = playtype;
		this.setHandler(handler);
	}

	public AuthorizationHandler(Handler handler, String contentid,
			String contenttype, int businesstype, int playtype,String fathervodId) {
		this.contentid = contentid;
		this.contenttype = contenttype;
		this.businesstype = businesstype;
		this.playtype = playtype;
		this.fathervodid = fathervodId;
		this.setHandler(handler);
	}

	@Override
	public void handle() {
		AuthorizationReqData requestData = new AuthorizationReqData();
		requestData.setStrContentid(contentid);
		requestData.setStrContenttype(contenttype);
		// The int fields are sent as decimal strings: businesstype 2 becomes "2".
		requestData.setStrBusinesstype(String.valueOf(businesstype));
		requestData.setStrPlaytype(String.valueOf(playtype));
		requestData.setStrFathervodid(fathervodid);

		String url = RequestAddress.getInstance().getAuthorization();
		HttpExecutor.executePostRequest(requestData, this, url);
	}

	@Override
	public void onHandle(ResponseEntity entity) {

		Message msg = null;

		AuthorizationRespData responseData = (AuthorizationRespData) entity;

		msg = getHandler().obtainMessage();
		// A null reply sends nothing, so the Handler gets no message for it.
		if (null != responseData) {
			
			String mRetcode = responseData.getStrRetcode();
			mRetcode = Add3DES.getDecimalStr(mRetcode);
			
			// Time-based products are added first, then monthly ones.
			ArrayList<Product> arrayList = new ArrayList<Product>();
			
			if (responseData.getTimeList() != null) {
				arrayList.addAll(responseData.getTimeList());
			}

			if (responseData.getMonthList() != null) {
				arrayList.addAll(responseData.getMonthList());
			}
			
			// Return code "0" takes precedence and carries the return message. Otherwise a
			// non-empty product list sends 117577474 with the whole reply as obj. Failing both,
			// the return code itself becomes msg.what.
			if (mRetcode.equals(String
					.valueOf(0))) {
				msg.what = 0;
				msg.obj = responseData.getStrRetmsg();
			} else if (arrayList != null && arrayList.size()>0) {
				msg.what = 117577474;
				msg.obj = responseData;
			}else {
			HashMap<Integer, Integer> errorCodeMap = new HashMap<Integer, Integer>();
				errorCodeMap.put(117571585, 117571585);
				errorCodeMap.put(67174404, 67174404);
				errorCodeMap.put(67242120, 67242120);
				errorCodeMap.put(85983383, 85983383);
				errorCodeMap.put(33619970, 33619970);
				errorCodeMap.put(85983382, 85983382);
				errorCodeMap.put(117571586, 117571586);
				// A code of "67174404" gives msg.what 67174404; a code that is not a plain integer
				// string makes Integer.valueOf throw NumberFormatException.
				msg.what = Integer.valueOf(mRetcode);
				msg.obj = responseData.getStrRetmsg();
			}
			Logger.i(TAG, "msg.what" + msg.what);
			msg.sendToTarget();
		}
	}

}
