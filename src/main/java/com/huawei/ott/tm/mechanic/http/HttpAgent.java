/*
 * Sends server requests through the native curl layer in CurlAgent, or fetches pictures over a
 * plain HttpURLConnection when isNative is false. sendMessage gathers the message fields plus the
 * session id and root certificate address from the application context, and passes them all to
 * CurlAgent. The HttpURLConnection path keeps its connection in the static field conn. requestInit
 * must therefore run before sendHttpRequestToServerAndGetReponse, which reads that field and
 * re-enters requestInit itself when it follows a redirect.
 */
package com.huawei.ott.tm.mechanic.http;

import com.huawei.ott.tm.MyApplication;
import com.huawei.ott.tm.mechanic.curl.CurlAgent;
import com.huawei.ott.tm.mechanic.task.RequestMessage;
import com.huawei.ott.tm.utils.ConfigDataUtil;
import com.huawei.ott.tm.utils.Logger;
import com.huawei.so.ComXmlRespond;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * @ClassName: HttpAgent
 * @Description: 1.construct http message and header;
 *               2.Create client and send message to server;
 *               3.Receive reponse message from server;
 */
public class HttpAgent {
	private static final String TAG = HttpAgent.class.getName();
	private HttpAgent() {
	}

	/**
	 * Shared by every caller of the HttpURLConnection path; each requestInit call overwrites it.
	 */
	private static HttpURLConnection conn;
	private static InputStream httpReponseStream;
	private static final int URL_REDIRECT_302 = 302;
	private static final int URL_REDIRECT_303 = 303;
	private static final int CONNECT_TIME_OUT = 20000;
	private static final int READ_TIME_OUT = 20000;

	private static final int CACHE_TIME = 0;
	private static final int PICTURE_QUALITY = 85;
	// by default, we use http or https to transfer data by using curl;
	// otherwise HttpURLConnection is used
	private static boolean isNative = true;
	
	public static ComXmlRespond sendMessage(RequestMessage reqMessage) throws Exception{
		String requestUrl = reqMessage.getRequestUrl();
		String message = reqMessage.getMessage();
		String sessionid = MyApplication.getContext().getSessonID();
		int autoRedirect = reqMessage.getAutoRedirect();
		String rootCerAddr = MyApplication.getContext().getRootCerAddr();
		int requestMode = reqMessage.getReqeustMode();
		// CACHE_TIME is the fallback for a zero value, and because it is also 0 the result is the
		// message's own value: 0 stays 0 and 30 stays 30. CurlAgent stores this value as the
		// native request's timeOut.
		int cacheTime = reqMessage.getCacheTime()==0?CACHE_TIME:reqMessage.getCacheTime();
		int isUseCache = reqMessage.getIsUseCache();
		return CurlAgent.sendRequestAndGetReponse(requestUrl, message, sessionid, autoRedirect, rootCerAddr,
				requestMode, cacheTime, isUseCache);
	}

	// get picture through the native cache, or with a plain http request
	// when native mode is off
	public static byte[] getPicture(RequestMessage reqMessage) {
		String requestUrl  = reqMessage.getRequestUrl();
		String rootCerAddr = MyApplication.getContext().getRootCerAddr();
		int requestMode = reqMessage.getReqeustMode();
		int picWidth = reqMessage.getPicWidth();
		int picHeight = reqMessage.getPicHeight();
		byte[] result;
		if (isNative) {
			result = CurlAgent.sendRequestAndGetReponse(requestUrl, rootCerAddr, requestMode, picWidth, picHeight, PICTURE_QUALITY);
		} else {
			// If the URL is malformed or cannot be opened, requestInit leaves conn null. The send
			// call's catch-all then turns the resulting exception into a null result.
			requestInit(reqMessage);
			result = sendHttpRequestToServerAndGetReponse(reqMessage);
		}
		return result;
	}
	
	public static void initPictureCache() {
		if (isNative) {
			// Integer.parseInt throws NumberFormatException when the configured picture count is
			// not a decimal integer.
			CurlAgent.initPictureCache(Integer.parseInt(ConfigDataUtil.getInstance().getConfig().getCacheSetting().getPicNum()));
		}
	}
	
