// Stands in for the identity (IDaaS/CIAM) server behind tallario's ApiUrls: issues a service code
// and key for a known authParam, checks the signed call, turns the one-tap token back into the
// phone number, and logs the user in or verifies the number. JDK HttpServer on 127.0.0.1.
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class IdentityServer {
    private static final String API = "/api/doraemon/v1/service/";
    private static IdentityServer shared;

    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String authParam = hex(bytes(16));
    private final Map<String, String> serviceKeys = new HashMap<>();
    private final Set<String> idTokens = new HashSet<>();

    /**
     * The one server of this process; it sets the system property tallario.baseUrl, which
     * tallario.ApiUrls reads once.
     */
    public static synchronized IdentityServer shared() throws IOException {
        if (shared == null) {
            shared = new IdentityServer();
            System.setProperty("tallario.baseUrl", "http://127.0.0.1:" + shared.server.getAddress().getPort());
        }
        return shared;
    }

    private IdentityServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(API, this::handle);
        server.start();
    }

    /** The authParam the app's own server would hand to the app. */
    public String authParam() {
        return authParam;
    }

    public synchronized boolean issued(String idToken) {
        return idTokens.contains(idToken);
    }

    /** How encryptInfo names a number: hex SHA-256 of its digits. */
    public static String encryptInfo(String phoneNumber) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(phoneNumber.getBytes(StandardCharsets.UTF_8)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            String path = exchange.getRequestURI().getPath().substring(API.length());
            try {
                answer.put("success", true).put("data", answer(path, new JSONObject(body.toString("UTF-8"))));
            } catch (Exception e) {
                answer.put("success", false).put("message", String.valueOf(e.getMessage()));
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JSONObject answer(String path, JSONObject q) throws Exception {
        switch (path) {
            case "obtain_app_service_code": {
                if (!authParam.equals(q.optString("authParam"))) throw new Exception("authParam无效");
                String code = hex(bytes(8));
                serviceKeys.put(code, null);
                return new JSONObject().put("serviceCode", code);
            }
            case "new/obtain_app_service_key": {
                String code = q.getString("serviceCode");
                if (!serviceKeys.containsKey(code)) throw new Exception("serviceCode无效");
                String key = hex(bytes(16));
                serviceKeys.put(code, key);
                return new JSONObject().put("serviceKey", key);
            }
            case "invoke": {
                String key = serviceKeys.remove(q.getString("serviceCode"));
                String token = q.getString("token");
                if (key == null) throw new Exception("serviceCode无效");
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                if (!hex(mac.doFinal(token.getBytes(StandardCharsets.UTF_8))).equalsIgnoreCase(q.getString("sign"))) {
                    throw new Exception("签名错误");
                }
                if (!token.startsWith("onetap.")) throw new Exception("token无效");
                String number = new String(Base64.getUrlDecoder().decode(token.substring(7)), StandardCharsets.UTF_8);
                if (q.has("encryptInfo")) {
                    boolean same = encryptInfo(number).equalsIgnoreCase(q.getString("encryptInfo"));
                    return new JSONObject().put("verifyResult", same ? "PASS" : "REJECT");
                }
                String idToken = hex(bytes(24));
                idTokens.add(idToken);
                return new JSONObject().put("phoneNumber", number).put("idToken", idToken);
            }
            default:
                throw new Exception("unknown service " + path);
        }
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
