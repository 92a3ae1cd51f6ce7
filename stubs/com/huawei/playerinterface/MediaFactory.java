// Stands in for the player SDK's factory of playback devices.
package com.huawei.playerinterface;

import android.content.Context;

public class MediaFactory {
	public static DmpPlayer create(Context context, int playerType, String url) {
		return new DmpPlayer();
	}
}
