package com.valmeza.etas.callback;

import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;

public interface IfaaAuthenticationCallback {
    /**
     * @param ticket the server's proof of this authentication, for the caller's own server
     */
    void onSuccess(String ticket);

    void onError(IFAAErrorCodeEnum code, String msg);
}
