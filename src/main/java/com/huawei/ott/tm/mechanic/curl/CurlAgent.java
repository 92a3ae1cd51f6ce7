package com.huawei.ott.tm.mechanic.curl;

import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.so.ComXmlRequest;
import com.huawei.so.ComXmlRespond;
import com.huawei.so.OTTCache;

/**
 *@ClassName: CurlAgent
 *@Description: using curl so to communicate with server
 *	1>use ComxmlRequest to set the http request parameters
 *  2>use OTTCache object to send http request
 */
public class CurlAgent {
	/**
	 * @name sendRequestAndGetReponse
	 * @parameter requestURL=request url; message=request message;  rootCerAddr=rootCer address; others please see description
	 * @description 	 
	 *parameter description:
	 *autoRedirect:auto redirect page
	 *reDownloadFlag:if download again or not
	 *timeOut:if download has used this time, we should terminate this task
	 **/
	public static ComXmlRespond sendRequestAndGetReponse(String requestURL,
			String message, String sessionid, int autoRedirect, String rootCerAddr,
			int requestMode, int cacheTime, int isUseCache) {
		ComXmlRequest cxq = new ComXmlRequest();
		cxq.url = requestURL;
		cxq.postMessage = message;
		cxq.autoRedirect = autoRedirect;
		cxq.caUrl = rootCerAddr;
		cxq.requestType = requestMode;
		// cacheTime goes into the request's timeOut and isUseCache into its reDownloadFlag, so
		// keep this mapping when changing parameters.
		cxq.timeOut = cacheTime;
		cxq.reDownloadFlag = isUseCache;
		return new OTTCache().native_do_xml(cxq);
	}

	public static byte[] sendRequestAndGetReponse(String requestURL, String rootCerAddr, int requestMode, int picWidth, int picHeight, int picQuality) {
		// The second argument is always null on this path.
		return OTTCache.native_do_http(requestURL, null, rootCerAddr, requestMode, picWidth, picHeight, picQuality);
	}

	public static long getNTPTime(String url) {
		return OTTCache.native_do_ntp(url);
	}

	public static void initPictureCache(int picCount) {
		// virtual box mode no need init picture cache
		if (!ConfigDataUtil.getConfigFromFile().isSupportVirtualBox()) {
			// getPicNum returns a string, so Integer.parseInt throws NumberFormatException if it
			// is empty or not a number.
			int picCacheCount = Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getPicNum());
			String picAddr = ConfigDataUtil.getInstance().getConfig().getCacheSetting().getPicAddress();
			// These fixed arguments match the ones ThreadPoolImpl passes when it initializes the
			// same cache.
			OTTCache.native_cache_init(picAddr, picCacheCount, 1, 458, 564, 85);
		}
	}

}
