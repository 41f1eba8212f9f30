// Stands in for the zlw recorder's RecordHelper (com.zlw.main.recorderlib, not served): the
// states a recording goes through.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
