/*
 * A ServiceHandler that ignores its Handler argument; handle and onHandle do nothing, so using it
 * sends no request.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.service.ServiceHandler;

public class UpgradeHandler extends ServiceHandler {
	
	public UpgradeHandler(Handler handler){
		super();
	}

	@Override
	public void handle() {

	}

	@Override
	public void onHandle(ResponseEntity entity) {

	}

}
