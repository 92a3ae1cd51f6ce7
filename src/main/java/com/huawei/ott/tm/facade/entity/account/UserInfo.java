/*
 * Holds a signed-in user's id, name, type, password and two login flags; each accessor reads or
 * writes one field with no checks.
 */
package com.huawei.ott.tm.facade.entity.account;

public class UserInfo {
	/**
	 * Stays 0 until setUserId runs; its getter is named gettUserId.
	 */
	private int mIntUserId;

	private String mStrUserName;

	private String mStrUserType;
	
	public String getUserType() {
		return mStrUserType;
	}

	public void setUserType(String mStrUserType) {
		this.mStrUserType = mStrUserType;
	}

	private String mStrUserPsw;

	/**
	 * Both flags start false, so an object left unset means neither automatic login nor a
	 * remembered password.
	 */
	private boolean mbIsAutoLogin = false;
	
	private boolean mbIsRemenberPassword = false;

	public boolean isMbIsRemenberPassword() {
		return mbIsRemenberPassword;
	}

	public void setMbIsRemenberPassword(boolean mbIsRemenberPassword) {
		this.mbIsRemenberPassword = mbIsRemenberPassword;
	}

	public int gettUserId() {
		return mIntUserId;
	}

	public void setUserId(int mIntUserId) {
		this.mIntUserId = mIntUserId;
	}

	public String getUserName() {
		return mStrUserName;
	}

	public void setUserName(String mUserName) {
		this.mStrUserName = mUserName;
	}

	public String getUserPsw() {
		return mStrUserPsw;
	}

	public void setUserPsw(String mUserPsw) {
		this.mStrUserPsw = mUserPsw;
	}

	public boolean isAutoLogin() {
		return mbIsAutoLogin;
	}

	public void setAutoLogin(boolean mIsAutoLogin) {
		this.mbIsAutoLogin = mIsAutoLogin;
	}

}
