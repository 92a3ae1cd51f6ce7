/*
 * Starts an APK download from a URL built from the application's upgrade redirect address, type
 * and file name; the download reply is not processed, since onHandle does nothing.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.os.Handler;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.Logger;

public class DownloadApkHandler extends ServiceHandler {
	
	public DownloadApkHandler(Handler handler) {
		setHandler(handler);
	}

	@Override
	public void handle() {
		HttpExecutor.downloadApk(this, getDownloadApkUrl());
	}

	@Override
	public void onHandle(ResponseEntity entity) {

	}
	
	private String getDownloadApkUrl() {
		String downloadUrl = null;
		String upgradedomain = MyApplication.getUpgradeRedirectUrl();
		
		if (upgradedomain != null) {
			String type = MyApplication.getType();
			String fileName = MyApplication.getFileName();
			Logger.i("APK file url = " + MyApplication.getFileName());
			
			// E.g. address "D", type "T" and file "F" give "D?TYPE=T&FILENAME=F"; without an
			// address the method returns null, which handle() passes to downloadApk unchanged.
			downloadUrl = upgradedomain + "?TYPE=" + type + "&FILENAME=" + fileName;
		}
		return downloadUrl;
	}

}
