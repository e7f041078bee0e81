// Stand-in for ksoap2's SoapEnvelope: the SOAP version constant the app passes, and the
// SOAP 1.1 envelope namespace used when writing and reading messages.
package org.ksoap2;

public class SoapEnvelope {
    /** SOAP 1.1; the app also passes the literal 110. */
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
