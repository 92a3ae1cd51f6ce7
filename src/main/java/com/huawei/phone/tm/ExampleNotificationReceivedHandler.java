/*
 * Called by the OneSignal SDK when a push notification arrives; it logs the notification title and
 * reads the optional custom key from the extra data.
 */
package com.huawei.phone.tm;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * 推送收的的监听，接受到心的通知后，会走进这里
 */

public class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {

        JSONObject data = notification.payload.additionalData;
        String title = notification.payload.title;

        Log.e("dbg title - OneSignalExample", "Title: "+title);

        // The extra data is absent when the notification carries no custom fields, so it is
        // checked before it is read.
        if (data != null) {
            data.optString("customkey", null);
        }
    }

}
