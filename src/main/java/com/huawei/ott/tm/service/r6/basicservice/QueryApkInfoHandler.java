/*
 * Checks a remote upgrade service for a newer app version and, when no update is shown, moves on
 * to automatic login. handle() builds the upgrade URL through a blocking HTTP call in
 * getUpdateUrl(), which tries the main upgrade domain first and the backup domain after a failure,
 * then downloads the upgrade description through HttpExecutor. onHandle() compares the returned
 * version with the installed one. A newer version is broadcast to the update screen when the
 * checked flag is not yet set; otherwise a stored auto-login account triggers login, and without
 * one message 2 is sent. The main-domain and checked flags live in MyApplication and persist
 * across calls.
 */
package com.huawei.ott.tm.service.r6.basicservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.ott.tm.entity.r5.base.ResponseEntity;
import com.huawei.ott.tm.facade.entity.account.UserInfo;
import com.huawei.ott.tm.facade.impl.r5.R5C03ServiceFactory;
import com.huawei.ott.tm.facade.provider.r5.LoginServiceProviderR5;
import com.huawei.ott.tm.httpEngine.HttpExecutor;
import com.huawei.ott.tm.mechanic.http.HttpAgent;
import com.huawei.ott.tm.mechanic.task.RequestMessage;
import com.huawei.ott.tm.service.ServiceHandler;
import com.huawei.ott.tm.utils.AsciiUtil;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.DeviceUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.ott.tm.utils.Login_State;
import com.huawei.ott.tm.utils.UpdataApp;
import com.huawei.so.ComXmlRespond;

public class QueryApkInfoHandler extends ServiceHandler {
	private LoginServiceProviderR5 mLoginProviderR5;
	/**
	 * Filled from the stored account by existAutoLoginAccount() and exposed through the public
	 * getters.
	 */
	private String username;
	private String password;

	public QueryApkInfoHandler(Handler mHandler) {
		super();
		setHandler(mHandler);
	}

	@Override
	public void handle() {
		// getUpdateUrl() waits for its HTTP response before returning, so handle() blocks for that
		// round trip.
		String upgradeUrl = getUpdateUrl();
		if (TextUtils.isEmpty(upgradeUrl)) {
			Logger.d("QueryApkInfoHandler", "versionFlag is false , NO_UPDATE_APP");
			Message msg = getHandler().obtainMessage();
			msg.what = Login_State.NO_UPDATE_APP;
			msg.sendToTarget();
		} else {
			HttpExecutor.downloadFile(this, upgradeUrl);
		}
	}
	
	@Override
	public void onHandle(ResponseEntity entity) 
	{
		// A null entity while the main domain is in use clears the flag and retries once through
		// handle() on the backup domain. With the flag now false, a second null falls through to
		// NO_UPDATE_APP.
		if(entity == null && MyApplication.isUseMainUpgrade())
		{
			MyApplication.setUseMainUpgrade(false);
			handle();
		}
		else if (entity == null) {
			Message msg = getHandler().obtainMessage();
			msg.what = Login_State.NO_UPDATE_APP;
			msg.sendToTarget();
		} else {
			UpdataApp updataApp = (UpdataApp) entity;
			Logger.i("the current version is "+MyApplication.getVersionCode());
			Logger.i("the lasted version is "+updataApp.getVersion());
			boolean versionFlag = false;
			try {
				// Both versions must parse as integers. If either fails, the exception is
				// swallowed and versionFlag stays false, so the flow continues as if there were no
				// update. For example, server version "12" against installed "11" sets the flag.
				if(Integer.parseInt(updataApp.getVersion()) > Integer.parseInt((MyApplication.getVersionCode())))
				{
					versionFlag = true;
				}
				else
				{
					versionFlag = false;
				}
			} catch (Exception e) {
			}
			
			// The checked flag is set after the broadcast, so later checks in the same run take
			// the login path even when the newer version is still reported.
			if (versionFlag&& !MyApplication.isChecked()) {

				Logger.i("start update apk... the type is" + MyApplication.getType());
				Intent intent;
				// Device type "AndroidPad" selects the pad broadcast action, and any other type
				// uses the phone action.
				if (MyApplication.getType().equals("AndroidPad")) {
					intent = new Intent("com.huawei.pad.updateapk");
				} else {
					intent = new Intent("com.huawei.phone.updateapk");
				}
				Bundle bundle = new Bundle();
				bundle.putString("BroadcastType", "checkUpdate");
				bundle.putSerializable("oUpdataApp", updataApp);
				intent.putExtras(bundle);
				Logger.d("QueryApkInfoHandler", "QueryApkInfoHandler send Broadcast");
				MyApplication.getContext().sendBroadcast(intent);
				MyApplication.setChecked(true);
			} 
			else 
			{
				Logger.d("QueryApkInfoHandler", "versionFlag is false , NO_UPDATE_APP");
				if (existAutoLoginAccount()) 
				{

					// The login provider gets the same UI Handler, so login results reach the same
					// receiver as the upgrade messages.
					mLoginProviderR5 = R5C03ServiceFactory.createLoginServiceProvider(getHandler());
					mLoginProviderR5.login(MyApplication.getContext().getTerminalType());
				} 
				else
				{
					Logger.d("QueryApkInfoHandler", "NO AutoLogin");
					Message msg = getHandler().obtainMessage();
					msg.what = 2;
					msg.sendToTarget();
				}
			}
		}
	}
	
