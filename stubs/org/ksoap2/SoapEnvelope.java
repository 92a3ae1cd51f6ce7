// Stands in for the ksoap2 library's SOAP envelope (org.ksoap2.SoapEnvelope): the SOAP version and the body
// of the reply.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** the first element of the reply's Body */
	public Object bodyIn;
	public String encodingStyle;
	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
