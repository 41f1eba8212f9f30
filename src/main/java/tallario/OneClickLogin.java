package tallario;

import android.app.Activity;

import com.idsmanager.tallario.callback.DoraemonCallback;
import com.idsmanager.tallario.config.BaseUIConfig;

/**
 * One-click login with the device's phone number, completed at the identity server.
 */
public interface OneClickLogin {
    void setAuthSDKInfo(String sdkInfo);

    void quitLoginPage();

    void startOneClickLogin(Activity context, String authParam, DoraemonCallback callback, BaseUIConfig config);

    void checkEnvAndGetToken(int authType, DoraemonCallback callback);
}
