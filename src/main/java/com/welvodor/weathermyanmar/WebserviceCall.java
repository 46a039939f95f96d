package com.welvodor.weathermyanmar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebserviceCall {

    String namespace="http://voucher.example/";
    private String url="https://api.example/service.asmx";
    String SOAP_ACTION="http://voucher.example/ProcessData2";

    SoapSerializationEnvelope envelope;
    HttpTransportSE androidHttpTransport;
    SoapObject request = null;
    SoapObject objMessages = null;

    WebserviceCall() {}

    protected void SetEnvelope(){

        try{

            envelope= new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            androidHttpTransport = new HttpTransportSE(this.url);
            androidHttpTransport.debug = true;

        }//end of try
        catch(Exception e){

            System.out.println("Soap Exception---->>>"+e.toString());

        }//end of Exception

    }//end of protected void SetEnvelope()

    public String getConvertedWeight(String campaignId, String recordId) {
        try {

            String METHOD_NAME = campaignId;
            SOAP_ACTION=this.namespace+METHOD_NAME;
            this.request = new SoapObject(namespace, METHOD_NAME);

            PropertyInfo param1 = new PropertyInfo();// Create a new object for the request query parameter
            param1.setName("Value");// Set the name for the parameter
            param1.setValue(recordId);// Set the value for the parameter within the request parameter meta data object
            param1.setType(android.R.string.class);// Type of the parameter
            request.addProperty(param1);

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
    }//end of public String getConvertedWeight(String campaignId, String recordId)
}
