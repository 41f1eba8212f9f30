/*
 * Runs phone-number one-click login through PhoneNumberAuthHelper and, once a token arrives,
 * exchanges it through CiamLoginClient, reporting the outcome to a DoraemonCallback.
 * startOneClickLogin installs a token listener, then checks the environment, applies the UI config
 * and requests the login token; the listener hands success to a pooled thread and sends failure
 * straight to the callback. checkEnvAndGetToken installs its own listener and only checks the
 * environment, returning the result message. Both methods set the helper's listener, so the most
 * recent call decides which callbacks fire.
 */
package tallario;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.idsmanager.tallario.callback.DoraemonCallback;
import com.idsmanager.tallario.config.BaseUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class OneClickLoginManager implements OneClickLogin {
    public static final String TAG = "r";

    public Context context;

    public PhoneNumberAuthHelper authHelper;

    public OneClickLoginManager(Context context) {
        this.context = context;
        // The helper is created once per manager and used by every method; quitLoginPage checks it
        // for null since the field is public and can be reassigned.
        authHelper = PhoneNumberAuthHelper.getInstance(context, null);
    }

    @Override
    public void setAuthSDKInfo(String sdkInfo) {
        authHelper.setAuthSDKInfo(sdkInfo);
    }

    @Override
    public void quitLoginPage() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
    }

    @Override
    public void startOneClickLogin(final Activity context, final String authParam, final DoraemonCallback callback, BaseUIConfig config) {
        //设置超时监控线程，在10秒后关闭loading
        HandlerThread handlerThread = new HandlerThread("doraemon-thread");
        // A new HandlerThread is created on every call; its delayed task hides the loading overlay
        // after 10000 ms whether or not login has finished, then quits the thread so it does not
        // outlive the task.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.postDelayed(() -> {
            Log.i(TAG, "mPhoneNumberAuthHelper hideLoginLoading");
            authHelper.hideLoginLoading();
            handlerThread.quit();
        }, 10000);

        authHelper.setAuthListener(new TokenResultListener() {

            @Override
            public void onTokenSuccess(String ret) {
                Log.i(TAG, "Phone auth token success:" + ret);
                final TokenRet tokenRet = TokenRet.fromJson(ret);
                // Only this code goes on to the server exchange; any other success code just hides
                // the loading overlay and does not call the callback.
                if ("600000".equals(tokenRet.getCode())) {
                    Log.i(TAG, "获取token成功：" + ret);
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            //token 获取成功，开始换取用户信息
                            try {
                                // The exchange runs synchronously inside this pooled task, and
                                // loading is hidden on both success and exception before the
                                // callback fires.
                                CiamLoginClient loginClient = CiamLoginClient.getInstance(null);
                                String ciamResult = loginClient.login(authParam, tokenRet.getToken());
                                authHelper.hideLoginLoading();
                                callback.onSuccess(ciamResult);
                            } catch (Exception e) {
                                Log.e(TAG, "ciam login error:", e);
                                authHelper.hideLoginLoading();
                                callback.onFailure(e);
                            }
                        }
                    });
                } else {
                    authHelper.hideLoginLoading();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.i(TAG, "onTokenFailed:" + ret);
                authHelper.hideLoginLoading();
                // A failed env check must not be followed by getLoginToken's own failure.
                authHelper.setAuthListener(null);
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // This code is turned into the fixed cancellation exception; every other failure
                // passes the SDK's message through as the exception text.
                if ("700000".equals(tokenRet.getCode())) {
                    Log.e(TAG, "用户取消本机号码一键登录" + tokenRet.getCode() + ":" + tokenRet.getMsg());
                    callback.onFailure(new Exception("用户取消本机号码一键登录"));
                } else {
                    Log.e(TAG, "一键登录失败" + tokenRet.getCode() + ":" + tokenRet.getMsg());
                    callback.onFailure(new Exception(tokenRet.getMsg()));
                }
            }
        });

        // Order matters: the listener is set first so environment-check results reach it, and the
        // page config and userControlAuthPageCancel are applied before getLoginToken is requested
        // with a 5000 ms timeout.
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
        config.configAuthPage(authHelper);
        authHelper.userControlAuthPageCancel();
        authHelper.getLoginToken(this.context, 5000);
    }

    /**
     * 检测一键登录环境
     */
    @Override
    public void checkEnvAndGetToken(int authType, final DoraemonCallback callback) {
        authHelper.setAuthListener(new TokenResultListener() {

            @Override
            public void onTokenSuccess(String ret) {
                Log.i(TAG, "Phone auth token success:" + ret);

                final TokenRet tokenRet = TokenRet.fromJson(ret);
                callback.onSuccess(tokenRet.getMsg());
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.i(TAG, "Phone auth token failed:" + ret);

                TokenRet tokenRet = TokenRet.fromJson(ret);
                callback.onFailure(new Exception(tokenRet.getMsg()));
            }
        });

        authHelper.checkEnvAvailable(authType);
    }

}
