// Stands in for the IFAA authentication server: keeps registrations (public key, template id)
// per app/user/type and checks signed challenges. JDK HttpServer on 127.0.0.1, one JSON endpoint.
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
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class IfaaServer implements AutoCloseable {
    /** Answer codes: 0 ok, 1 already registered, 2 not registered, 3 bad signature, 4 other template. */
    private static final int OK = 0, REGISTERED = 1, NOT_REGISTERED = 2, BAD_SIGNATURE = 3, WRONG_TEMPLATE = 4;

    private static final class Registration {
        String deviceId;
        byte[] publicKey;
        String templateId;
        String ticket;
    }

    private final HttpServer server;
    private final Map<String, Registration> registrations = new HashMap<>();
    private final Map<String, String> challenges = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public IfaaServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ifaa", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ifaa";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public synchronized boolean isRegistered(String appId, String userId, int authType) {
        return registrations.containsKey(appId + "|" + userId + "|" + authType);
    }

    public synchronized String templateId(String appId, String userId, int authType) {
        Registration r = registrations.get(appId + "|" + userId + "|" + authType);
        return r == null ? null : r.templateId;
    }

    /** The ticket last issued to the user, which the user's app hands to its own server. */
    public synchronized String lastTicket(String appId, String userId, int authType) {
        Registration r = registrations.get(appId + "|" + userId + "|" + authType);
        return r == null ? null : r.ticket;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            answer = answer(new JSONObject(body.toString("UTF-8")));
        } catch (Exception e) {
            status = 400;
            answer = new JSONObject();
            try {
                answer.put("code", -1).put("message", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JSONObject answer(JSONObject q) throws Exception {
        String user = q.getString("appId") + "|" + q.getString("userId") + "|" + q.getInt("authType");
        String deviceId = q.getString("deviceId");
        Registration reg = registrations.get(user);
        boolean mine = reg != null && reg.deviceId.equals(deviceId);
        JSONObject a = new JSONObject();
        switch (q.getString("op")) {
            case "register_init":
                return reg != null ? a.put("code", REGISTERED).put("message", "already registered")
                        : a.put("code", OK).put("challenge", challenge(user, deviceId));
            case "register_verify": {
                byte[] key = hex(q.getString("publicKey"));
                if (!verify(user, deviceId, key, q.getString("signature"))) {
                    return a.put("code", BAD_SIGNATURE).put("message", "signature does not match the challenge");
                }
                Registration r = new Registration();
                r.deviceId = deviceId;
                r.publicKey = key;
                r.templateId = q.getString("templateId");
                registrations.put(user, r);
                return a.put("code", OK);
            }
            case "challenge":
                return !mine ? a.put("code", NOT_REGISTERED).put("message", "not registered on this device")
                        : a.put("code", OK).put("challenge", challenge(user, deviceId));
            case "authenticate":
            case "template_update":
                if (!mine) return a.put("code", NOT_REGISTERED).put("message", "not registered on this device");
                if (!verify(user, deviceId, reg.publicKey, q.getString("signature"))) {
                    return a.put("code", BAD_SIGNATURE).put("message", "signature does not match the challenge");
                }
                if ("template_update".equals(q.getString("op"))) {
                    reg.templateId = q.getString("templateId");
                    return a.put("code", OK);
                }
                if (!reg.templateId.equals(q.getString("templateId"))) {
                    return a.put("code", WRONG_TEMPLATE).put("message", "biometric templates changed");
                }
                reg.ticket = hexOf(bytes(16));
                return a.put("code", OK).put("ticket", reg.ticket);
            case "deregister":
                if (!mine) return a.put("code", NOT_REGISTERED).put("message", "not registered on this device");
                registrations.remove(user);
                return a.put("code", OK);
            case "status":
                return a.put("code", OK).put("registered", mine);
            default:
                return a.put("code", -1).put("message", "unknown op " + q.getString("op"));
        }
    }

    private String challenge(String user, String deviceId) {
        String c = hexOf(bytes(32));
        challenges.put(user + "|" + deviceId, c);
        return c;
    }

    /** Checks the signature over the pending challenge, which is used up either way. */
    private boolean verify(String user, String deviceId, byte[] publicKey, String signatureHex) throws Exception {
        String c = challenges.remove(user + "|" + deviceId);
        if (c == null) return false;
        PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(publicKey));
        Signature s = Signature.getInstance("SHA256withECDSA");
        s.initVerify(key);
        s.update(hex(c));
        return s.verify(hex(signatureHex));
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    private static String hexOf(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }
}
