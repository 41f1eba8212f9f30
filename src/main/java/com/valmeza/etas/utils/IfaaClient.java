/*
 * Posts one UTF-8 JSON message to the fixed URL with HttpURLConnection and returns the whole
 * response body as text. IfaaTask.request then parses that text as a JSON object. Each send opens
 * and closes its own connection.
 */
package com.valmeza.etas.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Carries IFAA messages (JSON text) to the IFAA server. This one posts them to a URL; override
 * send to carry them another way (e.g. through the app's own server).
 */
public class IfaaClient {
    private final String url;

    public IfaaClient(String url) {
        this.url = url;
    }

    public String send(String message) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            // Connecting is limited to 10 s and each read to 15 s. A timeout arrives as an
            // IOException, which IfaaTask.run reports as a network error.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(message.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, including other 2xx codes, becomes an IOException, so the
            // body is read only for 200.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("IFAA server answered HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // The loop ends when read returns -1 at end of stream. read returns 0 only for an
                // empty buffer, which buf never is.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception, so each call releases its connection.
            conn.disconnect();
        }
    }
}
