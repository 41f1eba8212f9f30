package com.valmeza.etas.callback;

import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;

public interface IfaaStatusCallback {
    /**
     * @param status STATUS_REGISTERED, STATUS_NOT_REGISTERED, STATUS_DELETED or STATUS_NOT_ENROLLED
     */
    void onStatus(IFAAErrorCodeEnum status);

    void onError(IFAAErrorCodeEnum code, String msg);
}
