// Stands in for ksoap2's HTTP transport (org.ksoap2.transport.HttpTransportSE): POSTs the envelope with its
// SOAPAction over java.net (so the JVM's http proxy settings apply) and parses the reply into the envelope.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	private final String url;
	private String xmlVersionTag = "";
	/** with debug on, requestDump and responseDump keep the envelopes sent and received */
	public boolean debug;
	public String requestDump;
	public String responseDump;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void setXmlVersionTag(String tag) {
		xmlVersionTag = tag;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		String request = xmlVersionTag + ((SoapSerializationEnvelope) envelope).write();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		conn.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
		OutputStream out = conn.getOutputStream();
		out.write(request.getBytes("UTF-8"));
		out.close();
		int code = conn.getResponseCode();
		InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; in != null && (n = in.read(buf)) > 0;) {
			reply.write(buf, 0, n);
		}
		conn.disconnect();
		if (debug) {
			requestDump = request;
			responseDump = reply.toString("UTF-8");
		}
		if (code != 200 && code != 500) {
			throw new IOException("HTTP request failed, HTTP status: " + code);
		}
		try {
			((SoapSerializationEnvelope) envelope).parse(new ByteArrayInputStream(reply.toByteArray()));
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
