// Stands in for the badge counter bundled with OneSignal 3.x (com.onesignal.shortcutbadger): the launcher
// here shows no badges, so the count is only reported as not applied.
package com.onesignal.shortcutbadger;

import android.content.Context;

public class ShortcutBadger {
	public static boolean applyCount(Context context, int badgeCount) {
		return false;
	}
}
