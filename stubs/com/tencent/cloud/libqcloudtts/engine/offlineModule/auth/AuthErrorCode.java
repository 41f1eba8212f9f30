// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): result codes
// of the offline engine's licence check. The stand-in has no offline engine and no licence.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

public enum AuthErrorCode {
    OFFLINE_AUTH_SUCCESS(0),
    OFFLINE_AUTH_NO_LICENSE(-1);

    private final int code;

    AuthErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
