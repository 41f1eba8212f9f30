package com.valmeza.etas.implememt;

import com.valmeza.etas.ETASManager;
import com.valmeza.etas.IfaaBaseInfo;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.utils.IfaaClient;
import com.valmeza.etas.utils.IfaaCommonUtils;
import com.valmeza.etas.utils.MyLog;
import com.zenletra.sdk.authenticatorservice.compat.manager.EtasKeystore;
import com.zenletra.sdk.util.CommonUtils;
import com.zenletra.sdk.util.HexUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One IFAA operation on its own thread: messages to the IFAA server (JSON with "op"; the answer
 * has "code", 0 = ok) plus the authenticator's part. Callbacks arrive on that thread.
 */
abstract class IfaaTask extends Thread {
    final IfaaBaseInfo info;
    final IfaaClient client;
    String deviceId;

    IfaaTask(IfaaBaseInfo info, IfaaClient client) {
        this.info = info;
        this.client = client != null ? client : new IfaaClient(info.getUrl());
    }

    abstract void execute() throws Exception;

    abstract void fail(IFAAErrorCodeEnum code, String msg);

    @Override
    public void run() {
        try {
            deviceId = info.getAuthenticator().getDeviceId();
            if (CommonUtils.isBlank(deviceId)) {
                fail(IFAAErrorCodeEnum.STATUS_RESULT_TEE_ERROR, "TEE 错误:deviceId == null");
                return;
            }
            execute();
        } catch (IOException | JSONException e) {
            MyLog.error(getClass().getSimpleName() + " server error: " + e);
            fail(IFAAErrorCodeEnum.STATUS_RESULT_NETWORK_ERROR, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            MyLog.error(getClass().getSimpleName() + " error: " + e);
            fail(IFAAErrorCodeEnum.STATUS_RESULT_TEE_ERROR, String.valueOf(e.getMessage()));
        }
    }

    /** The key this user's registration is bound to on this device. */
    String keyAlias() {
        return "ifaa.auth." + info.getUserId() + "." + info.getAuthType().getValue();
    }

    /** One round trip; fields every message carries are added here. */
    JSONObject request(String op, JSONObject body) throws IOException, JSONException {
        body.put("op", op)
                .put("userId", info.getUserId())
                .put("authType", info.getAuthType().getValue())
                .put("deviceId", deviceId)
                .put("appId", IfaaCommonUtils.getApplicationID(info.getContext()));
        return new JSONObject(client.send(body.toString()));
    }

    /** Calls fail for a non-zero server code; true when the answer is ok. */
    boolean ok(JSONObject answer) {
        int code = answer.optInt("code", -1);
        if (code == 0) {
            return true;
        }
        IFAAErrorCodeEnum error;
        switch (code) {
            case 1: error = IFAAErrorCodeEnum.STATUS_REGISTERED; break;
            case 2: error = IFAAErrorCodeEnum.STATUS_NOT_REGISTERED; break;
            case 3: error = IFAAErrorCodeEnum.STATUS_RESULT_AUTH_FAIL; break;
            case 4: error = IFAAErrorCodeEnum.WRONG_AUTHDATAINDEX; break;
            default: error = IFAAErrorCodeEnum.STATUS_RESULT_NETWORK_ERROR; break;
        }
        fail(error, answer.optString("message"));
        return false;
    }

    /** Has the user verify; calls fail and returns false when that does not succeed. */
    boolean verifyUser() {
        IFAAErrorCodeEnum result = IfaaCommonUtils.verifyUser(info.getContext(), info.getAuthenticator());
        if (result != IFAAErrorCodeEnum.SUCCESS) {
            fail(result, "user verification: " + result);
            return false;
        }
        return true;
    }

    String sign(JSONObject challenge) throws Exception {
        return HexUtils.byteArrayToHexString(EtasKeystore.sign(keyAlias(), "SHA256withECDSA",
                HexUtils.hexStringToByteArray(challenge.getString("challenge"))));
    }

    /**
     * Challenge, local key, user verification, signed answer: the answer to op, or null after
     * fail was called.
     */
    JSONObject prove(String op, JSONObject body) throws Exception {
        JSONObject challenge = request("challenge", new JSONObject());
        if (!ok(challenge)) {
            return null;
        }
        if (!EtasKeystore.isKeyEntry(keyAlias())) {
            fail(IFAAErrorCodeEnum.DEVICE_KEY_NOT_FOUND, "key of " + info.getUserId() + " not on this device");
            return null;
        }
        if (!verifyUser()) {
            return null;
        }
        body.put("signature", sign(challenge))
                .put("templateId", body.has("templateId") ? body.getString("templateId")
                        : ETASManager.getLocalFpSetId(info.getContext()));
        JSONObject answer = request(op, body);
        return ok(answer) ? answer : null;
    }
}
