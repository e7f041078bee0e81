// Stand-in for ksoap2's SoapFault: a soap:Fault reply (faultcode and faultstring), thrown by
// SoapSerializationEnvelope.getResponse(). It is an IOException, as callers expect.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    private static final long serialVersionUID = 1L;

    public final String faultcode;
    public final String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }

    public String getFaultCode() {
        return faultcode;
    }

    public String getFaultString() {
        return faultstring;
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}
