/*
 * Deregisters one user on its task thread. A "deregister" request goes to the server, and then the
 * device key under keyAlias is deleted. onSuccess is called only for a zero answer code. Other
 * codes, and anything execute throws, reach onError through fail.
 */
package com.valmeza.etas.implememt;

import com.valmeza.etas.IfaaBaseInfo;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.callback.IfaaDeregisterCallback;
import com.valmeza.etas.utils.IfaaClient;
import com.zenletra.sdk.authenticatorservice.compat.manager.EtasKeystore;

import org.json.JSONObject;

/**
 * Removes the user's registration at the server and the key on this device.
 */
public class IfaaDeregister extends IfaaTask {
    private final IfaaDeregisterCallback callback;

    public IfaaDeregister(IfaaBaseInfo info, IfaaDeregisterCallback callback, IfaaClient client) {
        super(info, client);
        this.callback = callback;
    }

    @Override
    void execute() throws Exception {
        JSONObject answer = request("deregister", new JSONObject());
        // This runs before the answer is checked, so the local key is deleted even when ok then
        // reports a server error code.
        EtasKeystore.deleteKeyEntry(keyAlias());
        if (ok(answer)) {
            callback.onSuccess();
        }
    }

    @Override
    void fail(IFAAErrorCodeEnum code, String msg) {
        callback.onError(code, msg);
    }
}
