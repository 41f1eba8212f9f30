// Stands in for the zlw recorder's RecordSoundSizeListener (com.zlw.main.recorderlib, not served):
// the loudness of the latest frame, in dB.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {

    void onSoundSize(int soundSize);
}
