// Stands in for the player SDK's DRM settings, handed to the player with HASetParam.DRM; the stand-in player
// decrypts nothing, so it reads none of them.
package com.huawei.playerinterface.entity;

public class DRMInfo {
	public DRMInfo(String server, String companyName, String deviceId, String storePath) {
	}
}
