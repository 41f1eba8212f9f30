// Stands in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts, not served): an error of
// synthesis; serviceError is the server's message, null for errors found on the device.
package com.tencent.cloud.libqcloudtts;

public class TtsError {

    private final Throwable throwable;
    private final String serviceError;

    TtsError(String message, String serviceError) {
        this.throwable = new IllegalStateException(message);
        this.serviceError = serviceError;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getServiceError() {
        return serviceError;
    }
}
