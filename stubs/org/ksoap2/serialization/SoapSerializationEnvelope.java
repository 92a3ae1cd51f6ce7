// Stands in for ksoap2's SoapSerializationEnvelope (org.ksoap2.serialization.SoapSerializationEnvelope): writes
// the request SoapObject as a SOAP 1.1 envelope (children in the request's namespace, no type attributes) and
// reads the reply's Body into SoapObjects, leaves as text.
package org.ksoap2.serialization;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public boolean dotNet;
	public boolean implicitTypes;
	private boolean addAdornments = true;
	private SoapObject bodyOut;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setAddAdornments(boolean addAdornments) {
		this.addAdornments = addAdornments;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = (SoapObject) soapObject;
	}

	/** the reply's result: the first child of the Body's element */
	public Object getResponse() {
		SoapObject body = (SoapObject) bodyIn;
		return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	/** the request as an envelope (used by HttpTransportSE) */
	public String write() {
		StringBuilder sb = new StringBuilder("<v:Envelope xmlns:v=\"" + ENV + "\"><v:Header /><v:Body>");
		sb.append('<').append(bodyOut.name).append(" xmlns=\"").append(escape(bodyOut.namespace)).append('"');
		if (addAdornments) {
			sb.append(" id=\"o0\" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\" c:root=\"1\"");
		}
		sb.append('>');
		writeChildren(sb, bodyOut);
		return sb.append("</").append(bodyOut.name).append("></v:Body></v:Envelope>").toString();
	}

	private static void writeChildren(StringBuilder sb, SoapObject object) {
		for (int i = 0; i < object.names.size(); i++) {
			Object value = object.values.get(i);
			sb.append('<').append(object.names.get(i)).append('>');
			if (value instanceof SoapObject) {
				writeChildren(sb, (SoapObject) value);
			} else if (value != null) {
				sb.append(escape(value.toString()));
			}
			sb.append("</").append(object.names.get(i)).append('>');
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** reads the reply envelope into bodyIn (used by HttpTransportSE); a Fault is thrown as an exception */
	public void parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element body = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
		Element first = firstElement(body.getFirstChild());
		if (first != null && "Fault".equals(first.getLocalName())) {
			throw new Exception("SOAP fault: " + first.getTextContent().trim());
		}
		bodyIn = first == null ? null : readObject(first);
	}

	private static Object read(Element element) {
		return firstElement(element.getFirstChild()) == null ? element.getTextContent() : readObject(element);
	}

	private static SoapObject readObject(Element element) {
		Element child = firstElement(element.getFirstChild());
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (; child != null; child = firstElement(child.getNextSibling())) {
			object.addProperty(child.getLocalName(), read(child));
		}
		return object;
	}

	private static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}
}
