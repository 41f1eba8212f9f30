// Stands in for the zlw recorder's RecordFftDataListener (com.zlw.main.recorderlib, not served):
// the spectrum of the latest frame (0..127 per band) for a waveform.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {

    void onFftData(byte[] data);
}
