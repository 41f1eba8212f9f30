/*
 * Reports a deregistration outcome; success carries no data.
 */
package com.valmeza.etas.callback;

import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;

public interface IfaaDeregisterCallback {
    void onSuccess();

    void onError(IFAAErrorCodeEnum code, String msg);
}
