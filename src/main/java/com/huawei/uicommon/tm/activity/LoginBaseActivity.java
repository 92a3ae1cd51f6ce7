/*
 * Persists the result of a login. The phone number is saved to shared preferences as the last one
 * used and set on the application context. The phone number, password, login type and the
 * auto-login and remember-password flags are inserted through SQLiteUtils.
 */
package com.huawei.uicommon.tm.activity;

import android.content.Context;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.dataPersist.SQLiteUtils;
import com.huawei.uicommon.tm.util.UISharedPreferenceUtil;

public class LoginBaseActivity {
	/**
	 * 保存登陆信息
	 * 
	 * @param context
	 * @param mStrPhonenumber
	 * @param mStrPassword
	 * @param mLoginType
	 * @param bIsAutoLogin
	 * @param bIsRememberPwd
	 */
	public static void saveInfo(Context context, String mStrPhonenumber,
			String mStrPassword, String mLoginType, boolean bIsAutoLogin,
			boolean bIsRememberPwd) {
		UISharedPreferenceUtil.saveStringSharedPreferences(
				UISharedPreferenceUtil.login_phonnumber_sharepreference,
				"lastLoginPhoneNumber", mStrPhonenumber);
		MyApplication.getContext().setPhoneNumber(mStrPhonenumber);
		SQLiteUtils.getInstance().insertUserInfo(context, mStrPhonenumber,
				mStrPassword, mLoginType, bIsAutoLogin,
				bIsRememberPwd);
	}
}
