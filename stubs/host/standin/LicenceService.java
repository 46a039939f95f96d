/*
 * Stand-in for the app's SOAP licence web service (https://api.example/service.asmx), which can't
 * be reached here. It reads each SOAP 1.1 request and answers the methods the app calls as a
 * licence server that never grants anything: no registration is taken, no code is found, no
 * payment is on record. An unknown method, a missing parameter or a query without its credentials
 * header gets a SOAP fault. See README.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class LicenceService implements HttpHandler {

    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String NAMESPACE = "http://voucher.example/";

    /** Each method: its refusal, then the parameters it needs. */
    private static final Map<String, String[]> METHODS = Map.of(
            "Register", new String[] {"0", "Value"},
            "GCMIdRegister", new String[] {"0", "Value"},
            "CheckCodeStatus", new String[] {"1", "Value"},
            "MyGetData", new String[] {"Not Found", "Value1", "Value2"});

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        try {
            body = "<" + answer(exchange) + ">";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(e.getMessage())
                    + "</faultstring></soap:Fault>";
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP
                + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** The response element for the request, less its opening bracket. */
    private static String answer(HttpExchange exchange) throws Exception {
        if (!"POST".equals(exchange.getRequestMethod())) {
            throw new IllegalArgumentException("SOAP requests are posted");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document request;
        try (InputStream in = exchange.getRequestBody()) {
            request = factory.newDocumentBuilder().parse(in);
        }
        Element call = child(child(request.getDocumentElement(), SOAP, "Body"), NAMESPACE, null);
        if (call == null) {
            throw new IllegalArgumentException("No method in the body");
        }
        String method = call.getLocalName();
        String[] known = METHODS.get(method);
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        if (known == null || !("\"" + NAMESPACE + method + "\"").equals(action)) {
            throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction: " + action);
        }
        for (int i = 1; i < known.length; i++) {
            if (child(call, NAMESPACE, known[i]) == null) {
                throw new IllegalArgumentException(method + " needs " + known[i]);
            }
        }
        if (method.equals("MyGetData")
                && child(child(request.getDocumentElement(), SOAP, "Header"), NAMESPACE, "UserCredentials") == null) {
            throw new IllegalArgumentException("MyGetData needs the UserCredentials header");
        }
        return method + "Response xmlns=\"" + NAMESPACE + "\"><" + method + "Result>" + escape(known[0])
                + "</" + method + "Result></" + method + "Response";
    }

    /** The first child element in the namespace with the name (any name if null), or null. */
    private static Element child(Element parent, String namespace, String name) {
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && namespace.equals(node.getNamespaceURI())
                    && (name == null || name.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
