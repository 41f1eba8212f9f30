/*
 * Sends one status through onStatus, checked in this order: whether the authenticator has anything
 * enrolled, then the server's "registered" flag, then whether the key under keyAlias exists on
 * this device. A non-zero server code goes to onError through ok, and then no status is sent.
 */
package com.valmeza.etas.implememt;

import com.valmeza.etas.IfaaBaseInfo;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.callback.IfaaStatusCallback;
import com.valmeza.etas.utils.IfaaClient;
import com.zenletra.sdk.authenticatorservice.compat.manager.EtasKeystore;

import org.json.JSONObject;

/**
 * Where the user's registration stands: on the server and, for its key, on this device.
 */
public class IfaaStatus extends IfaaTask {
    private final IfaaStatusCallback callback;

    public IfaaStatus(IfaaBaseInfo info, IfaaStatusCallback callback, IfaaClient client) {
        super(info, client);
        this.callback = callback;
    }

    /** Starts the query; the callback gets the status. */
    public void check() {
        // Thread.start runs run() on the new thread, and run() calls execute. A thread can be
        // started only once, so each check needs a new IfaaStatus.
        start();
    }

    @Override
    void execute() throws Exception {
        if (!info.getAuthenticator().hasEnrolled()) {
            callback.onStatus(IFAAErrorCodeEnum.STATUS_NOT_ENROLLED);
            return;
        }
        JSONObject answer = request("status", new JSONObject());
        if (!ok(answer)) {
            return;
        }
        // getBoolean throws JSONException when "registered" is missing or is not a boolean.
        // IfaaTask.run reports that as a network error.
        if (!answer.getBoolean("registered")) {
            callback.onStatus(IFAAErrorCodeEnum.STATUS_NOT_REGISTERED);
        } else if (!EtasKeystore.isKeyEntry(keyAlias())) {
            // The server still has the registration, but its key is no longer on this device.
            callback.onStatus(IFAAErrorCodeEnum.STATUS_DELETED);
        } else {
            callback.onStatus(IFAAErrorCodeEnum.STATUS_REGISTERED);
        }
    }

    @Override
    void fail(IFAAErrorCodeEnum code, String msg) {
        callback.onError(code, msg);
    }
}
