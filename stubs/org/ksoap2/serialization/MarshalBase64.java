// Stands in for ksoap2's base64 marshaller (org.ksoap2.serialization.MarshalBase64). The stand-in envelope reads
// every value of a reply as text, so there is no type to register.
package org.ksoap2.serialization;

public class MarshalBase64 {
	public void register(SoapSerializationEnvelope envelope) {
	}
}
