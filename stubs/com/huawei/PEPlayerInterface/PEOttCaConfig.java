// Stands in for the player SDK's CA (DRM) settings record.
package com.huawei.PEPlayerInterface;

public class PEOttCaConfig {
	public String server;
	public String companyName;
	public String deviceId;
	public String storePath;
}
