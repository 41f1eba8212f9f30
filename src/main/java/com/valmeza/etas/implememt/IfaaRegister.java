/*
 * Registration runs in a fixed order. register_init fetches a challenge, and the user verifies. A
 * new EC key pair is then created under keyAlias. Last, register_verify sends the public key, a
 * signature over the challenge made with the new key, and the local template id. A non-zero code
 * at either request, or a failed verification, ends through fail before onSuccess is reached.
 */
package com.valmeza.etas.implememt;

import com.valmeza.etas.ETASManager;
import com.valmeza.etas.IfaaBaseInfo;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.callback.IfaaRegisterCallback;
import com.valmeza.etas.utils.IfaaClient;
import com.zenletra.sdk.authenticatorservice.compat.manager.EtasKeystore;
import com.zenletra.sdk.util.HexUtils;

import org.json.JSONObject;

import java.security.KeyPair;

/**
 * Registers this device's authenticator for the user: a new key pair, its public key sent with a
 * signed server challenge after the user verifies.
 */
public class IfaaRegister extends IfaaTask {
    private final IfaaRegisterCallback callback;

    public IfaaRegister(IfaaBaseInfo info, IfaaRegisterCallback callback, IfaaClient client) {
        super(info, client);
        this.callback = callback;
    }

    @Override
    void execute() throws Exception {
        JSONObject challenge = request("register_init", new JSONObject());
        // Thanks to short-circuiting, verifyUser runs only after a zero code. Both ok and
        // verifyUser have already called fail when they return false, so nothing more is reported
        // here.
        if (!ok(challenge) || !verifyUser()) {
            return;
        }
        // The pair must exist before sign(challenge) runs, because sign uses the key stored under
        // this same alias.
        KeyPair pair = EtasKeystore.genEcKeyPair(keyAlias());
        JSONObject answer = request("register_verify", new JSONObject()
                .put("publicKey", HexUtils.byteArrayToHexString(pair.getPublic().getEncoded()))
                .put("signature", sign(challenge))
                .put("templateId", ETASManager.getLocalFpSetId(info.getContext())));
        if (!ok(answer)) {
            // Deletes the key just created, so a refused registration leaves no key under this
            // alias. ok has already reported the error.
            EtasKeystore.deleteKeyEntry(keyAlias());
            return;
        }
        callback.onSuccess();
    }

    @Override
    void fail(IFAAErrorCodeEnum code, String msg) {
        callback.onError(code, msg);
    }
}
