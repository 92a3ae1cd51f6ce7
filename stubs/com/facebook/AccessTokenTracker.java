// Stands in for the Facebook SDK 4.x AccessTokenTracker. It tracks from its making until stopTracking; with no Facebook session the token
// never changes, so onCurrentAccessTokenChanged is never called.
package com.facebook;

public abstract class AccessTokenTracker {
	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void stopTracking() {
	}
}
