// Stands in for the Facebook SDK 4.x LoginManager. No Facebook session is available here: a login attempt (a click on a
// LoginButton) ends, on the main looper, in the registered callback's onError.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public class LoginManager {
	private static final LoginManager INSTANCE = new LoginManager();
	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return INSTANCE;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logOut() {
	}

	/** what a LoginButton click starts */
	public void logIn() {
		final FacebookCallback<LoginResult> target = callback;
		if (target != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					target.onError(new FacebookException("No Facebook session is available"));
				}
			});
		}
	}
}
