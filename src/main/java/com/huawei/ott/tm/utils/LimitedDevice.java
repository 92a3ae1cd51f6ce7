/*
 * Holds two device model strings in one static list filled at class load; getDeviceModel returns
 * that shared list itself, so every caller sees the same list.
 */
package com.huawei.ott.tm.utils;

import java.util.ArrayList;

public class LimitedDevice {
	
	private static ArrayList<String> deviceModel = new ArrayList<String>();
	
	static{
		deviceModel.add("I9100G");
		deviceModel.add("9108");
	}
	
	public ArrayList<String> getDeviceModel(){
		return deviceModel;
	}

}
