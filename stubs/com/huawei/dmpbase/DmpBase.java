// Stands in for the player SDK's base library (logging of the native playback engine); there is no engine to log.
package com.huawei.dmpbase;

import android.content.Context;

public class DmpBase {
	public static void open(Context context, int level, String logPath) {
	}

	public static void close() {
	}

	public static void openLocalFileLog(String path, int level) {
	}

	public static void closeLocalFileLog() {
	}
}
