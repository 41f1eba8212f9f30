package com.zenletra.sdk.auth;

/**
 * What an authenticator tells about itself; deviceModel is the AAID used by platform auth.
 */
public class AuthInfo {
    private final String deviceModel;

    public AuthInfo(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }
}
