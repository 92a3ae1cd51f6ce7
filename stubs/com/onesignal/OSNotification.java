// Stands in for the OneSignal 3.x notification handed to NotificationReceivedHandler (none arrives here).
package com.onesignal;

public class OSNotification {
	public OSNotificationPayload payload;
}
