/*
 * Fetches an update descriptor written as key=value lines and turns it into an UpdataApp that is
 * handed to serviceHandler. sendRequest stores any response body in buf, without checking the
 * status code. onResponse parses buf through praseStream2Entity, or passes null when buf is unset,
 * so each onResponse call invokes onHandle once.
 */
package com.huawei.ott.tm.mechanic.task;

import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.mechanic.http.HttpAgent;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.StringUtil;
import com.huawei.ott.tm.utils.UpdataApp;
import com.huawei.so.ComXmlRespond;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileDownLoadTask extends Task {
	@Override
	protected void sendRequest() {
		try {
			ComXmlRespond ers = HttpAgent.sendMessage(reqMessage);
			if (ers != null && ers.boady != null) {
				// Any body is kept, whatever the HTTP status, unlike the status-200 check in the
				// config download.
				buf = new String(ers.boady).getBytes();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onResponse() {
		if (buf != null) {
			Logger.d("KPI: downloadupdate receive | " + reqMessage.getAddress() + reqMessage.getRequestUrl());
			InputStream oInputStream = StringUtil.byteTOInputStream(buf);
			serviceHandler.onHandle(praseStream2Entity(
					oInputStream));
		} else {
			serviceHandler.onHandle(null);
		}
	}
	
	/**
	 * Reads line by line and trims each line. Each line is split at its first '=', so a value may
	 * itself contain '='. Recognized keys are Version, FileName, AppId (passed to
	 * setGooglePlayUrl), Description and ForceUpdate. Unknown keys and lines without '=' are
	 * ignored, and a repeated key overwrites the earlier value. For example, "ForceUpdate = 1"
	 * yields the name "ForceUpdate" and the value "1", which leads to setForceUpdate(1). A
	 * non-null UpdataApp is returned even after an IOException, keeping whatever fields were
	 * already set.
	 */
	private ResponseEntity praseStream2Entity(InputStream respInputStream){
		Logger.d(" run back Method beginning..............");  
		UpdataApp updateApp  = null;
		try {
			updateApp = new UpdataApp();
			if(respInputStream != null){
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(respInputStream));
				Logger.d(" BufferedReader reader .............." + reader.toString());  
				String line = null;			
				while((line=reader.readLine())!=null){  
					line=line.trim();
					Logger.d(" UPDATEAPP line ...... " + line);
					Logger.d("UPDATEAPP = " + "\ufeff[UPDATEAPP]".equals(line));
					// The header is matched with a leading byte-order mark. A header without one
					// has no '=', so it is ignored below anyway.
					if("\ufeff[UPDATEAPP]".equals(line)){
						continue;
					}
					int equlPoint = line.indexOf("=");
					if(equlPoint>=0){
						String appName = line.substring(0,equlPoint).trim();
						String appValue = line.substring(equlPoint+1).trim();
						Logger.d(" UPDATEAPP appName ...... " + appName);
						Logger.d(" UPDATEAPP appValue ...... " + appValue);
						if("Version".equals(appName)){
							updateApp.setVersion(appValue);
						}
						else if("FileName".equals(appName)){
							updateApp.setFileName(appValue);
						}
						else if("AppId".equals(appName)){
							updateApp.setGooglePlayUrl(appValue);
						}
						else if("Description".equals(appName)){
							updateApp.setDescription(appValue);
						}
						else if("ForceUpdate".equals(appName)){
							try {
								updateApp.setForceUpdate(Integer
										.valueOf(appValue));
							} catch (NumberFormatException e) {
								Logger.e("invalid ForceUpdate " + appValue);
							}
						}
					}
				} 
			}
		} catch (IOException e) {
			e.printStackTrace();
			Logger.e("download ini error " + e.toString());
		}
		return updateApp;
	}
}
