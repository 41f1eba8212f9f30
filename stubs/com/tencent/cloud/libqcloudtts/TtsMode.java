// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): the engine
// modes. Only the online engine exists in this stand-in.
package com.tencent.cloud.libqcloudtts;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
