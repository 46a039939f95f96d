package com.welvodor.weathermyanmar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class WebserviceCall2 {

    String namespace="http://voucher.example/";
    private String url="https://api.example/service.asmx";
    String SOAP_ACTION="http://voucher.example/ProcessData2";

    SoapSerializationEnvelope envelope;
    HttpTransportSE androidHttpTransport;
    SoapObject request = null;
    SoapObject objMessages = null;

    WebserviceCall2() {}

    protected void SetEnvelope(){

        try{
            String encodedUserName = "m0MywiIHejOnuwJ7JQl3AA==";
            String encodedPassword = "ioWiyd2Q9zfqRxmMtn+vdT==";
            // Credentials header sent with every request
            Element element = new Element().createElement(this.namespace,"UserCredentials");
            {
                Element el = new Element().createElement(this.namespace,"userName");
                el.addChild(Node.TEXT,encodedUserName );
                element.addChild(Node.ELEMENT, el);
            }
            {
                Element el = new Element().createElement(this.namespace,"password");
                el.addChild(Node.TEXT, encodedPassword);
                element.addChild(Node.ELEMENT, el);
            }
            envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = element;
            envelope.setOutputSoapObject(request);
            androidHttpTransport = new HttpTransportSE(this.url);
            androidHttpTransport.debug = true;

        }//end of try
        catch(Exception e){

            System.out.println("Soap Exception---->>>"+e.toString());

        }//end of Exception

    }//end of protected void SetEnvelope()

    public String runQuery(String campaignId, String value, String key) {
        try {

            String METHOD_NAME = campaignId;
            this.SOAP_ACTION=this.namespace+METHOD_NAME;
            this.request = new SoapObject(namespace, METHOD_NAME);


            String key2 = "ENCRYPTION_KEY_PLACEHOLDER";
            String encryptoString = new EncryptDecrypt().Encrypt(value, key2);
            PropertyInfo param1 = new PropertyInfo();// Create a new object for the request query parameter
            param1.setName("Value1");// Set the name for the parameter
            param1.setValue(encryptoString);// Set the value for the parameter within the request parameter meta data object
            param1.setType(android.R.string.class);// Type of the parameter
            this.request.addProperty(param1);

            PropertyInfo param2 = new PropertyInfo();// Create a new object for the request query parameter
            param2.setName("Value2");// Set the name for the parameter
            param2.setValue(key);// Set the value for the parameter within the request parameter meta data object
            param2.setType(android.R.string.class);// Type of the parameter
            this.request.addProperty(param2);

            //Create envelope
            this.SetEnvelope();
            try {

                this.androidHttpTransport.call(this.SOAP_ACTION,
                        this.envelope);
                String response = "";
                response = this.envelope.getResponse().toString();


                return response;

            } catch (Exception e) {

                return e.toString();
            }//end of catch
        } catch (Exception e) {

            return e.toString();
        }//end of catch
    }//end of public String runQuery(String campaignId, String value, String key)
}
