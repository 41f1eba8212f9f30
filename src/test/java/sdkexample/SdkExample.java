package sdkexample;

import android.app.Activity;
import android.content.Context;

import com.idsmanager.tallario.callback.DoraemonCallback;
import com.idsmanager.tallario.config.BaseUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.valmeza.etas.ETASManager;
import com.valmeza.etas.IfaaBaseInfo;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.callback.IfaaAuthenticationCallback;
import com.valmeza.etas.callback.IfaaRegisterCallback;
import com.zenletra.sdk.authenticatorservice.compat.manager.EtasKeystore;

import tallario.OneClickLoginManager;

/**
 * What an app writes to use the SDK pieces (README, "SDK pieces"); SdkExampleTest runs it.
 */
public class SdkExample {

    /** One-click login; the callback gets the identity server's user (JSON: phoneNumber, idToken). */
    public static void oneClickLogin(Activity activity, String authParam, DoraemonCallback callback) {
        OneClickLoginManager login = new OneClickLoginManager(activity);
        login.setAuthSDKInfo("your-sdk-secret");
        login.startOneClickLogin(activity, authParam, callback, new BaseUIConfig() {
            @Override
            public void configAuthPage(PhoneNumberAuthHelper authHelper) {
                // Style the login page here.
            }
        });
    }

    /** Registers the user's fingerprint at the IFAA server, then authenticates with it. */
    public static void registerAndVerify(Context context, String ifaaUrl, String userId,
                                         final IfaaAuthenticationCallback callback) {
        final ETASManager etas = new ETASManager(
                new IfaaBaseInfo(context, IfaaBaseInfo.IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT, userId), ifaaUrl);
        etas.ifaaRegister(new IfaaRegisterCallback() {
            @Override
            public void onSuccess() {
                etas.ifaaVerify(callback);
            }

            @Override
            public void onError(IFAAErrorCodeEnum code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /** Signs data with an EC key that never leaves the key store. */
    public static byte[] signWithStoredKey(String alias, byte[] data) throws Exception {
        if (!EtasKeystore.isKeyEntry(alias)) {
            EtasKeystore.genEcKeyPair(alias);
        }
        return EtasKeystore.sign(alias, "SHA256withECDSA", data);
    }
}
