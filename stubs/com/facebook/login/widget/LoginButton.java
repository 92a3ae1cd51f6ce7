// Stands in for the Facebook SDK 4.x LoginButton: a plain button; a click runs the app's listener, then tries a login through
// LoginManager (which reports that no Facebook session is available).
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;

public class LoginButton extends Button {
	public boolean isLogin;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(null);
	}

	@Override
	public void setOnClickListener(final OnClickListener listener) {
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				LoginManager.getInstance().logIn();
			}
		});
	}

	/** no login is made here, so the permissions are not kept */
	public void setReadPermissions(String... permissions) {
	}

	public void setLoginBehavior(LoginBehavior behavior) {
	}
}
