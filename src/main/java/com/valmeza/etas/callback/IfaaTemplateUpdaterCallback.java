/*
 * Reports a template update outcome; success carries no data.
 */
package com.valmeza.etas.callback;

import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;

public interface IfaaTemplateUpdaterCallback {
    void onSuccess();

    void onError(IFAAErrorCodeEnum code, String msg);
}
