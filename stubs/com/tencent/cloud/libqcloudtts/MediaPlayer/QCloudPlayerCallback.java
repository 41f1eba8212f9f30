// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): what the
// player reports, on the main thread.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {

    /** The first queued utterance starts. */
    void onTTSPlayStart();

    /** The queue ran dry; waiting for more audio. */
    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayPause();

    void onTTSPlayStop();

    void onTTSPlayError(QPlayerError error);

    /** A further utterance starts playing. */
    void onTTSPlayNext(String text, String utteranceId);

    /** currentWord (the character at currentIndex of the utterance's text) is being played. */
    void onTTSPlayProgress(String currentWord, int currentIndex);
}
