/*
 * Base class for request handlers that turn HTTP engine error callbacks into messages on an
 * optional Android Handler; subclasses supply handle and onHandle for the request and its
 * response. With no Handler set, every callback is dropped, and only the timeout is logged.
 */
package com.huawei.ott.tm.service;

import android.os.Handler;
import android.os.Message;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.httpEngine.ExceptionInterface;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.RequestAddress;

public abstract class ServiceHandler implements ExceptionInterface {

	private Handler handler;

	public abstract void handle();
	
	public abstract void onHandle(ResponseEntity rs);

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}	
	@Override
	public void runbackException(int status) {
		if(handler != null) {
			handler.sendEmptyMessage(status);
		}
	}
	@Override
	public void runbackTimeoutException(String url, String method) {
		if(handler != null) {
			Message message = handler.obtainMessage();
			// A timeout arrives as what -101 with the URL as obj, a system error as -103 with no
			// payload, and any other failure with its status as what.
			message.what = -101;
			message.obj = url;
			message.sendToTarget();
		}

		Logger.d(url+"ExceptionIdle.TIME_OUT");
	}
	@Override
	public void runbackSystemException(RequestAddress.Address serverAddress, String url) {
		if(handler != null) {
			handler.sendEmptyMessage(-103);
		}
	}

}
