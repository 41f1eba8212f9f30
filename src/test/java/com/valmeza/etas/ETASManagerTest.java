/*
 * Drives ETASManager end to end against a local IfaaServer, with a Robolectric fingerprint sensor
 * in place of real hardware. setUp installs the AndroidKeyStoreProvider, turns on the fingerprint
 * feature and permission, and enrolls one finger. Every asynchronous call reports into a Result
 * future. A call that waits for a finger must be followed by touch(), which retries until the
 * sensor takes the finger. The tests cover the register, verify, template update and deregister
 * cycle, the status or error name that each failure yields, and signing with a biometric key
 * followed by a check of that signature.
 */
package com.valmeza.etas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;

import com.valmeza.etas.IfaaBaseInfo.IFAAAuthTypeEnum;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.valmeza.etas.biz.EtasAuthenticatorCallback;
import com.valmeza.etas.callback.IfaaAuthenticationCallback;
import com.valmeza.etas.callback.IfaaDeregisterCallback;
import com.valmeza.etas.callback.IfaaRegisterCallback;
import com.valmeza.etas.callback.IfaaStatusCallback;
import com.valmeza.etas.callback.IfaaTemplateUpdaterCallback;
import com.valmeza.etas.utils.IfaaClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.security.Provider;
import java.security.Security;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import sdkkeystore.AndroidKeyStoreProvider;
import sdkserver.IfaaServer;
import tallario.AuthMessageHelper;

@RunWith(RobolectricTestRunner.class)
public class ETASManagerTest {
    /**
     * Every test works with the fingerprint type.
     */
    private static final IFAAAuthTypeEnum FP = IFAAAuthTypeEnum.AUTHTYPE_FINGERPRINT;
    private Application app;
    private ShadowFingerprintManager sensor;
    /**
     * Each test gets a new server, so no registration carries over from one test to the next.
     */
    private IfaaServer server;

