/*
 * Gates phone verification tokens on a terminal-support flag. checkTerminalAuthSupport sets the
 * SDK info and runs an environment check whose listener sets terminalAuthSupported and then
 * removes itself. getVerifyToken fails with an exception until that flag is true, so the check
 * must complete first. The constructor also calls accelerateVerify, whose results are only logged.
 */
package tallario;

import android.content.Context;
import android.util.Log;

import com.idsmanager.tallario.callback.DoraemonCallback;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneVerifyManager implements PhoneVerifier {

    public final String TAG = "t";

    public PhoneNumberAuthHelper authHelper;

    /**
     * False until an environment check reports the supported code; any other code, a parse error
     * or a failure sets it back to false.
     */
    public boolean terminalAuthSupported;


    public PhoneVerifyManager(Context context) {
        authHelper = PhoneNumberAuthHelper.getInstance(context, null);
        accelerate(5000);
    }

    public void accelerate(int timeout) {
        authHelper.accelerateVerify(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.i(TAG, "accelerateVerify：" + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                Log.e(TAG, "accelerateVerify：" + vendor + "， " + ret);
            }
        });
    }

    @Override
    public void getVerifyToken(int timeout, final String authParam, final String encryptInfo, final DoraemonCallback callback) {
        if (!terminalAuthSupported) {
            callback.onFailure(new Exception("不支持终端认证"));
            return;
        }

        // VerifyTokenListener receives this manager plus the request values, and replaces whatever
        // listener is currently set before the token is requested.
        VerifyTokenListener listener = new VerifyTokenListener(this, authParam, encryptInfo, callback);
        authHelper.setAuthListener(listener);
        authHelper.getVerifyToken(timeout);
    }

    @Override
    public void checkTerminalAuthSupport(final String sdkInfo) {
        authHelper.getReporter().setLoggerEnable(false);

        authHelper.setAuthSDKInfo(sdkInfo);

        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                Log.i(TAG, "onTokenSuccess：" + ret);
                try {
                    TokenRet tokenResult = TokenRet.fromJson(ret);
                    // Only this exact result code counts as supported; e.g. a success carrying any
                    // other code leaves the flag false.
                    if ("600024".equals(tokenResult.getCode())) {
                        //终端支持认证
                        terminalAuthSupported = true;
                    } else {
                        terminalAuthSupported = false;
                    }
                } catch (Exception e) {
                    terminalAuthSupported = false;
                    e.printStackTrace();
                }

                // Cleared after the result so later SDK events do not reach this listener and
                // change the flag.
                authHelper.setAuthListener(null);
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.i(TAG, "获取token失败：" + ret);
                terminalAuthSupported = false;

                authHelper.setAuthListener(null);
            }
        };
        //设置监听器
        authHelper.setAuthListener(listener);
        //检测环境是否开启
        authHelper.checkEnvAvailable(1);

    }
}
