// Stands in for the Facebook SDK 4.x AccessToken. No Facebook session is available here, so there is never a current token.
package com.facebook;

public class AccessToken {
	private String token;

	public static AccessToken getCurrentAccessToken() {
		return null;
	}

	public String getToken() {
		return token;
	}
}