	/**
	 * Returns true only when a last-used account name is stored, a matching user record exists,
	 * auto-login is on and a non-empty password is stored. As a side effect, it copies the trimmed
	 * name and password into this handler's fields.
	 */
	private boolean existAutoLoginAccount()
	{
		boolean hasAutoLogin = false;
		SharedPreferences mPreferences = MyApplication.getContext().getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE);
		String lastAccountName = mPreferences.getString("last_login_account", null);

		if(lastAccountName != null)
		{
			UserInfo userInfo = SQLiteUtils.getInstance().queryUserInfoByUserName(MyApplication.getContext(), lastAccountName);
			if(userInfo != null && userInfo.isAutoLogin() && !TextUtils.isEmpty(userInfo.getUserPsw()))
			{
				setUsername(userInfo.getUserName().trim());
				setPassword(userInfo.getUserPsw().trim());
				hasAutoLogin = true;
			}	
		}
		return hasAutoLogin;
	}
	
	private String getUpdateUrl()
	{
		String upgradedomain;
		// The main-upgrade flag chooses the domain. A null domain makes this method return null,
		// which handle() treats as no update.
		if(MyApplication.isUseMainUpgrade())
		{
			upgradedomain = ConfigDataUtil.getInstance()
						.getConfig().getUpgradedomain();
		}
		else
		{
			upgradedomain = ConfigDataUtil.getInstance()
					.getConfig().getUpgradedomainbackup();
		}
		
		if (upgradedomain!=null) 
		{
			StringBuilder updateUrlBuilder = new StringBuilder();
			updateUrlBuilder.append(upgradedomain);
			updateUrlBuilder.append("/EDS/jsp/upgrade.jsp");
			updateUrlBuilder.append("?TYPE=");
			updateUrlBuilder.append(MyApplication.getType());
			updateUrlBuilder.append("&MAC=");
			updateUrlBuilder.append(DeviceUtil.getMacAddress());
			Logger.e("mac=qu", ""+DeviceUtil.getMacAddress());
			updateUrlBuilder.append("&USER=");
			updateUrlBuilder.append("Android");
			updateUrlBuilder.append("&VER=");
			updateUrlBuilder.append(MyApplication.getVersionCode());
			
			ComXmlRespond res = null;
			try
			{
				RequestMessage req = new RequestMessage();
				String url = updateUrlBuilder.toString();
				Logger.i("QueryApkInfoHandler", "Upgrade EDS URL : " + url);
				req.setReqeustMode(1);
				req.setRequestUrl(url);
				req.setAutoRedirect(0);
				res = HttpAgent.sendMessage(req);
				
				// A URL is produced only when the server answers with a redirect whose query
				// contains "&CHECKSUM=null". The marker is removed and an empty CHECKSUM parameter
				// is appended, then filled with the value AsciiUtil computes from that string. The
				// part before '?' is stored as the upgrade redirect address. For example,
				// path?A=1&CHECKSUM=null becomes path?A=1&CHECKSUM= followed by the computed
				// value, and path is stored.
				if (res.redirectUrl!=null) 
				{
					Logger.i("QueryApkInfoHandler", "Upgrade EDS redirectUrl : " + res.redirectUrl);
					String realUpgradeAddress = res.redirectUrl;
					int index = realUpgradeAddress.indexOf('?');
					if(realUpgradeAddress.contains("&CHECKSUM=null")&& index > 0)
					{
						Logger.i("QueryApkInfoHandler", "Upgrade EDS redirectUrl CHECKSUM check pass");
						realUpgradeAddress = realUpgradeAddress.replace("&CHECKSUM=null", "");
						realUpgradeAddress = realUpgradeAddress + "&CHECKSUM=";
						MyApplication.setUpgradeRedirectUrl(realUpgradeAddress.substring(0, index));
						return realUpgradeAddress + AsciiUtil.getAsciiToallValue(realUpgradeAddress);
					}
				} 
			} 
			catch (Exception e) 
			{
				// Any failure on the main domain, including a null response from HttpAgent, clears
				// the main-domain flag and retries on the backup domain. A failure on the backup
				// domain returns null.
				e.printStackTrace();
				if (MyApplication.isUseMainUpgrade())
				{
					MyApplication.setUseMainUpgrade(false);
					return getUpdateUrl();
				}
			}
		}
		return null;
	}

	public String getUsername() {
		return username;
	}


	public void setUsername(String username) {
		this.username = username;
	}


	public String getPassword() {
		return password;
	}


	public void setPassword(String password) {
		this.password = password;
	}
}
