/*
 * Callback that SensorActivity fires when its accelerometer check trips.
 */
package com.huawei.phone.tm.common.activity;

public interface SensorActionListener {

	void sensorResponse();
}