	public static long getNTPTime(RequestMessage reqMessage) {
		return 0;
	}

	public static void requestInit(RequestMessage message) {
		String requestUrl = message.getRequestUrl();
		Logger.d(TAG, "RequestURL---->" + requestUrl);

		try {
			URL qUrl = new URL(requestUrl);
			conn = (HttpURLConnection) qUrl.openConnection();

		} catch (MalformedURLException e) {
			e.printStackTrace();
			conn = null;
			return;
		} catch (IOException e) {
			e.printStackTrace();
			conn = null;
			return;
		}

		conn.setDoInput(true);
		// A request body can only be written when output is enabled, so it is turned on only for
		// mode 0, which doPost uses.
		conn.setDoOutput(message.getReqeustMode() == 0);
		conn.setConnectTimeout(CONNECT_TIME_OUT);
		conn.setReadTimeout(READ_TIME_OUT);
		conn.setRequestProperty("Connection", "Keep-Alive");
		conn.setRequestProperty("Charset", "UTF-8");
		// Redirects are not followed by the connection itself;
		// sendHttpRequestToServerAndGetReponse handles 302 and 303 by hand.
		conn.setInstanceFollowRedirects(false);
		conn.setRequestProperty("User-Agent", "Android/1.0");
		conn.setRequestProperty("Host", conn.getURL().getHost()
				+ (conn.getURL().getPort() == -1 ? "" : ":" + conn.getURL().getPort()));
	}

	/**
	 * send message to the configured server
	 */
	public static byte[] sendHttpRequestToServerAndGetReponse(
			RequestMessage message) {
		
		byte[] res = null;
		try {
			// request mode 0 is POST, 1 is GET
			if (message.getReqeustMode() == 0) {
				doPost(message);
				
			} else if (message.getReqeustMode() == 1) {
				// With any mode other than 0 or 1, neither branch runs and the connection keeps
				// HttpURLConnection's default method, GET.
				doGet();
			}

			// The Location header becomes the message's new URL, a fresh connection is opened and
			// the method recurses with the same request mode. The message object is changed in
			// place.
			if (conn.getResponseCode() == URL_REDIRECT_302 || conn.getResponseCode() == URL_REDIRECT_303) {
				message.setRequestUrl(conn.getHeaderField("Location"));
				requestInit(message);
				
				res = sendHttpRequestToServerAndGetReponse(message);
				
			} else {
				// HttpURLConnection throws an IOException here for status codes of 400 and above,
				// so such a response ends up as null through the outer catch.
				httpReponseStream = conn.getInputStream();
				try {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					int b = -1;
					while ((b = httpReponseStream.read()) != -1) {
						bos.write(b);
					}
					res = bos.toByteArray();
				} finally {
					httpReponseStream.close();
				}
			}
		} catch (Exception e) {
			// Any failure, including a null conn left by requestInit, is reported to the caller
			// only as a null array.
			res = null;
		}

		return res;
	}

	/**
	 * send post request
	 */
	private static void doPost(RequestMessage message) throws IOException {
		conn.setRequestMethod("POST");
		conn.setUseCaches(false);
		if (message.getMessage() != null) {
			// getBytes() uses the platform default charset. Content-Length must be the byte count,
			// not the character count, because a multi-byte character counts more than once.
			byte[] buff = message.getMessage().getBytes();
			conn.setRequestProperty("Content-Length",
					String.valueOf(buff.length));
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			// Opening the output stream connects, so every request property has to be set before
			// this line.
			DataOutputStream os = new DataOutputStream(
					conn.getOutputStream());
			os.write(buff);
			os.flush();
			os.close();
		} else {
			// A null body is sent as an empty POST with an explicit length of 0.
			conn.setRequestProperty("Content-Length", "0");
		}
	}

	/**
	 * send get request
	 */
	private static void doGet() throws IOException {
		conn.setRequestMethod("GET");
	}
}
