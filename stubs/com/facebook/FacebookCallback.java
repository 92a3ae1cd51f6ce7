// Stands in for the Facebook SDK 4.x FacebookCallback: how a login or share ends.
package com.facebook;

public interface FacebookCallback<RESULT> {
	void onSuccess(RESULT result);

	void onCancel();

	void onError(FacebookException error);
}
