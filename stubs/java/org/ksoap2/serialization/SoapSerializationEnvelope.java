/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is not served): writes a SOAP 1.1
 * request from a SoapObject and reads the first value of the response body.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET style: the parameters are written in the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The text of the first element inside the response element. */
    public Object getResponse() throws IOException {
        if (bodyIn instanceof IOException) {
            throw (IOException) bodyIn;
        }
        return bodyIn;
    }

    public void write(XmlSerializer xml) throws IOException {
        xml.setPrefix("soap", ENV);
        xml.startTag(ENV, "Envelope");
        if (headerOut != null) {
            xml.startTag(ENV, "Header");
            for (Element element : headerOut) {
                element.write(xml);
            }
            xml.endTag(ENV, "Header");
        }
        xml.startTag(ENV, "Body");
        SoapObject request = (SoapObject) bodyOut;
        xml.setPrefix("", request.namespace);
        xml.startTag(request.namespace, request.name);
        String parameterNamespace = dotNet ? request.namespace : "";
        for (PropertyInfo property : request.properties) {
            xml.startTag(parameterNamespace, property.name);
            if (property.value != null) {
                xml.text(property.value.toString());
            }
            xml.endTag(parameterNamespace, property.name);
        }
        xml.endTag(request.namespace, request.name);
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
        xml.endDocument();
    }

    /** Reads the body: a fault becomes an IOException, else the first result's text. */
    public void parse(XmlPullParser xml) throws IOException, XmlPullParserException {
        bodyIn = null;
        int depth = -1;
        String fault = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xml.getName();
            if (name.equals("Body")) {
                depth = xml.getDepth();
            } else if (name.equals("faultstring")) {
                fault = xml.nextText();
            } else if (depth > 0 && xml.getDepth() == depth + 2 && bodyIn == null && fault == null) {
                bodyIn = xml.nextText();
            }
        }
        if (fault != null) {
            bodyIn = new IOException("SoapFault - faultstring: '" + fault + "'");
        }
    }
}
