/*
 * Stand-in for ksoap2 (not served by any registry): the SOAP 1.1 envelope with only the members
 * that the app calls. Written for this project; see README.
 */
package org.ksoap2;

import org.kxml2.kdom.Element;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    /** Elements written into the SOAP header, or null for none. */
    public Element[] headerOut;
    /** The body sent, and what the response body carried. */
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
