/*
 * Serializable record of one user device: online flag, type, name, id, last offline time, PVR
 * support and terminal type, all kept as strings. A device is built either empty and filled
 * through setters, or in one step from a map of parameter names to text values. Setters for PVR
 * support and terminal type are named getmStrIsSupportPVR and getmStrTerminalType, overloaded with
 * a String argument.
 */
package com.huawei.ott.tm.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class Device implements Serializable {

	private static final long serialVersionUID = -4181257692724505173L;
	private String isonline;
	private String deviceType;
	private String deviceName;
	private String deviceId;
	private String physicalDeviceId;

	/**
	 * Starts as an empty string rather than null, but only with the no-argument constructor. The
	 * map constructor overwrites it, with null if the key is absent.
	 */
	private String lastOfflineTime = "";
	private String isSupportPVR;
	private String terminalType;
	
	public Device(){}
	
	/**
	 * Copies six keys from the map. A missing key leaves that field null, isonline and
	 * physicalDeviceId are not read from the map, and a null map throws NullPointerException.
	 */
	public Device(HashMap<String, String> paraValueMap) {
		this.deviceId = paraValueMap.get("deviceId");
		this.deviceName = paraValueMap.get("deviceName");
		this.deviceType = paraValueMap.get("deviceType");
		this.lastOfflineTime = paraValueMap.get("lastOfflineTime");
		this.isSupportPVR = paraValueMap.get("isSupportPVR");
		this.terminalType = paraValueMap.get("terminalType");
	}

	public String getmStrIsOnline() {
		return isonline;
	}
	
	public void setmStrIsOnline(String mStrIsOnline) {
		this.isonline = mStrIsOnline;
	}

	public String getmStrDeviceType() {
		return deviceType;
	}

	public void setmStrDeviceType(String mStrDeviceType) {
		this.deviceType = mStrDeviceType;
	}

	public String getmStrLastOfflineTime() {
		return lastOfflineTime;
	}

	public void setmStrLastOfflineTime(String lastOfflineTime) {
		this.lastOfflineTime = lastOfflineTime;
	}

	public String getmStrIsSupportPVR() {
		return isSupportPVR;
	}

	/**
	 * This one-argument overload stores the PVR flag. The no-argument method of the same name
	 * reads it.
	 */
	public void getmStrIsSupportPVR(String isSupportPVR) {
		this.isSupportPVR = isSupportPVR;
	}

	public String getmStrTerminalType() {
		return terminalType;
	}

	/**
	 * This one-argument overload stores the terminal type. The no-argument form returns it.
	 */
	public void getmStrTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public String getmStrDeviceName() {
		return deviceName;
	}

	public String getmStrDeviceId() {
		return deviceId;
	}

	public void setmStrDeviceName(String mStrDeviceName) {
		this.deviceName = mStrDeviceName;
	}

	public void setmStrDeviceId(String mStrDeviceId) {
		this.deviceId = mStrDeviceId;
	}


}
