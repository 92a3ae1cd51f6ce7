/*
 * On each start, sets the application's user id from getUserId_2 when it returns one; getUserId_2
 * always returns null, so no id is set.
 */
package com.huawei.ott.tm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.ott.tm.MyApplication;

public class UserSessionService extends Service {

	public UserSessionService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		String userId = getUserId_2();
		if(userId != null)
			MyApplication.getContext().setUid(userId);
	}
	
	/**
	 * Returns the user id, or null when none is available.
	 */
	private String getUserId_2() {
		return null;
	}
}
