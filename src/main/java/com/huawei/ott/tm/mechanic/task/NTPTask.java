/*
 * Fetches a time value from HttpAgent.getNTPTime into ntpTime; onResponse does nothing with it.
 */
package com.huawei.ott.tm.mechanic.task;

import com.huawei.ott.tm.mechanic.http.HttpAgent;

public class NTPTask extends Task {
	private long ntpTime = 0;

	@Override
	protected void sendRequest() {
		ntpTime = HttpAgent.getNTPTime(reqMessage);
	}

	@Override
	protected void onResponse() {
	}

}
