// Stand-in for ksoap2's HttpTransportSE: POSTs the envelope to the web service over HttpURLConnection
// (so the JVM's http.proxyHost/http.proxyPort apply) and hands the reply to the envelope.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
    /** The web service. */
    public static final String URL = "http://service.example/Service.asmx";

    /** XML declaration written before the envelope. */
    public String xmlVersionTag = "";
    /** Connect and read timeout in ms; 0 waits without limit. */
    public final int timeout;

    /**
     * No URL is taken, so every call goes to the fixed URL; ksoap2's HttpTransportSE is built with
     * the service URL.
     */
    public HttpTransportSE() {
        this(20000);
    }

    public HttpTransportSE(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Calls the web service with the given SOAPAction. An unknown host or a refused connection
     * throws its own exception; a reply that is not a SOAP envelope throws an IOException.
     */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        byte[] request = (xmlVersionTag + envelope.write()).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(URL).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            // A SOAP fault comes with status 500; any other error status throws here.
            try (InputStream in = connection.getResponseCode() == 500 ? connection.getErrorStream() : connection.getInputStream()) {
                envelope.parse(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
