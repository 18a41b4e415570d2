package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 替身（stand-in）：远程 SynchroInterface 服务无法获得。SynchroNum 应答 SOAP 版本、各参数与 HTTP basic 用户名。
 * 用法：SynchroServer 端口
 */
public class SynchroServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            try {
                Element envelope = XMLUtils.newDocument(exchange.getRequestBody()).getDocumentElement();
                String ns = envelope.getNamespaceURI();
                String result = ns.contains("2003") ? "SOAP 1.2" : "SOAP 1.1";
                NodeList params = envelope.getElementsByTagNameNS(null, "*");
                for (int i = 0; i < params.getLength(); i++) {
                    result += " " + params.item(i).getLocalName() + "=" + params.item(i).getTextContent();
                }
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth != null) {
                    result += " user=" + new String(Base64.getDecoder().decode(auth.substring(6))).split(":")[0];
                }
                byte[] body = ("<s:Envelope xmlns:s=\"" + ns + "\"><s:Body><m:SynchroNumResponse xmlns:m=\"urn:crm\"><SynchroNumResult>"
                        + XMLUtils.xmlEncodeString(result) + "</SynchroNumResult></m:SynchroNumResponse></s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
