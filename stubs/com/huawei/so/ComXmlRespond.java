// Stands in for the reply record of the native HTTP library (libOTTCache): what OTTCache.native_do_xml returns.
package com.huawei.so;

public class ComXmlRespond {
	/** 0 when no connection could be made */
	public int httpCode;
	public byte[] boady;
	public String redirectUrl;
}
