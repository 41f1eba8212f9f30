package com.zenletra.sdk.auth;

/**
 * A biometric authenticator of one type on this device.
 */
public interface IAuthenticator {
    int RESULT_SUCCESS = 0;
    /** Too many non-matching attempts. */
    int RESULT_FAILED = 1;
    int RESULT_CANCELED = 2;
    /** The system locked the sensor after repeated failures. */
    int RESULT_BLOCKED = 3;
    int RESULT_ERROR = 4;

    /**
     * Asks the user to verify and waits for the outcome; at most maxFailures non-matching
     * attempts. Returns one of the RESULT_ values. Don't call it on the main thread.
     */
    int authenticate(int maxFailures);

    void cancel();

    void startSystemEnrollManger();

    boolean hasEnrolled();

    AuthInfo getAuthInfo();

    /**
     * Identifies this device to the server: a digest of the device signature key, made on first
     * use. Null when the key store is not available.
     */
    String getDeviceId();
}
