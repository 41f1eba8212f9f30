// Stands in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served): one-tap
// sign-in with the device's own number. Available exactly when TelephonyManager knows the line
// number; the login token is "onetap." + base64url(number), which the app's server turns back into
// the number. Without a number every call fails with 600007 (no SIM), and the app falls back to SMS
// login. No auth page is drawn; getLoginToken answers after AUTH_PAGE_MS, about as long as the page
// takes. Results arrive on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.nirvana.tools.core.ComponentSdkCore;

import java.nio.charset.StandardCharsets;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;
    /** How long the carrier's auth page takes to answer. */
    static final long AUTH_PAGE_MS = 500;

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String sdkInfo;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PhoneNumberAuthHelper(context);
            ComponentSdkCore.register(instance.context);
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** serviceType 1 verify, 2 login: either works when the number is known. */
    public void checkEnvAvailable(int serviceType) {
        String number = number();
        if (number != null) {
            success(TokenRet.toJson("600024", "终端支持认证", null));
        } else {
            failed(TokenRet.toJson("600007", "未检测到sim卡", null));
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preListener) {
        prepare(preListener);
    }

    public void accelerateVerify(int timeout, PreLoginResultListener preListener) {
        prepare(preListener);
    }

    public void getLoginToken(Context context, int timeout) {
        String number = number();
        if (number == null) {
            failed(TokenRet.toJson("600007", "未检测到sim卡", null), AUTH_PAGE_MS);
            return;
        }
        success(TokenRet.toJson("600001", "唤起授权页成功", null), AUTH_PAGE_MS);
        success(TokenRet.toJson("600000", "获取token成功", token(number)), AUTH_PAGE_MS);
    }

    public void getVerifyToken(int timeout) {
        String number = number();
        if (number == null) {
            failed(TokenRet.toJson("600007", "未检测到sim卡", null));
            return;
        }
        success(TokenRet.toJson("600000", "获取token成功", token(number)));
    }

    /** No auth page is shown, so there is nothing to close or hide. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void userControlAuthPageCancel() {
    }

    private void prepare(PreLoginResultListener preListener) {
        String number = number();
        String vendor = vendor();
        main.post(() -> {
            if (number != null) {
                preListener.onTokenSuccess(vendor);
            } else {
                preListener.onTokenFailed(vendor, TokenRet.toJson("600007", "未检测到sim卡", null));
            }
        });
    }

    private void success(String ret) {
        success(ret, 0);
    }

    private void success(String ret, long delay) {
        main.postDelayed(() -> {
            TokenResultListener l = listener;
            if (l != null) {
                l.onTokenSuccess(ret);
            }
        }, delay);
    }

    private void failed(String ret) {
        failed(ret, 0);
    }

    private void failed(String ret, long delay) {
        main.postDelayed(() -> {
            TokenResultListener l = listener;
            if (l != null) {
                l.onTokenFailed(ret);
            }
        }, delay);
    }

    private static String token(String number) {
        return "onetap." + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** The line number, digits only without country prefix; null when unknown or not allowed. */
    private String number() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String n = tm == null ? null : tm.getLine1Number();
            if (n == null) {
                return null;
            }
            n = n.replaceAll("[^0-9]", "");
            if (n.startsWith("86") && n.length() == 13) {
                n = n.substring(2);
            }
            return n.isEmpty() ? null : n;
        } catch (SecurityException e) {
            return null;
        }
    }

    private String vendor() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? "" : String.valueOf(tm.getSimOperator());
        switch (op) {
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "CMCC";
        }
    }
}
