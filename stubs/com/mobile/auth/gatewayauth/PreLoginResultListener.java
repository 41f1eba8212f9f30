// Stands in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served): result of
// preparing the login or verify page, naming the carrier (vendor).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
