// Stands in for the native HTTP library libOTTCache (JNI): real HTTP with java.net (which honours the JVM's
// http proxy settings), HTTPS trusting only the root certificate at the caUrl the app passes (the middleware's
// rootCerAddr), one cookie jar for the whole process (the app never sends its session id itself and
// makes a new OTTCache per request), SNTP for native_do_ntp, and a small in-memory cache of replies and pictures.
package com.huawei.so;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class OTTCache {
	private static final CookieManager COOKIES = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
	private static final Map<String, ComXmlRespond> replies = new HashMap<String, ComXmlRespond>();
	private static final Map<String, Long> replyExpiry = new HashMap<String, Long>();
	private static String caLoaded;
	private static SSLSocketFactory tls;
	private static int picCount = 0;
	private static final Map<String, byte[]> pictures = new LinkedHashMap<String, byte[]>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
			return size() > picCount;
		}
	};

	/** Sends the request; a reply may come from the cache when reDownloadFlag is 0 and timeOut (s) is set. */
	public ComXmlRespond native_do_xml(ComXmlRequest req) {
		String key = req.requestType + " " + req.url + "\n" + req.postMessage;
		boolean cacheable = req.reDownloadFlag == 0 && req.timeOut > 0;
		synchronized (replies) {
			Long expiry = replyExpiry.get(key);
			if (cacheable && expiry != null && expiry > System.currentTimeMillis()) {
				return replies.get(key);
			}
		}
		ComXmlRespond res = new ComXmlRespond();
		String method = req.requestType == 0 ? "POST" : req.requestType == 3 ? "DELETE" : "GET";
		String url = req.url;
		try {
			// a 303 is handed back as it is: the app reads it as "session no longer valid"
			for (int hop = 0; hop < 5; hop++) {
				HttpURLConnection conn = open(url, method, req.caUrl);
				if ("POST".equals(method)) {
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(req.postMessage == null ? new byte[0] : req.postMessage.getBytes("UTF-8"));
					out.close();
				}
				res.httpCode = conn.getResponseCode();
				COOKIES.put(cookieUri(url), conn.getHeaderFields());
				res.boady = read(res.httpCode >= 400 ? conn.getErrorStream() : conn.getInputStream());
				String location = conn.getHeaderField("Location");
				conn.disconnect();
				if (res.httpCode / 100 != 3 || location == null) {
					break;
				}
				String next = new URL(new URL(url), location).toString();
				if (req.autoRedirect == 0 || res.httpCode == 303) {
					res.redirectUrl = next;
					break;
				}
				url = next;
				if (res.httpCode != 307 && res.httpCode != 308) {
					method = "GET";
				}
			}
		} catch (Exception e) {
			res = new ComXmlRespond();
		}
		if (cacheable && res.httpCode == 200) {
			synchronized (replies) {
				replies.put(key, res);
				replyExpiry.put(key, System.currentTimeMillis() + req.timeOut * 1000L);
			}
		}
		return res;
	}

	/** Fetches a picture or file; null when it can't be had. Pictures stay in the cache set by native_cache_init. */
	public static byte[] native_do_http(String url, String unused, String caUrl, int type, int width, int height,
			int quality) {
		synchronized (pictures) {
			if (pictures.containsKey(url)) {
				return pictures.get(url);
			}
		}
		try {
			HttpURLConnection conn = open(url, "GET", caUrl);
			int code = conn.getResponseCode();
			COOKIES.put(cookieUri(url), conn.getHeaderFields());
			byte[] data = code == 200 ? read(conn.getInputStream()) : null;
			conn.disconnect();
			if (data != null) {
				synchronized (pictures) {
					pictures.put(url, data);
				}
			}
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/** Asks the time server (host or host:port, SNTP over UDP) for the time in ms; 0 on failure. */
	public static long native_do_ntp(String domain) {
		DatagramSocket socket = null;
		try {
			String[] hostPort = domain.split(":");
			byte[] buf = new byte[48];
			buf[0] = 0x1B; // version 3, client
			socket = new DatagramSocket();
			socket.setSoTimeout(3000);
			InetAddress address = InetAddress.getByName(hostPort[0]);
			int port = hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 123;
			socket.send(new DatagramPacket(buf, buf.length, address, port));
			DatagramPacket reply = new DatagramPacket(buf, buf.length);
			socket.receive(reply);
			long seconds = 0;
			long fraction = 0;
			for (int i = 40; i < 44; i++) {
				seconds = (seconds << 8) | (buf[i] & 0xff);
				fraction = (fraction << 8) | (buf[i + 4] & 0xff);
			}
			// transmit time: seconds since 1900
			return seconds == 0 ? 0 : (seconds - 2208988800L) * 1000 + fraction * 1000 / 0x100000000L;
		} catch (Exception e) {
			return 0;
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
	}

	/** Sets how many pictures the cache keeps (the directory and picture settings are not used). */
	public static void native_cache_init(String picAddr, int picNum, int mode, int width, int height, int quality) {
		synchronized (pictures) {
			picCount = picNum;
		}
	}

	/** Empties the cache of replies and pictures (the cookies stay); 0 on success. */
	public static int native_do_clean_cache() {
		synchronized (replies) {
			replies.clear();
			replyExpiry.clear();
		}
		synchronized (pictures) {
			pictures.clear();
		}
		return 0;
	}

	private static HttpURLConnection open(String url, String method, String caUrl) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (conn instanceof HttpsURLConnection) {
			((HttpsURLConnection) conn).setSSLSocketFactory(trusting(caUrl));
		}
		conn.setInstanceFollowRedirects(false);
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(20000);
		conn.setRequestMethod(method);
		List<String> cookies = COOKIES.get(cookieUri(url), new HashMap<String, List<String>>()).get("Cookie");
		if (cookies != null && !cookies.isEmpty()) {
			conn.setRequestProperty("Cookie", String.join("; ", cookies));
		}
		return conn;
	}

	/**
	 * TLS trusting only the root certificate (PEM) at the URL caUrl. The library keeps one such setting for the
	 * process: a request naming no caUrl uses the last one given; none given yet, the JVM's own trust.
	 */
	private static synchronized SSLSocketFactory trusting(String caUrl) throws Exception {
		if (caUrl != null && !caUrl.equals(caLoaded)) {
			InputStream in = new URL(caUrl).openStream();
			KeyStore roots = KeyStore.getInstance(KeyStore.getDefaultType());
			roots.load(null, null);
			roots.setCertificateEntry("root", CertificateFactory.getInstance("X.509").generateCertificate(in));
			in.close();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(roots);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);
			tls = context.getSocketFactory();
			caLoaded = caUrl;
		}
		return tls != null ? tls : HttpsURLConnection.getDefaultSSLSocketFactory();
	}

	/** the URL as the cookie jar needs it (host and path), whatever its query holds */
	private static URI cookieUri(String url) throws Exception {
		URL u = new URL(url);
		return new URI(u.getProtocol(), null, u.getHost(), u.getPort(), u.getPath(), null, null);
	}

	private static byte[] read(InputStream in) throws IOException {
		if (in == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