    @Before
    public void setUp() throws Exception {
        // Installed before the manager is used, because the status query needs a key store to
        // obtain a device id.
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app).grantPermissions("android.permission.USE_FINGERPRINT");
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled finger makes hasEnrolled true; one test drops this to zero and then
        // restores it.
        sensor.setDefaultFingerprints(1);
        server = new IfaaServer();
    }

    @After
    public void tearDown() {
        server.close();
        // Reinstalled after every test because reportsWhyAnOperationFailed removes every
        // AndroidKeyStore provider from Security.
        AndroidKeyStoreProvider.install();
    }

    /** Callback results, as "SUCCESS", "SUCCESS:ticket", a status name or an error code name. */
    private static final class Result extends CompletableFuture<String> implements IfaaRegisterCallback,
            IfaaDeregisterCallback, IfaaTemplateUpdaterCallback, IfaaAuthenticationCallback, IfaaStatusCallback,
            EtasAuthenticatorCallback {
        /**
         * A future completes only once, so the first callback wins and any later callback is
         * ignored.
         */
        @Override public void onSuccess() { complete("SUCCESS"); }
        @Override public void onSuccess(String s) { complete("SUCCESS:" + s); }
        /**
         * The enum name is stored, which lets tests compare plain strings such as
         * "STATUS_REGISTERED".
         */
        @Override public void onStatus(IFAAErrorCodeEnum status) { complete(status.name()); }
        @Override public void onError(IFAAErrorCodeEnum code, String msg) { complete(code.name()); }

        String get5() throws Exception {
            // Waits ten seconds at most, so a callback that never comes fails the test with a
            // TimeoutException instead of hanging it.
            return get(10, TimeUnit.SECONDS);
        }
    }

    /** Puts a finger on the sensor once the SDK is waiting for one. */
    private void touch(boolean matching) throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                // The shadow sensor throws IllegalStateException while no authentication is
                // pending, which is caught below as "still waiting".
                if (matching) sensor.authenticationSucceeds(); else sensor.authenticationFails();
                return;
            } catch (IllegalStateException waiting) {
                // About 500 retries 20 ms apart, roughly ten seconds, the same bound that get5
                // uses.
                if (i > 500) throw waiting;
                Thread.sleep(20);
            }
        }
    }

    /**
     * Runs a status query and returns its outcome as a name, for example "STATUS_NOT_REGISTERED".
     */
    private String status(ETASManager manager) throws Exception {
        Result r = new Result();
        manager.ifaaCheckStatus(r);
        return r.get5();
    }

    @Test
    public void registersVerifiesUpdatesTemplateAndDeregistersThroughTheServer() throws Exception {
        assertTrue(ETASManager.isSupportIFAA(app, FP));
        assertTrue(ETASManager.hasEnrolled(app));
        assertTrue(ETASManager.getSupportBIOTypes(app).contains(FP));
        assertNotNull(ETASManager.getIfaaAAID(app));
        ETASManager.startSystemEnrollManger(app, FP);
        // startSystemEnrollManger is expected to open the system fingerprint enrollment screen.
        assertEquals(Settings.ACTION_FINGERPRINT_ENROLL, shadowOf(app).getNextStartedActivity().getAction());
        ETASManager manager = new ETASManager(new IfaaBaseInfo(app, FP, "alice"), server.url());
        // The server keys its records by this application id together with the user name and the
        // auth type value.
        String appId = ETASManager.getApplicationID(app);
        // A new user has no registration at the server yet.
        assertEquals("STATUS_NOT_REGISTERED", status(manager));

        Result register = new Result();
        manager.ifaaRegister(register);
        // Registration finishes only after a matching finger has been read.
        touch(true);
        assertEquals("SUCCESS", register.get5());
        assertTrue(server.isRegistered(appId, "alice", FP.getValue()));
        assertEquals("STATUS_REGISTERED", status(manager));

        Result verify = new Result();
        manager.ifaaVerify(verify);
        touch(true);
        String verified = verify.get5();
        // A successful verification passes on the ticket the server issued most recently for this
        // user.
        assertEquals("SUCCESS:" + server.lastTicket(appId, "alice", FP.getValue()), verified);

        // Another template id at the server (as after re-enrolling fingers) fails verification.
        Result update = new Result();
        // Registers the template id "42" at the server, which then no longer matches the finger
        // the device reports.
        manager.ifaaTemplateUpdate(update, "42");
        touch(true);
        assertEquals("SUCCESS", update.get5());
        assertEquals("42", server.templateId(appId, "alice", FP.getValue()));
        Result stale = new Result();
        manager.ifaaVerify(stale);
        touch(true);
        // After the update the same finger is refused with WRONG_AUTHDATAINDEX.
        assertEquals("WRONG_AUTHDATAINDEX", stale.get5());
        assertEquals("设备指纹索引错误", AuthMessageHelper.getErrorMessage(FP, IFAAErrorCodeEnum.WRONG_AUTHDATAINDEX));

        Result deregister = new Result();
        manager.ifaaDeregister(deregister);
        // Deregistration needs no finger, so no touch() is made here.
        assertEquals("SUCCESS", deregister.get5());
        assertFalse(server.isRegistered(appId, "alice", FP.getValue()));
        assertEquals("STATUS_NOT_REGISTERED", status(manager));
    }

    @Test
    public void reportsWhyAnOperationFailed() throws Exception {
        // Through a caller-supplied IfaaClient.
        ETASManager manager = new ETASManager(new IfaaBaseInfo(app, FP, "bob"), new IfaaClient(server.url()));
        Result notRegistered = new Result();
        manager.ifaaVerify(notRegistered);
        // Verifying a user who never registered fails before any finger is asked for.
        assertEquals("STATUS_NOT_REGISTERED", notRegistered.get5());

        // Three non-matching fingers (the default auth number) fail the registration.
        Result wrongFinger = new Result();
        manager.ifaaRegister(wrongFinger);
        // getAuthNumber() failed reads use up the attempts; three of them by default.
        for (int i = 0; i < ETASManager.getAuthNumber(); i++) touch(false);
        assertEquals("STATUS_RESULT_AUTH_FAIL", wrongFinger.get5());
        assertEquals("指纹验证失败", AuthMessageHelper.getErrorMessage(FP, IFAAErrorCodeEnum.STATUS_RESULT_AUTH_FAIL));

        Result canceled = new Result();
        manager.ifaaRegister(canceled);
        touch(false);
        // After one failed read, cancelling ends the waiting register call with
        // STATUS_RESULT_CANCELED.
        manager.ifaaCancel();
        assertEquals("STATUS_RESULT_CANCELED", canceled.get5());

        Result register = new Result();
        manager.ifaaRegister(register);
        touch(true);
        assertEquals("SUCCESS", register.get5());
        Result again = new Result();
        manager.ifaaRegister(again);
        // Registering a user who is already registered reports STATUS_REGISTERED at once, without
        // asking for a finger.
        assertEquals("STATUS_REGISTERED", again.get5());

        // With the permission gone, verification stops with PERMISSION_DENIED.
        shadowOf(app).denyPermissions("android.permission.USE_FINGERPRINT");
        Result denied = new Result();
        manager.ifaaVerify(denied);
        assertEquals("PERMISSION_DENIED", denied.get5());

        sensor.setDefaultFingerprints(0);
        assertEquals("STATUS_NOT_ENROLLED", status(manager));
        assertFalse(ETASManager.hasEnrolled(app));
        // Restored so that the later checks fail only for the reason each one sets up.
        sensor.setDefaultFingerprints(1);

        // tearDown closes the server a second time after this test.
        server.close();
        Result offline = new Result();
        manager.ifaaVerify(offline);
        // With the server closed, verification reports a network error.
        assertEquals("STATUS_RESULT_NETWORK_ERROR", offline.get5());

        // Without a key store there is no device id: the status query reports a TEE error.
        for (Provider p : Security.getProviders()) {
            if (p.getName().startsWith("AndroidKeyStore")) Security.removeProvider(p.getName());
        }
        // This is also why tearDown installs the provider again.
        assertEquals("STATUS_RESULT_TEE_ERROR", status(manager));
        assertFalse(ETASManager.isSupportIFAA(app, FP));
    }

    @Test
    public void signsWithABiometricKeyAndChecksTheSignature() throws Exception {
        // The no-argument manager serves the signing calls, which need neither a server nor a
        // user.
        ETASManager manager = new ETASManager();
        // The init result is expected to carry data; only its presence is checked.
        EtasResult init = manager.sAuthInit(app, FP, "demo-app", "EC");
        assertEquals(IFAAErrorCodeEnum.SUCCESS, init.getCode());
        assertNotNull(init.getData());

        Result signed = new Result();
        // The payload is handed over as a hexadecimal string.
        manager.sAuth("48656C6C6F", signed);
        touch(true);
        // The signature is whatever follows the "SUCCESS:" prefix.
        String signature = signed.get5().substring("SUCCESS:".length());
        assertEquals(IFAAErrorCodeEnum.SUCCESS, manager.sAuthFinish(signature).getCode());
        String forged = (signature.charAt(10) == '0' ? "1" : "0");
        // Changing the single character at index 10 is enough for the signature check to reject
        // it.
        forged = signature.substring(0, 10) + forged + signature.substring(11);
        assertEquals(IFAAErrorCodeEnum.STATUS_RESULT_AUTH_FAIL, manager.sAuthFinish(forged).getCode());

        // Asking for key type "DSA" is refused with STATUS_NOT_SUPPORT.
        assertEquals(IFAAErrorCodeEnum.STATUS_NOT_SUPPORT, manager.sAuthInit(app, FP, "demo-app", "DSA").getCode());
        // No face authenticator exists here, so asking for one gives AUTHENTICATOR_NOT_FOUND.
        assertEquals(IFAAErrorCodeEnum.AUTHENTICATOR_NOT_FOUND,
                manager.sAuthInit(app, IFAAAuthTypeEnum.AUTHTYPE_FACE, "demo-app", "EC").getCode());
    }
}
