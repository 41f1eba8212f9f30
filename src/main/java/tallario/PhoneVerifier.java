package tallario;

import com.idsmanager.tallario.callback.DoraemonCallback;

/**
 * Checks at the identity server that a phone number is the device's own.
 */
public interface PhoneVerifier {
    void getVerifyToken(int timeout, String authParam, String encryptInfo, DoraemonCallback callback);

    void checkTerminalAuthSupport(String sdkInfo);
}
