/*
 * Wraps reads and writes of string and boolean values in two named SharedPreferences files, opened
 * once in private mode when the class loads. Callers pass one of the public file handles plus a
 * key, and each write builds an editor and commits synchronously.
 */
package com.huawei.uicommon.tm.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.utils.Logger;

public class UISharedPreferenceUtil {

	private static final String TAG = UISharedPreferenceUtil.class.getName();
	private static final String RATE_SHAREPREFERENCE = "rate_sharepreferences";
	private static final String LOGIN_PHONNUMBER_SHAREPREFERENCE = "loginPhonNumber_sharepreferences";

	/**
	 * Initialized at class load from MyApplication's context, so that context must exist before
	 * any member of this class is first used.
	 */
	public static final SharedPreferences rate_sharepreference = MyApplication
			.getContext().getSharedPreferences(RATE_SHAREPREFERENCE,
					Context.MODE_PRIVATE);

	public static final SharedPreferences login_phonnumber_sharepreference = MyApplication
			.getContext().getSharedPreferences(LOGIN_PHONNUMBER_SHAREPREFERENCE,
					Context.MODE_PRIVATE);

	public static String getStringSharedPreferences(
			SharedPreferences mSharedPreferences, String key) {
		Logger.d(TAG, "GetStringSharedPreferences");
		// A missing key reads as an empty string, not null.
		return mSharedPreferences.getString(key, "");
	}

	public static void saveStringSharedPreferences(
			SharedPreferences mSharedPreferences, String key, String value) {
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString(key, value);
		mEditor.commit();
	}

	public static void clearStringSharedPreferences(
			SharedPreferences mSharedPreferences) {
		Logger.d(TAG, "ClearStringSharedPreferences");
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		// Removes every key in the given file, not only the string ones.
		mEditor.clear();
		mEditor.commit();
	}

	public static void saveBooleanSharedPreferences(
			SharedPreferences mSharedPreferences, String key, boolean value) {
		Logger.d(TAG, "SaveBooleanSharedPreferences");
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putBoolean(key, value);
		mEditor.commit();
	}

	public static boolean getBooleanSharedPreferences(
			SharedPreferences mSharedPreferences, String key) {
		Logger.d(TAG, "getBooleanSharedPreferences");
		// A missing key reads as false.
		return mSharedPreferences.getBoolean(key, false);
	}

}
