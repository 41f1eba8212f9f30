// Stands in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served): results
// of PhoneNumberAuthHelper calls, as TokenRet JSON, on the main thread.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
