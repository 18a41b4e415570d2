package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * 替身（stand-in）：短信网关无法获得。账号、密码相符且有手机号时应答 code "0"。用法：SmsGateway 端口 账号 密码
 */
public class SmsGateway {

    public static HttpServer start(int port, String account, String password) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String mobile = request.getString("mobile");
            String response = "{\"code\":\"0\"}";
            if (!account.equals(request.get("account")) || !password.equals(request.get("password"))) {
                response = "{\"code\":\"101\",\"errorMsg\":\"账号或密码错误\"}";
            } else if (mobile == null || mobile.isEmpty()) {
                response = "{\"code\":\"102\",\"errorMsg\":\"手机号为空\"}";
            } else {
                // The message and its number are only printed to standard output here; nothing is
                // sent to a phone, as a real SMS gateway would do.
                System.out.println(mobile + ": " + request.getString("msg"));
            }
            byte[] body = response.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2]);
    }
}
