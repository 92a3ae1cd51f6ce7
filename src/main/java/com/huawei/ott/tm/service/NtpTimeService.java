/*
 * Keeps a network-synchronised wall clock for the app. While the service runs, a timer thread
 * queries an NTP server through the platform SntpClient by reflection every three minutes, trying
 * the configured domain first and then the backup domain. Each successful query stores the NTP
 * time and the elapsedRealtime at which it was stored, under a shared lock. The static
 * queryNtpTime adds the monotonic time elapsed since then, and it falls back to the device clock
 * until a query has succeeded.
 */
package com.huawei.ott.tm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class NtpTimeService extends Service {

	/**
	 * Milliseconds between queries, so 180000 is three minutes; the first query runs with no
	 * delay.
	 */
	private static final int PERIOD = 180000;
	/**
	 * NTP time in ms as of lastRequestTime; 0 means no query has succeeded yet, which queryNtpTime
	 * treats as a reason to use system time.
	 */
	private static long lastNtpTime;
	private static long lastRequestTime = 0;
	private Timer timer = new Timer("ntp timer");
	/**
	 * Keeps repeated start commands from scheduling the same TimerTask twice, which Timer does not
	 * allow.
	 */
	private boolean isScheduled = false;
	private static final Object lock = new Object();

	private TimerTask updateNtpTimeTask = new TimerTask() {
		@Override
		public void run() {
			try {
				Class clazz = Class.forName("android.net.SntpClient");
				Object sntpClient = clazz.newInstance();
				Method requestTime = clazz.getMethod("requestTime",
						new Class[] { String.class, int.class });
				boolean flag = false;
				String domain = ConfigDataUtil.getInstance().getConfig()
						.getNtpdomain();
				// Each server gets a 15000 ms timeout; a null or empty domain is skipped, so if
				// neither domain is set, flag stays false and nothing is stored.
				if (domain != null && !domain.equals(""))
					flag = ((boolean) (requestTime.invoke(sntpClient, domain,
							15000)));
				if (!flag) {
					domain = ConfigDataUtil.getInstance().getConfig()
							.getNtpdomainbackup();
					if (domain != null && !domain.equals(""))
						flag = ((boolean) (requestTime.invoke(sntpClient,
								domain, 15000)));
				}
				if (flag) {
					Method getNtpTime = clazz.getMethod("getNtpTime",
							new Class[] {});
					long tempNtpTime = (long) getNtpTime.invoke(sntpClient,
							new Object[] {});
					Method getNtpTimeReference = clazz.getMethod(
							"getNtpTimeReference", new Class[] {});
					long ntpTimeReference = (long) getNtpTimeReference.invoke(
							sntpClient, new Object[] {});
					synchronized (lock) {
						// The reference is the elapsedRealtime when the reply arrived, so this
						// moves the NTP value forward to now: NTP 1000000, reference 5000 and now
						// 5200 give 1000200.
						lastNtpTime = tempNtpTime + SystemClock.elapsedRealtime()
								- ntpTimeReference;
						lastRequestTime = SystemClock.elapsedRealtime();
					}
					Logger.d("NtpTimeService",
							"[updateNtpTimeTask.run], lastNtpTime= " + lastNtpTime
									+ ", lastRequestTime=" + lastRequestTime);
				}
			} catch (Exception e) {
				Logger.e(e.toString());
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static long queryNtpTime() {
		long CurrentNtpTime = 0;
		if (lastNtpTime == 0) {
			Logger.d("NtpTimeService",
					"queryNtpTime, lastNtpTime is 0, get system time");
			CurrentNtpTime = System.currentTimeMillis();
		} else {
			synchronized (lock) {
				// Uses elapsedRealtime rather than the wall clock, so changes to the device time
				// don't shift the result.
				long elapsedTime = SystemClock.elapsedRealtime()
						- lastRequestTime;
				CurrentNtpTime = (lastNtpTime + elapsedTime);
				Logger.d("NtpTimeService", "queryNtpTime, CurrentNtpTime = "
						+ CurrentNtpTime + ", offsetTime=" + elapsedTime);
			}
		}
		return CurrentNtpTime;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStart(intent, startId);
		if (!isScheduled) {
			// schedule timer task
			Logger.d("NtpTimeService", "start timertasks schedule...");
			timer.schedule(updateNtpTimeTask, 0, PERIOD);
			isScheduled = true;
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		Logger.d("NtpTimeService", "cancel the tasks and timer...");
		updateNtpTimeTask.cancel();
		timer.cancel();
		isScheduled = false;
		super.onDestroy();
	}
}
