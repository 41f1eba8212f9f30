package tallario;

import android.util.Log;

import com.idsmanager.tallario.callback.DoraemonCallback;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Receives the verify token and has the identity server check it against encryptInfo. Detaches
 * itself after the final result, so the callback is called once.
 */
public class VerifyTokenListener implements TokenResultListener {
    private final PhoneVerifyManager manager;
    private final String authParam;
    private final String encryptInfo;
    private final DoraemonCallback callback;

    public VerifyTokenListener(PhoneVerifyManager manager, String authParam, String encryptInfo,
                               DoraemonCallback callback) {
        this.manager = manager;
        this.authParam = authParam;
        this.encryptInfo = encryptInfo;
        this.callback = callback;
    }

    @Override
    public void onTokenSuccess(String ret) {
        final TokenRet tokenRet = TokenRet.fromJson(ret);
        // Other success codes (page shown and so on) are steps, not the result.
        if (!"600000".equals(tokenRet.getCode())) {
            Log.i(manager.TAG, "verify step: " + ret);
            return;
        }
        manager.authHelper.setAuthListener(null);
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(CiamLoginClient.getInstance(null)
                            .verify(authParam, tokenRet.getToken(), encryptInfo));
                } catch (Exception e) {
                    Log.e(manager.TAG, "ciam verify error:", e);
                    callback.onFailure(e);
                }
            }
        });
    }

    @Override
    public void onTokenFailed(String ret) {
        Log.e(manager.TAG, "获取认证token失败：" + ret);
        manager.authHelper.setAuthListener(null);
        callback.onFailure(new Exception(TokenRet.fromJson(ret).getMsg()));
    }
}
