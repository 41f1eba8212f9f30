// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): outcome of
// the offline engine's licence check, reported to TtsResultListener.onOfflineAuthInfo.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

public class QCloudOfflineAuthInfo {

    private final AuthErrorCode error;

    public QCloudOfflineAuthInfo(AuthErrorCode error) {
        this.error = error;
    }

    public AuthErrorCode getError() {
        return error;
    }
}
