/*
 * Checks for a newer server copy of the app configuration five seconds after each start.
 * compareConfig downloads the file at the EPG URL plus the configured upgrade path into
 * tempcfg.xml in private storage, parses it as Memcfg and compares its category version with the
 * one in memory. A higher version is broadcast with action com.huawei.ott.updateconfig and the
 * parsed config as an extra; otherwise the temp file is deleted. The work runs on one scheduled
 * background thread, which onDestroy shuts down.
 */
package com.huawei.ott.tm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.config.tools.XmlParser;
import com.huawei.ott.tm.config.xmlbeans.Memcfg;
import com.huawei.ott.tm.utils.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UpdateConfigService extends Service{
	
	/**
	 * A single thread, so checks queued by repeated starts run one after another and never write
	 * tempcfg.xml at the same time.
	 */
	private final ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		mExecutorService.shutdown();
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// The download and the parsing run here, 5 seconds later and off the main thread.
		mExecutorService.schedule(new Runnable() {
			@Override
			public void run() {
				compareConfig();
			}
		},5,TimeUnit.SECONDS);
	}
	
	private void compareConfig() {
		String url = MyApplication.getContext().getEpgUrl()+
				MyApplication.getContext().getMemcfg().getCategories().getUpgrade_url();
		File tempCfgFile = new File(getFilesDir() + "/tempcfg.xml");
		byte[] buffer = new byte[1024];
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL httpurl = new URL(url);
			URLConnection con = httpurl.openConnection();
			is = con.getInputStream();
			fos = new FileOutputStream(tempCfgFile);
			while(true){
				int length = is.read(buffer);
				if(length == -1) break;
				fos.write(buffer, 0, length);
			}
			fos.close();
			is.close();
		} catch(Exception e) {
			e.printStackTrace();
			// Any download error ends the check before parsing; the finally block still closes
			// both streams.
			return;
		}finally {
			try {
				if(fos!=null) fos.close();
				if(is!=null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Memcfg cfg = null;
		InputStream inputStream = null;
		try {
			Class cls = Memcfg.class;
			inputStream = new BufferedInputStream(new FileInputStream(tempCfgFile));
			cfg = (Memcfg) XmlParser.parseXml(cls, inputStream);
			inputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// If parsing failed, cfg stays null, so there is neither a broadcast nor a delete, and
		// tempcfg.xml stays in place.
		if(cfg != null && cfg.getCategories() != null) {
			int version = 0;
			// A missing or non-numeric version stays 0, so it is never newer than a current
			// version of 0 or more.
			if(!TextUtils.isEmpty(cfg.getCategories().getVersion())
					&& TextUtils.isDigitsOnly(cfg.getCategories().getVersion())) {
				version = Integer.parseInt(cfg.getCategories().getVersion());
			}
			Logger.d("UpdateConfig", "new config category version : " + version);
			// The current version must parse as an integer or this throws. For example, new 12
			// against current 11 sends the broadcast, while 11 against 11 deletes the temp file.
			if(version > Integer.parseInt(
					MyApplication.getContext().getMemcfg().getCategories().getVersion())) {
				Intent intent = new Intent("com.huawei.ott.updateconfig");
				intent.putExtra("config", cfg);
				MyApplication.getContext().sendBroadcast(intent);
			} else {
				if(tempCfgFile.delete()) {
					Logger.d("UpdateConfig", "do not need to update config...");
				}
			}
		}
	}
	

}
