package com.huawei.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

public class OTTCacheTest {
	@Test
	public void postCarriesBodyAndSessionCookieGoesBackOnNextRequest() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int b; (b = in.read()) >= 0;) {
				body.write(b);
			}
			String cookie = exchange.getRequestHeaders().getFirst("Cookie");
			String reply = exchange.getRequestMethod() + " " + body + " " + cookie;
			exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
			if (exchange.getRequestURI().getPath().equals("/old")) {
				exchange.getResponseHeaders().add("Location", "/new?CHECKSUM=null");
				exchange.sendResponseHeaders(302, -1);
			} else {
				exchange.sendResponseHeaders(200, reply.length());
				exchange.getResponseBody().write(reply.getBytes());
			}
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			ComXmlRespond first = new OTTCache().native_do_xml(request(base + "/EPG/XML/Authenticate", 0, "<a/>", 1));
			assertEquals(200, first.httpCode);
			assertTrue(new String(first.boady).startsWith("POST <a/> "));

			ComXmlRespond second = new OTTCache().native_do_xml(request(base + "/EPG/XML/QueryProfile", 0, "<q/>", 1));
			assertTrue(new String(second.boady).matches("POST <q/> .*JSESSIONID=s1.*"));

			ComXmlRespond redirected = new OTTCache().native_do_xml(request(base + "/old", 1, null, 0));
			assertEquals(302, redirected.httpCode);
			assertEquals(base + "/new?CHECKSUM=null", redirected.redirectUrl);

			ComXmlRespond followed = new OTTCache().native_do_xml(request(base + "/old", 1, null, 1));
			assertTrue(new String(followed.boady).matches("GET  .*JSESSIONID=s1.*"));
		} finally {
			server.stop(0);
		}
		assertEquals(0, new OTTCache().native_do_xml(request(base + "/EPG/XML/HeartBit", 0, "<h/>", 1)).httpCode);
	}

	private static ComXmlRequest request(String url, int type, String body, int autoRedirect) {
		ComXmlRequest req = new ComXmlRequest();
		req.url = url;
		req.requestType = type;
		req.postMessage = body;
		req.autoRedirect = autoRedirect;
		req.reDownloadFlag = 1;
		return req;
	}
}
