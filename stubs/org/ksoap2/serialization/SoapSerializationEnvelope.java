// Stand-in for ksoap2's SoapSerializationEnvelope (SOAP 1.1): writes the call in bodyOut as an envelope
// and reads the result out of the reply that the transport hands to parse().
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class SoapSerializationEnvelope {
    static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** .NET style; the only style written here. */
    public boolean dotNet;
    /** The outgoing call, a SoapObject. */
    public Object bodyOut;
    /** First element of the reply's Body. */
    Element bodyIn;

    /** The envelope for the call in bodyOut, properties as children in the call's namespace. */
    public String write() {
        SoapObject call = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<soap:Envelope xmlns:soap=\"" + SOAP_ENV
                + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body><" + call.name
                + " xmlns=\"" + call.namespace + "\">");
        for (String[] property : call.properties) {
            if (property[1] == null) {
                xml.append('<').append(property[0]).append(" xsi:nil=\"true\"/>");
            } else {
                xml.append('<').append(property[0]).append('>')
                        .append(property[1].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                        .append("</").append(property[0]).append('>');
            }
        }
        return xml.append("</").append(call.name).append("></soap:Body></soap:Envelope>").toString();
    }

    /** Reads a reply envelope and keeps the first element of its Body. */
    public void parse(InputStream in) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            bodyIn = firstElement(factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(SOAP_ENV, "Body").item(0));
        } catch (SAXException | ParserConfigurationException e) {
            throw new IOException(e);
        }
    }

    /** The text of the result element (the first child of the method's response) as an SoapPrimitive. */
    public Object getResponse() throws IOException {
        Element result = firstElement(bodyIn);
        if (result == null || "Fault".equals(bodyIn.getLocalName())) {
            // A fault becomes a plain IOException with the fault's whole text; ksoap2 throws its
            // SoapFault, an IOException that holds the faultcode and faultstring.
            throw new IOException("SOAP Fault: " + (bodyIn == null ? "no body" : bodyIn.getTextContent()));
        }
        // Always a SoapPrimitive of the element's text, even when the result has child elements;
        // ksoap2 gives a SoapObject for such a result.
        return new SoapPrimitive(result.getTextContent());
    }

    static Element firstElement(Node parent) {
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }
}
