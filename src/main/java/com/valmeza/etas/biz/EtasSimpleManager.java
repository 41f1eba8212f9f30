/*
 * Runs a server-free key flow. A key pair is generated under a fixed alias, data is signed only
 * after the user passes verification, and a signature is checked against the public key stored
 * under that same alias. The alias joins the app ID and the auth type's numeric value, so each app
 * and type pair addresses its own key. The calls must run in order: sAuthInit before sAuth, and a
 * successful sAuth before sAuthFinish, because only a successful sAuth sets signedData.
 */
package com.valmeza.etas.biz;

import android.content.Context;

import com.valmeza.etas.EtasResult;
import com.valmeza.etas.IfaaBaseInfo.IFAAAuthTypeEnum;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.utils.IfaaCommonUtils;
import com.valmeza.etas.utils.MyLog;
import com.zenletra.sdk.api.AuthenticatorManager;
import com.zenletra.sdk.auth.IAuthenticator;
import com.zenletra.sdk.authenticatorservice.compat.manager.EtasKeystore;
import com.zenletra.sdk.util.HexUtils;

import java.security.KeyPair;
import java.security.Signature;

/**
 * Local biometric key flow without a server: sAuthInit makes the app's key pair (mode is the key
 * algorithm, "RSA" or "EC"), sAuth signs data after the user verifies, sAuthFinish checks a
 * signature of the data last signed.
 */
public class EtasSimpleManager {
    private final Context context;
    private final IAuthenticator authenticator;
    private final String alias;
    private final String mode;
    /**
     * sAuth's worker thread writes this and sAuthFinish reads it on the caller's thread, hence
     * volatile. It holds the hex of the most recent successful sign, and each success replaces the
     * last.
     */
    private volatile String signedData;

    public EtasSimpleManager(Context context, IFAAAuthTypeEnum authType, String appId, String mode) {
        this.context = context;
        this.authenticator = AuthenticatorManager.create(context, authType.getValue(),
                IfaaCommonUtils.getPackageName(context));
        // For example, appId "demo" with fingerprint (value 1) gives the alias "etas.demo.1".
        this.alias = "etas." + appId + "." + authType.getValue();
        this.mode = mode;
    }

    private String signatureAlgorithm() {
        // Any mode other than "RSA" maps to SHA256withECDSA, the signature name for EC keys.
        return "RSA".equals(mode) ? "SHA256withRSA" : "SHA256withECDSA";
    }

    /** data: the hex public key. */
    public EtasResult sAuthInit() {
        if (authenticator == null) {
            return new EtasResult(IFAAErrorCodeEnum.AUTHENTICATOR_NOT_FOUND, "no authenticator", null);
        }
        // The mode is checked before the keystore is touched, so an unsupported mode never creates
        // a key.
        if (!"RSA".equals(mode) && !"EC".equals(mode)) {
            return new EtasResult(IFAAErrorCodeEnum.STATUS_NOT_SUPPORT, "mode must be RSA or EC: " + mode, null);
        }
        try {
            KeyPair pair = "RSA".equals(mode) ? EtasKeystore.genRsaKeyPair(alias) : EtasKeystore.genEcKeyPair(alias);
            // getEncoded on a Java public key gives its standard encoded form, returned here as
            // hex in the result's data.
            return new EtasResult(IFAAErrorCodeEnum.SUCCESS, "key created",
                    HexUtils.byteArrayToHexString(pair.getPublic().getEncoded()));
        } catch (Exception e) {
            MyLog.error("sAuthInit error: " + e);
            return new EtasResult(IFAAErrorCodeEnum.STATUS_RESULT_TEE_ERROR, String.valueOf(e.getMessage()), null);
        }
    }

    /** Verifies the user, then signs on a worker thread; the callback arrives there. */
    public void sAuth(final String dataHex, final EtasAuthenticatorCallback callback) {
        // Each call gets a new thread, so sAuth returns at once. Even the missing-authenticator
        // error arrives on that thread, never on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (authenticator == null) {
                    callback.onError(IFAAErrorCodeEnum.AUTHENTICATOR_NOT_FOUND, "no authenticator");
                    return;
                }
                IFAAErrorCodeEnum result = IfaaCommonUtils.verifyUser(context, authenticator);
                // Any verification code other than SUCCESS is passed straight to onError, and
                // nothing is signed.
                if (result != IFAAErrorCodeEnum.SUCCESS) {
                    callback.onError(result, "user verification: " + result);
                    return;
                }
                try {
                    byte[] signature = EtasKeystore.sign(alias, signatureAlgorithm(),
                            HexUtils.hexStringToByteArray(dataHex));
                    // This is set only after signing succeeds, so a failed attempt leaves the
                    // earlier signedData in place.
                    signedData = dataHex;
                    callback.onSuccess(HexUtils.byteArrayToHexString(signature));
                } catch (Exception e) {
                    MyLog.error("sAuth error: " + e);
                    // Every exception from decoding or signing, whatever its cause, is reported as
                    // DEVICE_KEY_NOT_FOUND.
                    callback.onError(IFAAErrorCodeEnum.DEVICE_KEY_NOT_FOUND, String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    public EtasResult sAuthFinish(String signedHex) {
        // Without a successful sAuth on this instance, there is nothing to verify against.
        if (signedData == null) {
            return new EtasResult(IFAAErrorCodeEnum.STATUS_RESULT_AUTH_FAIL, "nothing signed yet", null);
        }
        try {
            Signature verifier = Signature.getInstance(signatureAlgorithm());
            verifier.initVerify(EtasKeystore.getPublicKey(alias));
            // The signature is checked against signedData, not data from the caller, so it must be
            // a signature of the bytes last signed.
            verifier.update(HexUtils.hexStringToByteArray(signedData));
            if (verifier.verify(HexUtils.hexStringToByteArray(signedHex))) {
                // On a match, data returns the hex that was signed.
                return new EtasResult(IFAAErrorCodeEnum.SUCCESS, "signature verified", signedData);
            }
            return new EtasResult(IFAAErrorCodeEnum.STATUS_RESULT_AUTH_FAIL, "signature does not match", null);
        } catch (Exception e) {
            MyLog.error("sAuthFinish error: " + e);
            // Any exception, including a missing key or malformed hex, becomes AUTH_FAIL rather
            // than a distinct code.
            return new EtasResult(IFAAErrorCodeEnum.STATUS_RESULT_AUTH_FAIL, String.valueOf(e.getMessage()), null);
        }
    }
}
