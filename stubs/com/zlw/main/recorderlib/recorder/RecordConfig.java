// Stands in for the zlw recorder's RecordConfig (com.zlw.main.recorderlib, not served): the file
// formats a recording can be saved as.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        /** Named .mp3; Android has no MP3 encoder, so the file holds WAV (16-bit PCM), which players detect by content. */
        MP3(".mp3");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
