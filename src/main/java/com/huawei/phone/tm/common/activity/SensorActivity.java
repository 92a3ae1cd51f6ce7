/*
 * Activity base that watches the accelerometer and calls a SensorActionListener whenever the
 * z-axis reading exceeds 18. addSensorListener must run before onStop, which unregisters the
 * listener. The activity also opts out of the image cache.
 */
package com.huawei.phone.tm.common.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorActivity extends BaseActivity {

	private SensorManager manager;

	private Sensor sensor;

	private SensorEventListener listener;

	/**
	 * Looks up the default accelerometer, wraps the callback and registers it at SENSOR_DELAY_GAME
	 * rate.
	 */
	protected void addSensorListener(final SensorActionListener actionListener) {
		manager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		listener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				// values[2] is the z axis; the callback fires on every event while the reading
				// stays above 18.
				if (event.values[2] > 18) {
					actionListener.sensorResponse();
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}
		};
		manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onStop() {
		super.onStop();
		manager.unregisterListener(listener);
	}

	@Override
	public boolean isInitImageCache() {
		return false;
	}
}
