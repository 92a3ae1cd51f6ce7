// Stands in for the Facebook SDK 4.x CallbackManager. The stand-in login and share report to their callbacks themselves, so no activity
// result is ever one of theirs.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
