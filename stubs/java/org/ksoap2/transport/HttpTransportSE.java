// Stand-in for ksoap2's HttpTransportSE: POSTs a .NET-style SOAP 1.1 request over
// HttpURLConnection and reads the reply (a <methodName>Result text or a soap:Fault) into the
// envelope.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {
    private static final int TIMEOUT_MS = 20_000;
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope)
            throws IOException, XmlPullParserException {
        envelope.bodyIn = null;
        SoapObject request = (SoapObject) envelope.bodyOut;
        byte[] body = requestXml(request).getBytes(StandardCharsets.UTF_8);

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int status = conn.getResponseCode();
            // A fault comes with HTTP 500, so its body is on the error stream.
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + status + " with no body");
            }
            byte[] reply;
            try (InputStream stream = in) {
                reply = stream.readAllBytes();
            }
            Object result;
            try {
                result = parseReply(reply, request.getName());
            } catch (XmlPullParserException e) {
                if (status >= 400) {
                    throw new IOException("HTTP " + status + " " + conn.getResponseMessage(), e);
                }
                throw e;
            }
            if (status >= 400 && !(result instanceof SoapFault)) {
                throw new IOException("HTTP " + status + " " + conn.getResponseMessage());
            }
            envelope.bodyIn = result;
        } finally {
            conn.disconnect();
        }
    }

    private static String requestXml(SoapObject request) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:xsi=\"").append(XSI)
                .append("\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"")
                .append(SoapEnvelope.ENV).append("\"><soap:Body><").append(request.getName())
                .append(" xmlns=\"").append(escape(request.getNamespace())).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            PropertyInfo p = request.getPropertyInfo(i);
            if (p.getValue() == null) {
                sb.append('<').append(p.getName()).append(" />");
            } else {
                sb.append('<').append(p.getName()).append('>').append(escape(p.getValue().toString()))
                        .append("</").append(p.getName()).append('>');
            }
        }
        return sb.append("</").append(request.getName()).append("></soap:Body></soap:Envelope>")
                .toString();
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** A SoapFault, the SoapPrimitive of the result, or an empty SoapObject for no result. */
    private static Object parseReply(byte[] reply, String methodName)
            throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new ByteArrayInputStream(reply), null);
        // This stub looks only for an element named after the method plus Response, and a reply
        // without one throws XmlPullParserException; ksoap2 instead takes the first element of the
        // SOAP body, whatever its name.
        String responseName = methodName + "Response";
        for (int ev = parser.next(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
            if (ev != XmlPullParser.START_TAG) {
                continue;
            }
            if ("Fault".equals(parser.getName()) && SoapEnvelope.ENV.equals(parser.getNamespace())) {
                return readFault(parser);
            }
            if (responseName.equals(parser.getName())) {
                return readResponse(parser);
            }
        }
        throw new XmlPullParserException("No soap:Fault or <" + responseName + "> in the reply");
    }

    private static SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        String code = null;
        String string = null;
        for (int ev = parser.next(); !(ev == XmlPullParser.END_TAG && parser.getDepth() == depth);
                ev = parser.next()) {
            if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unterminated soap:Fault");
            }
            if (ev == XmlPullParser.START_TAG && parser.getDepth() == depth + 1) {
                if ("faultcode".equals(parser.getName())) {
                    code = readText(parser);
                } else if ("faultstring".equals(parser.getName())) {
                    string = readText(parser);
                }
            }
        }
        return new SoapFault(code, string);
    }

    private static Object readResponse(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject empty = new SoapObject(parser.getNamespace(), parser.getName());
        for (int ev = parser.next(); ev != XmlPullParser.END_TAG; ev = parser.next()) {
            if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unterminated <" + empty.getName() + ">");
            }
            if (ev == XmlPullParser.START_TAG) {
                if ("true".equals(parser.getAttributeValue(XSI, "nil"))) {
                    return empty;
                }
                // This stub turns the first child of the response into a SoapPrimitive holding all
                // of its text, with nested elements flattened; ksoap2 would build a SoapObject for
                // a complex result.
                return new SoapPrimitive(parser.getNamespace(), parser.getName(), readText(parser));
            }
        }
        return empty;
    }

    /** All text inside the current element, up to and including its end tag. */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        StringBuilder sb = new StringBuilder();
        for (int ev = parser.next(); !(ev == XmlPullParser.END_TAG && parser.getDepth() == depth);
                ev = parser.next()) {
            if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unterminated element");
            }
            if (ev == XmlPullParser.TEXT) {
                sb.append(parser.getText());
            }
        }
        return sb.toString();
    }
}
