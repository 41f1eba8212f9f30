// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): a speech
// engine without network. synthesize(text, id) makes 16 kHz 16-bit mono PCM from the text, voice,
// speed and volume (one tone per character, longer text gives longer audio) and hands it to the
// listener on a worker thread, one result per call, in call order, each about REQUEST_MS after the
// call, as the online service answers (timed on the main looper's clock, the app's own time).
// Without an active network connection a request fails instead: onError with a network error.
package com.tencent.cloud.libqcloudtts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.AuthErrorCode;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TtsController {

    public static final int SAMPLE_RATE = 16000;
    /** How long one online request takes. */
    static final long REQUEST_MS = 300;

    private static TtsController instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TtsController");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> onlineParams = new HashMap<>();
    private TtsResultListener listener;
    private ConnectivityManager connectivity;
    private TtsMode mode;
    private String secretId;
    private String secretKey;
    private long projectId;
    private float speed;
    private float volume;
    private int voiceType;
    private int language;
    private int connectTimeout;
    private int readTimeout;
    private int checkNetworkIntervalTime;
    /** Bumped by cancel(); results of earlier calls are dropped. */
    private volatile int generation;

    private TtsController() {
    }

    public static synchronized TtsController getInstance() {
        if (instance == null) {
            instance = new TtsController();
        }
        return instance;
    }

    /** Drops pending work; the next getInstance makes a new controller. */
    public static synchronized void release() {
        if (instance != null) {
            instance.cancel();
            instance = null;
        }
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setOnlineProjectId(long projectId) {
        this.projectId = projectId;
    }

    /** -2 (slowest, 0.6x) .. 0 (normal) .. 6 (fastest, 2.5x). */
    public void setOnlineVoiceSpeed(float speed) {
        this.speed = speed;
    }

    /** -10 (quietest) .. 0 (normal) .. 10 (loudest). */
    public void setOnlineVoiceVolume(float volume) {
        this.volume = volume;
    }

    public void setOnlineVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public void setOnlineVoiceLanguage(int language) {
        this.language = language;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setCheckNetworkIntervalTime(int checkNetworkIntervalTime) {
        this.checkNetworkIntervalTime = checkNetworkIntervalTime;
    }

    public void setOnlineParam(String key, Object value) {
        onlineParams.put(key, value);
    }

    /**
     * Takes the listener. The offline engine's licence check fails here (there is none), so
     * OFFLINE mode cannot synthesize; MIX falls back to the online engine.
     */
    public void init(Context context, TtsMode mode, TtsResultListener listener) {
        this.mode = mode;
        this.listener = listener;
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mode != TtsMode.ONLINE) {
            worker.execute(() -> listener.onOfflineAuthInfo(new QCloudOfflineAuthInfo(AuthErrorCode.OFFLINE_AUTH_NO_LICENSE)));
        }
    }

    /** Queues one synthesis; null when accepted, else why not. */
    public TtsError synthesize(String text, String utteranceId) {
        if (listener == null) {
            return new TtsError("TtsController.init was not called", null);
        }
        if (mode == TtsMode.OFFLINE) {
            return new TtsError("offline engine has no licence", null);
        }
        if (text == null || text.trim().isEmpty()) {
            return new TtsError("text is empty", null);
        }
        TtsResultListener target = listener;
        int gen = generation;
        float speedArg = speed;
        float volumeArg = volume;
        int voice = voiceType;
        main.postDelayed(() -> worker.execute(() -> {
            byte[] pcm = pcm(text, voice, speedArg, volumeArg);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (gen == generation && (network == null || !network.isConnected())) {
                target.onError(new TtsError("network unavailable", null), utteranceId, text);
            } else if (gen == generation) {
                String json = "{\"Text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")
                        + "\",\"Duration\":" + pcm.length * 1000L / 2 / SAMPLE_RATE + "}";
                target.onSynthesizeData(pcm, utteranceId, text, 0, UUID.randomUUID().toString(), json);
            }
        }), REQUEST_MS);
        return null;
    }

    /** Drops every synthesis not yet delivered. */
    public void cancel() {
        generation++;
    }

    /** One tone per character: pitch from voice and character, length from speed, loudness from volume. */
    static byte[] pcm(String text, int voiceType, float speedArg, float volumeArg) {
        double factor = speedArg >= 0 ? 1 + speedArg * 0.25 : 1 + speedArg * 0.2;
        double amplitude = Math.min(32000, 8000 * Math.pow(10, volumeArg / 20.0));
        double base = 120 + Math.floorMod(voiceType, 37) * 8;
        int perChar = (int) (SAMPLE_RATE * 0.18 / factor);
        byte[] out = new byte[text.length() * perChar * 2];
        int i = 0;
        for (int c = 0; c < text.length(); c++) {
            char ch = text.charAt(c);
            boolean silent = Character.isWhitespace(ch) || !Character.isLetterOrDigit(ch);
            double freq = base * (1 + (ch % 12) / 12.0);
            for (int s = 0; s < perChar; s++) {
                double fade = Math.min(1, Math.min(s, perChar - s) / 160.0);
                short v = silent ? 0 : (short) (amplitude * fade * Math.sin(2 * Math.PI * freq * s / SAMPLE_RATE));
                out[i++] = (byte) v;
                out[i++] = (byte) (v >> 8);
            }
        }
        return out;
    }
}
