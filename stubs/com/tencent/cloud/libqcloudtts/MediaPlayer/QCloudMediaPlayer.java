// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): a player for
// the synthesized audio (16 kHz 16-bit mono PCM). enqueue queues utterances; a worker thread plays
// them through AudioTrack in order, in real time, and reports start, next, progress, wait, pause,
// resume, stop and errors to the callback on the main thread.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.libqcloudtts.TtsController;

import java.util.ArrayDeque;

public class QCloudMediaPlayer {

    /** Utterances the queue holds at most. */
    private static final int CAPACITY = 10;

    private final QCloudPlayerCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Item> queue = new ArrayDeque<>();
    private Thread worker;
    private boolean paused;
    /** Bumped by StopPlay; a worker of an older generation stops. */
    private int generation;

    public QCloudMediaPlayer(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    public synchronized void enqueue(byte[] audio, String text, String utteranceId, String info) {
        queue.add(new Item(audio, text == null ? "" : text, utteranceId));
        if (worker == null) {
            int gen = generation;
            worker = new Thread(() -> play(gen), "QCloudMediaPlayer");
            worker.setDaemon(true);
            worker.start();
        }
        notifyAll();
    }

    /** Free places in the queue. */
    public synchronized int getAudioAvailableQueueSize() {
        return CAPACITY - queue.size();
    }

    public synchronized void PausePlay() {
        if (worker != null && !paused) {
            paused = true;
            main.post(callback::onTTSPlayPause);
        }
    }

    public synchronized void ResumePlay() {
        if (paused) {
            paused = false;
            notifyAll();
            main.post(callback::onTTSPlayResume);
        }
    }

    /** Drops the queue and stops playing; later enqueues start again. */
    public synchronized void StopPlay() {
        queue.clear();
        paused = false;
        generation++;
        worker = null;
        notifyAll();
        main.post(callback::onTTSPlayStop);
    }

    private void play(int gen) {
        int min = AudioTrack.getMinBufferSize(TtsController.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track;
        try {
            track = new AudioTrack(AudioManager.STREAM_MUSIC, TtsController.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 4096), AudioTrack.MODE_STREAM);
            if (track.getState() != AudioTrack.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioTrack not initialized");
            }
            track.play();
        } catch (RuntimeException e) {
            fail(gen, "cannot open audio output: " + e.getMessage());
            return;
        }
        try {
            boolean first = true;
            // When the audio written so far ends playing; writing runs at most aheadMs before it,
            // as a device's buffer allows. After a pause or a gap it starts again from now.
            long clock = System.nanoTime();
            long aheadMs = 200;
            while (true) {
                Item item;
                synchronized (this) {
                    if (gen != generation) {
                        return;
                    }
                    item = queue.poll();
                    if (item == null) {
                        worker = null;
                        main.post(callback::onTTSPlayWait);
                        return;
                    }
                }
                if (first) {
                    main.post(callback::onTTSPlayStart);
                    first = false;
                } else {
                    main.post(() -> callback.onTTSPlayNext(item.text, item.utteranceId));
                }
                // one slice per character, so progress follows the text
                int chars = Math.max(1, item.text.length());
                int slice = Math.max(2, item.audio.length / chars / 2 * 2);
                for (int off = 0, c = 0; off < item.audio.length; off += slice, c++) {
                    synchronized (this) {
                        while (paused && gen == generation) {
                            wait();
                        }
                        if (gen != generation) {
                            return;
                        }
                    }
                    if (c < item.text.length()) {
                        String word = String.valueOf(item.text.charAt(c));
                        int index = c;
                        main.post(() -> callback.onTTSPlayProgress(word, index));
                    }
                    int n = Math.min(slice, item.audio.length - off);
                    if (track.write(item.audio, off, n) < 0) {
                        fail(gen, "audio output rejected the data");
                        return;
                    }
                    clock = Math.max(clock, System.nanoTime())
                            + n * 1_000_000_000L / 2 / TtsController.SAMPLE_RATE;
                    long sleepMs = (clock - System.nanoTime()) / 1_000_000 - aheadMs;
                    if (sleepMs > 0) {
                        Thread.sleep(sleepMs);
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            track.pause();
            track.flush();
            track.release();
        }
    }

    private synchronized void fail(int gen, String message) {
        if (gen == generation) {
            queue.clear();
            worker = null;
            main.post(() -> callback.onTTSPlayError(new QPlayerError(message)));
        }
    }

    private static final class Item {
        final byte[] audio;
        final String text;
        final String utteranceId;

        Item(byte[] audio, String text, String utteranceId) {
            this.audio = audio;
            this.text = text;
            this.utteranceId = utteranceId;
        }
    }
}
