// Stands in for the request record of the native HTTP library (libOTTCache): what OTTCache.native_do_xml sends.
package com.huawei.so;

public class ComXmlRequest {
	public String url;
	public String postMessage;
	/** 0: a redirect is not followed, its Location goes to ComXmlRespond.redirectUrl */
	public int autoRedirect;
	public String caUrl;
	/** 0 POST, 1 GET, 3 DELETE */
	public int requestType;
	/** seconds a reply may be served from the cache (with reDownloadFlag 0) */
	public int timeOut;
	/** 0: a cached reply may be used */
	public int reDownloadFlag;
}
