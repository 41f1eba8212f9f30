/*
 * sAuth delivers its result here on its worker thread, either a hex signature or a code.
 */
package com.valmeza.etas.biz;

import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;

public interface EtasAuthenticatorCallback {
    void onSuccess(String signedHex);

    void onError(IFAAErrorCodeEnum code, String msg);
}
