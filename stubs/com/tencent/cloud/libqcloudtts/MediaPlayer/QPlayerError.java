// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): why the
// player could not play.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QPlayerError {

    private final String message;

    QPlayerError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
