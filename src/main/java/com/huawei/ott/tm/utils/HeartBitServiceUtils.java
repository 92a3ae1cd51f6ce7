/*
 * Sends one heartbeat request on a new background thread after a 5-second delay, and skips it if
 * the application has no HeartBitService at that point.
 */
package com.huawei.ott.tm.utils;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.service.HeartBitService;

public class HeartBitServiceUtils {

	public static void startHeart(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(5000);
						HeartBitService heartBitService = MyApplication.getContext().getHeartBitService();
						if (heartBitService != null) {
							heartBitService.sendHeartBitReq();
						}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
