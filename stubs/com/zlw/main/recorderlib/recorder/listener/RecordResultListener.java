// Stands in for the zlw recorder's RecordResultListener (com.zlw.main.recorderlib, not served):
// the finished recording file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    void onResult(File result);
}
