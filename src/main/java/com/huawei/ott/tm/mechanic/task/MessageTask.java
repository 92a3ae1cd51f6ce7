/*
 * Sends a request message over HTTP and gives the reply to the ServiceHandler as a ResponseEntity.
 * sendRequest stores the reply in the inherited response field, and onResponse branches on it. A
 * missing reply, HTTP code 0, HTTP 303 and a session-failure return code each get their own
 * handling; other replies are parsed into an instance of the request's response class. urlRejected
 * links the two calls, so a URL already reported as a timeout is not reported again.
 */
package com.huawei.ott.tm.mechanic.task;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.mechanic.http.HttpAgent;
import com.huawei.ott.tm.mechanic.pool.RunningTaskTracker;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.StringUtil;
import com.huawei.so.OTTCache;

import java.io.IOException;
import java.io.InputStream;

public class MessageTask extends Task {
	private static final String TAG = "MessageTask";

	private boolean urlRejected;

	/**
	 * 发送消息.
	 */
	@Override
	public void sendRequest() {

		String epgUrl = reqMessage.getRequestUrl();
		// Only URLs beginning with "http" in any case are sent. Otherwise a timeout is reported
		// and response is not assigned, and onResponse reports nothing further for it.
		urlRejected = epgUrl == null || !epgUrl.toLowerCase().startsWith("http");
		if (urlRejected) {
			Logger.w("KPI：send | message---->   request url is illegal,epg address cannot be null :"
					+ epgUrl);
			this.serviceHandler.runbackTimeoutException(
					reqMessage.getRequestUrl(), "");
		} else {
			Logger.d(TAG, "KPI：send | message---->" + reqMessage.getMessage());
			try {
				// Exceptions are swallowed here, which leaves response null, so onResponse reports
				// a system exception.
				response = HttpAgent.sendMessage(reqMessage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取response，并将响应结果给应用层.
	 */
	@Override
	public void onResponse() {
		if (response == null) {
			if (!urlRejected) {
				this.serviceHandler.runbackSystemException(
						this.reqMessage.getAddress(), getTaskId());
			}
		} else if (response.httpCode == 0) {
			// Code 0 goes to setErrorCode, which chooses between a timeout report and a null
			// result.
			this.setErrorCode();
		} else if (response.httpCode == 303) {
			// A 303 sends nothing to the ServiceHandler; the broadcast below goes out only while
			// the hasSendEPGNoValid flag is false, and sending it sets that flag.
			Logger.d(TAG,
					"http:303 isAppOnForeground---->"
							+ MyApplication.isAppOnForeground());
			// 303状态码 发广播通知UI
			if (!MyApplication.getContext().isHasSendEPGNoValid()
					&& MyApplication.isAppOnForeground()
					&& !MyApplication.getContext().isPalyerActivity()) {
				Logger.d(TAG, "http:303,first send broadcase to UI");
				MyApplication.getContext().setHasSendEPGNoValid(true);
				Intent intent = new Intent(
						"com.huawei.ott.tm.tmphone.sessiontimeout");
				intent.putExtra("epgServiceState", "0");
				MyApplication.getContext().sendBroadcast(intent);
			}

		} else {
			if (response.boady != null) {
				// The body is decoded with the platform default charset, and the return-code check
				// below is a plain substring match on this text.
				String reponseXML = new String(response.boady);
				Logger.d(TAG,
						"KPI: receive resp |"
								+ "the request message--->"
								+ reqMessage.getRequestUrl());
				Logger.d(TAG,
						"KPI: receive resp |"
								+ "the request message--->"
								+ reqMessage.getMessage());
				Logger.d(TAG, "KPI：receive | message---->" + reponseXML);
				// 服务器端SessionId验证失败需要重新登录
				if (reponseXML.contains("<retcode>-2</retcode>")
						|| reponseXML.contains("<retcode>-3</retcode>")) {
					// 执行缓存清除
					Logger.d("MessageTask->MEM throw session timeout");
					Logger.i("UI call proxy  OTTCache.native_do_clean_cache()");
					// Tries the native cache clean up to three times and stops at the first 0
					// result: results of -1, -1, 0 mean three calls.
					int cleanCacheResult = -1;
					int reCleanTime = 0;
					while (cleanCacheResult != 0 && reCleanTime < 3) {
						cleanCacheResult = OTTCache.native_do_clean_cache();
						Logger.d("UI call proxy : clean cache <0--success,-1--failed>--> cleanCacheResult= "
								+ cleanCacheResult
								+ ",  reCleanTime="
								+ reCleanTime);
						reCleanTime++;
					}
					// 首次检测到SessionID超时给UI弹窗提示，其他情况不弹（加标志控制）
					Logger.d(TAG,
							"isAppOnForeground---->"
									+ MyApplication.isAppOnForeground());
					// The broadcast depends on the canSendSessionTimeout flag and on foreground
					// state; this code never changes that flag.
					if (MyApplication.getContext().isCanSendSessionTimeout()
							&& MyApplication.isAppOnForeground()) {
						Logger.d("MessageTask->first time and app is foreground,send broadcase to UI");
						Intent intent = new Intent(
								"com.huawei.ott.tm.tmphone.sessiontimeout");
						MyApplication.getContext().sendBroadcast(intent);
					}
					// A session failure ends here, so the ServiceHandler gets no response and the
					// task stays registered in RunningTaskTracker, which only the branch below
					// leaves.
					return;
				}
			}
			// Also reached when the body is null; getResponseMessage then returns an instance that
			// has not parsed anything.
			ResponseEntity responseData = getResponseMessage();
			this.serviceHandler.onHandle(responseData);
			RunningTaskTracker.unregistTracker(this);
		}
	}

	private void setErrorCode() {
		// A URL that is empty, or that starts with neither the configured main base URL nor the
		// backup one, is reported as a timeout; a URL on either base gets a null result.
		if (TextUtils.isEmpty(this.reqMessage.getRequestUrl())
				|| (!this.reqMessage.getRequestUrl().startsWith(
						ConfigDataUtil.getInstance().getURL())
						&& !this.reqMessage.getRequestUrl().startsWith(
								ConfigDataUtil.getInstance().getBackURL()))) {
			this.serviceHandler.runbackTimeoutException(
					this.reqMessage.getRequestUrl(), "");
		} else {
			this.serviceHandler.onHandle(null);
		}

	}

	/**
	 * 解析Response.
	 * 
	 * @return Response实例
	 */
	public <T extends ResponseEntity> T getResponseMessage() {
		// Creates the request's response class by reflection, which needs an accessible
		// no-argument constructor, and lets the instance parse the body stream. The result is null
		// when no class is set or creation fails, and the unchecked cast means T must match the
		// stored class.
		T tv = null;
		try {
			@SuppressWarnings("unchecked")
			Class<T> clazz = (Class<T>) this.reqMessage.getResponseClazz();
			tv = clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		InputStream inStream = null;
		if (this.response.boady != null) {
			inStream = StringUtil.byteTOInputStream(this.response.boady);
		}

		if (tv != null && inStream != null) {
			tv.parseSelf(inStream);
		}

		if (inStream != null) {
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return tv;
	}
}
