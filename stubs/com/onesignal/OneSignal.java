// Stands in for the OneSignal 3.x push SDK. No push service is reached from here: init registers nothing,
// a tag goes nowhere, and no notification ever arrives.
package com.onesignal;

import android.content.Context;

public class OneSignal {
	public interface NotificationReceivedHandler {
		void notificationReceived(OSNotification notification);
	}

	public static class Builder {
		public void init() {
		}
	}

	public static Builder startInit(Context context) {
		return new Builder();
	}

	public static void sendTag(String key, String value) {
	}
}
