// Stands in for the Facebook SDK 4.x LoginResult. No login succeeds here, so none is ever made.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
	private AccessToken accessToken;

	public AccessToken getAccessToken() {
		return accessToken;
	}
}
