// Stand-in for ksoap2's SoapSerializationEnvelope: holds the outgoing SoapObject and, after
// HttpTransportSE.call, what the reply held (a SoapPrimitive result, a SoapFault, or an empty
// SoapObject when the reply had no result).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** The app always sets this; requests are always written in the .NET document style. */
    public boolean dotNet;
    /** The request, set by setOutputSoapObject. */
    public Object bodyOut;
    /** What the last reply held; null until a reply has been read. Set by HttpTransportSE. */
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The result of the last reply: its SoapPrimitive, or null when the reply had no result
     * element. Throws the SoapFault when the reply was a fault, and an IllegalStateException
     * (not a SoapFault) when no reply was read at all, e.g. after call() failed.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn == null) {
            throw new IllegalStateException("No SOAP reply was received");
        }
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        return bodyIn instanceof SoapPrimitive ? bodyIn : null;
    }
}
