// Stands in for the Facebook SDK 4.x ProfileTracker. It tracks from its making until stopTracking; with no Facebook session the profile
// never changes, so onCurrentProfileChanged is never called.
package com.facebook;

public abstract class ProfileTracker {
	protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

	public void stopTracking() {
	}
}
