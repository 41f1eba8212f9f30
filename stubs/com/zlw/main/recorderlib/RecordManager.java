// Stands in for the zlw recorder's RecordManager (com.zlw.main.recorderlib, not served): records
// the microphone with Android's AudioRecord (16 kHz mono 16-bit) into record_<time to the ms><ext> in the
// chosen folder, with pause/resume/stop, and reports state, loudness, frames, spectrum and the
// finished file on the main thread.
package com.zlw.main.recorderlib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Whatever format is chosen, this stub writes raw 16-bit PCM, unlike the library, which encodes
 * MP3 with LAME. The data goes behind a 44-byte WAV header that first holds length 0 and is
 * rewritten with the real length only after the read loop ends, so a take that fails partway keeps
 * the zero-length header.
 */
public class RecordManager {

    private static final String TAG = "RecordManager";
    private static final int SAMPLE_RATE = 16000;
    private static final int BYTE_RATE = SAMPLE_RATE * 2;
    private static final int FFT_SIZE = 512;
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean showLog;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private String recordDir;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;
    private RecordDataListener dataListener;
    private RecordFftDataListener fftDataListener;

    /** Guarded by this. */
    private RecordState state = RecordState.IDLE;
    /** Guarded by this: a start() came while the last take was still ending. */
    private boolean startWhenStopped;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        this.showLog = showLog;
        recordDir = application.getFilesDir().getPath();
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        dataListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        fftDataListener = listener;
    }

    /** Starts a new recording unless one is running or paused; right after stop() it begins once the last take has ended. */
    public synchronized void start() {
        if (state == RecordState.STOP) {
            startWhenStopped = true;
            return;
        }
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            error("start() while " + state);
            return;
        }
        File dir = new File(recordDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            error("cannot make " + dir);
            return;
        }
        // To the millisecond, so a take started in the same second as the last one, whose result
        // may still delete that one's file, gets a file of its own.
        String time = new SimpleDateFormat("yyyyMMdd_HH_mm_ss_SSS", Locale.US).format(new Date());
        File file = new File(dir, "record_" + time + format.getExtension());
        setState(RecordState.RECORDING);
        new Thread(() -> record(file), "RecordManager").start();
    }

    public synchronized void pause() {
        if (state == RecordState.RECORDING) setState(RecordState.PAUSE);
    }

    public synchronized void resume() {
        if (state == RecordState.PAUSE) {
            setState(RecordState.RECORDING);
            notifyAll();
        }
    }

    public synchronized void stop() {
        startWhenStopped = false;
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            setState(RecordState.STOP);
            notifyAll();
        }
    }

    private void setState(RecordState next) {
        state = next;
        if (showLog) Log.d(TAG, "state " + next);
        RecordStateListener listener = stateListener;
        if (listener != null) main.post(() -> listener.onStateChange(next));
    }

    private void error(String message) {
        Log.e(TAG, message);
        RecordStateListener listener = stateListener;
        if (listener != null) main.post(() -> listener.onError(message));
    }

    /** Waits while paused: -1 once stopped, 1 when recording again after a pause, else 0. */
    private synchronized int waitWhilePaused(AudioRecord audio) throws InterruptedException {
        if (state != RecordState.PAUSE) return state == RecordState.RECORDING ? 0 : -1;
        audio.stop();
        while (state == RecordState.PAUSE) wait();
        if (state != RecordState.RECORDING) return -1;
        audio.startRecording();
        return 1;
    }

    @SuppressLint("MissingPermission")
    private void record(File file) {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), FFT_SIZE * 2);
        AudioRecord audio = null;
        long written = 0;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(wavHeader(0));
            audio = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (audio.getState() != AudioRecord.STATE_INITIALIZED) throw new IOException("microphone not available");
            audio.startRecording();
            byte[] buffer = new byte[bufferSize];
            long recordedNanos = 0;
            long since = System.nanoTime();
            for (int go; (go = waitWhilePaused(audio)) >= 0; ) {
                if (go == 1) {
                    recordedNanos = 0;
                    since = System.nanoTime();
                }
                int n = audio.read(buffer, 0, buffer.length);
                if (n < 0) throw new IOException("AudioRecord.read: " + n);
                if (n == 0) continue;
                out.write(buffer, 0, n);
                written += n;
                report(buffer, n);
                // Keeps pace with real time where read() does not block.
                recordedNanos += n * 1_000_000_000L / BYTE_RATE;
                long ahead = recordedNanos - (System.nanoTime() - since);
                if (ahead > 0) Thread.sleep(ahead / 1_000_000, (int) (ahead % 1_000_000));
            }
            audio.stop();
            out.seek(0);
            out.write(wavHeader(written));
        } catch (IOException | RuntimeException | InterruptedException e) {
            error("recording failed: " + e);
        } finally {
            if (audio != null) audio.release();
        }
        boolean again;
        synchronized (this) {
            setState(RecordState.FINISH);
            setState(RecordState.IDLE);
            again = startWhenStopped;
            startWhenStopped = false;
        }
        RecordResultListener listener = resultListener;
        if (listener != null) main.post(() -> listener.onResult(file));
        // After the last take's result, which may delete a file of the same name.
        if (again) main.post(this::start);
    }

    private void report(byte[] buffer, int n) {
        byte[] frame = java.util.Arrays.copyOf(buffer, n);
        RecordDataListener data = dataListener;
        RecordSoundSizeListener size = soundSizeListener;
        RecordFftDataListener fft = fftDataListener;
        if (data != null) main.post(() -> data.onData(frame));
        if (size != null) {
            int db = soundSize(frame);
            main.post(() -> size.onSoundSize(db));
        }
        if (fft != null && n >= FFT_SIZE * 2) {
            byte[] spectrum = spectrum(frame);
            main.post(() -> fft.onFftData(spectrum));
        }
    }

    private static short sample(byte[] pcm, int i) {
        return (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
    }

    /** dB of the frame's RMS amplitude (0 for silence). */
    private static int soundSize(byte[] pcm) {
        int count = pcm.length / 2;
        double sum = 0;
        for (int i = 0; i < count; i++) {
            double s = sample(pcm, i);
            sum += s * s;
        }
        double rms = count == 0 ? 0 : Math.sqrt(sum / count);
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
    }

    /** Magnitudes of the first FFT_SIZE samples, FFT_SIZE / 2 bands scaled to 0..127. */
    private static byte[] spectrum(byte[] pcm) {
        double[] re = new double[FFT_SIZE];
        double[] im = new double[FFT_SIZE];
        for (int i = 0; i < FFT_SIZE; i++) re[i] = sample(pcm, i) / 32768.0;
        for (int i = 1, j = 0; i < FFT_SIZE; i++) {
            int bit = FFT_SIZE >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
            }
        }
        for (int len = 2; len <= FFT_SIZE; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int i = 0; i < FFT_SIZE; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k), wi = Math.sin(angle * k);
                    int a = i + k, b = i + k + len / 2;
                    double xr = re[b] * wr - im[b] * wi, xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr; im[b] = im[a] - xi;
                    re[a] += xr; im[a] += xi;
                }
            }
        }
        byte[] bands = new byte[FFT_SIZE / 2];
        for (int i = 0; i < bands.length; i++) {
            double magnitude = Math.hypot(re[i], im[i]) * 2 / FFT_SIZE;
            bands[i] = (byte) Math.min(127, Math.round(magnitude * 127 * 4));
        }
        return bands;
    }

    private static byte[] wavHeader(long dataLength) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        le(h, 4, 36 + dataLength, 4);
        put(h, 8, "WAVEfmt ");
        le(h, 16, 16, 4);
        le(h, 20, 1, 2);
        le(h, 22, 1, 2);
        le(h, 24, SAMPLE_RATE, 4);
        le(h, 28, BYTE_RATE, 4);
        le(h, 32, 2, 2);
        le(h, 34, 16, 2);
        put(h, 36, "data");
        le(h, 40, dataLength, 4);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < s.length(); i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] h, int at, long value, int bytes) {
        for (int i = 0; i < bytes; i++) h[at + i] = (byte) (value >> (8 * i));
    }
}
