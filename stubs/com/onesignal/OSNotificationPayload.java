// Stands in for the OneSignal 3.x payload of a notification: its title and extra data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
	public String title;
	public JSONObject additionalData;
}
