package tallario;

import com.zenletra.sdk.util.HexUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Client of the identity (CIAM) server: gets a service code and key for the app's authParam, then
 * invokes the service with the carrier token, signed with the key (HMAC-SHA256).
 */
public class CiamLoginClient {
    private static CiamLoginClient instance;
    private final String baseUrl;

    private CiamLoginClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * @param baseUrl the identity server; null for the one in ApiUrls
     */
    public static synchronized CiamLoginClient getInstance(String baseUrl) {
        if (instance == null || (baseUrl == null ? instance.baseUrl != null : !baseUrl.equals(instance.baseUrl))) {
            instance = new CiamLoginClient(baseUrl);
        }
        return instance;
    }

    /** Trades the carrier token for the user's identity; returns the server's data (JSON). */
    public String login(String authParam, String token) throws Exception {
        return invoke(authParam, new JSONObject().put("token", token));
    }

    /** Asks whether the token's number is the one encryptInfo names; the data has verifyResult. */
    public String verify(String authParam, String token, String encryptInfo) throws Exception {
        return invoke(authParam, new JSONObject().put("token", token).put("encryptInfo", encryptInfo));
    }

    private String invoke(String authParam, JSONObject call) throws Exception {
        String serviceCode = post(ApiUrls.obtainAppServiceCodeUrl, new JSONObject().put("authParam", authParam))
                .getString("serviceCode");
        String serviceKey = post(ApiUrls.obtainAppServiceKeyUrl, new JSONObject().put("serviceCode", serviceCode))
                .getString("serviceKey");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(serviceKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        call.put("serviceCode", serviceCode).put("sign", HexUtils.byteArrayToHexString(
                mac.doFinal(call.getString("token").getBytes(StandardCharsets.UTF_8))));
        return post(ApiUrls.invokeUrl, call).toString();
    }

    /** Posts JSON; the answer is {success, message, data}. Returns data or throws with message. */
    private JSONObject post(String apiUrl, JSONObject body) throws Exception {
        String url = baseUrl == null ? apiUrl : baseUrl + apiUrl.substring(ApiUrls.baseUrl.length());
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0; ) {
                    text.write(buf, 0, n);
                }
                JSONObject answer = new JSONObject(text.size() == 0 ? "{}" : text.toString("UTF-8"));
                if (!answer.optBoolean("success")) {
                    throw new Exception(answer.optString("message", "HTTP " + status));
                }
                return answer.getJSONObject("data");
            }
        } finally {
            conn.disconnect();
        }
    }
}
