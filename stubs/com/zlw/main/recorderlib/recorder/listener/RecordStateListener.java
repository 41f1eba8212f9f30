// Stands in for the zlw recorder's RecordStateListener (com.zlw.main.recorderlib, not served):
// the recorder's state changes and errors.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {

    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
