/*
 * An IfaaTask whose execute sends an "authenticate" request through prove with an empty JSON body,
 * then passes the answer's "ticket" to the callback. fail forwards error codes unchanged.
 */
package com.valmeza.etas.implememt;

import com.valmeza.etas.IfaaBaseInfo;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.callback.IfaaAuthenticationCallback;
import com.valmeza.etas.utils.IfaaClient;

import org.json.JSONObject;

/**
 * Authenticates the registered user: a server challenge signed after the user verifies; the
 * server answers with a ticket.
 */
public class IfaaAuthentication extends IfaaTask {
    private final IfaaAuthenticationCallback callback;

    public IfaaAuthentication(IfaaBaseInfo info, IfaaAuthenticationCallback callback, IfaaClient client) {
        super(info, client);
        this.callback = callback;
    }

    @Override
    void execute() throws Exception {
        JSONObject answer = prove("authenticate", new JSONObject());
        // When prove gives no answer, this method makes no callback itself.
        if (answer != null) {
            // getString throws a JSONException if "ticket" is missing, and it leaves execute
            // through its throws clause.
            callback.onSuccess(answer.getString("ticket"));
        }
    }

    @Override
    void fail(IFAAErrorCodeEnum code, String msg) {
        callback.onError(code, msg);
    }
}
