// Stands in for the zlw recorder's RecordDataListener (com.zlw.main.recorderlib, not served):
// the raw 16-bit PCM frames as recorded.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordDataListener {

    void onData(byte[] data);
}
