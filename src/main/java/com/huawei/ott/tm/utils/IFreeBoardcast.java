/*
 * Broadcast receiver that runs the IFree set through setFree when an intent with action
 * "com.huawei.ott.tm.ifree" arrives. If no callback is set, it does nothing.
 */
package com.huawei.ott.tm.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IFreeBoardcast extends BroadcastReceiver{
	
	IFree free;

	public void setFree(IFree free) {
		this.free = free;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.huawei.ott.tm.ifree")&&free!=null) {
			free.doing();
		}
	}
}
