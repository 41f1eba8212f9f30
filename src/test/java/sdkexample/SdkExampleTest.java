/*
 * Runs the whole SdkExample flow in one test, on a Robolectric device set up with granted phone
 * and fingerprint permissions, a SIM number and one enrolled fingerprint. It logs in with one
 * click against IdentityServer, registers and verifies a fingerprint at IfaaServer, then signs
 * data with a stored key. Each callback completes a CompletableFuture. The test pumps the main
 * looper, or simulates fingerprint touches, until that future is done.
 */
package sdkexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.idsmanager.tallario.callback.DoraemonCallback;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.valmeza.etas.ETASManager;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.callback.IfaaAuthenticationCallback;
import com.zenletra.sdk.authenticatorservice.compat.manager.EtasKeystore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import sdkkeystore.AndroidKeyStoreProvider;
import sdkserver.IdentityServer;
import sdkserver.IfaaServer;

/** Runs the README example against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SdkExampleTest {

    @Test
    public void theReadmeExampleRuns() throws Exception {
        // The README's set-up: key store, identity server, IFAA server.
        AndroidKeyStoreProvider.install();
        IdentityServer identity = IdentityServer.shared();
        IfaaServer ifaa = new IfaaServer();
        // The device: a SIM number and an enrolled fingerprint.
        Application app = RuntimeEnvironment.getApplication();
        // PhoneNumberAuthHelper keeps its instance in a static field. Clearing it by reflection
        // makes the next use build one for this test's application.
        Field helper = PhoneNumberAuthHelper.class.getDeclaredField("instance"); // a new app per test
        helper.setAccessible(true);
        helper.set(null, null);
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_PHONE_NUMBERS", "android.permission.USE_FINGERPRINT");
        // This is the SIM number that the one-click login returns as phoneNumber.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800138000");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint lets the fingerprint checks pass.
        sensor.setDefaultFingerprints(1);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CompletableFuture<String> user = new CompletableFuture<>();
        SdkExample.oneClickLogin(activity, identity.authParam(), new DoraemonCallback() {
            @Override public void onSuccess(String result) { user.complete(result); }
            @Override public void onFailure(Exception e) { user.completeExceptionally(e); }
        });
        // Login completes through main-looper work, so the looper is advanced in 20 ms steps until
        // a callback fires. There is no timeout, so the loop runs until one does.
        while (!user.isDone()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("13800138000", new JSONObject(user.get()).getString("phoneNumber"));

        final CompletableFuture<String> ticket = new CompletableFuture<>();
        SdkExample.registerAndVerify(app, ifaa.url(), "alice", new IfaaAuthenticationCallback() {
            @Override public void onSuccess(String t) { ticket.complete(t); }
            @Override public void onError(IFAAErrorCodeEnum code, String msg) { ticket.complete(code.name()); }
        });
        // Registration and verification each ask for one fingerprint, so two successful touches
        // are needed. authenticationSucceeds throws IllegalStateException while no authentication
        // is pending, so the loop retries every 20 ms until the SDK has asked.
        for (int touches = 0; touches < 2; ) {
            try {
                sensor.authenticationSucceeds();
                touches++;
            } catch (IllegalStateException notAskedYet) {
                Thread.sleep(20);
            }
        }
        // Waits at most 10 seconds. An error completes the future with the error code's name,
        // which then fails the equality check.
        String issued = ticket.get(10, TimeUnit.SECONDS);
        // The ticket must match the one the server last issued for this application ID and user.
        assertEquals(ifaa.lastTicket(ETASManager.getApplicationID(app), "alice", 1), issued);
        // The IFAA server is closed before the key-store step, which does not use it.
        ifaa.close();

        byte[] data = "pay 10".getBytes(StandardCharsets.UTF_8);
        // The first call under a new alias generates the EC key pair, then signs.
        byte[] signature = SdkExample.signWithStoredKey("example.key", data);
        Signature check = Signature.getInstance("SHA256withECDSA");
        // The public key is fetched by alias so the signature can be checked outside the key
        // store.
        check.initVerify(EtasKeystore.getPublicKey("example.key"));
        check.update(data);
        assertTrue(check.verify(signature));
    }
}
