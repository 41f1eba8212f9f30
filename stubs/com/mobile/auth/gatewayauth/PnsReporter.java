// Stands in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served): the SDK's
// logger switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnable;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
