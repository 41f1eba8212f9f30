/*
 * Tests OneClickLoginManager and PhoneVerifyManager on a Robolectric device whose SIM number the
 * test sets, with IdentityServer answering auth requests. setUp resets the auth SDK's static
 * instance and grants phone permissions before each test. Calls records every callback both in a
 * list and in a queue: first() pumps the main looper until one arrives, and only() then waits
 * longer to make sure no second one follows. Clearing the SIM number is how the tests make the
 * terminal check fail.
 */
package tallario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.idsmanager.tallario.callback.DoraemonCallback;
import com.idsmanager.tallario.config.BaseUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sdkserver.IdentityServer;

@RunWith(RobolectricTestRunner.class)
public class TallarioTest {
    private static final String NUMBER = "13800138000";
    private IdentityServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = IdentityServer.shared();
        app = RuntimeEnvironment.getApplication();
        // The auth SDK keeps the first application it saw; each test has a new one.
        Field instance = PhoneNumberAuthHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS");
        setNumber(NUMBER);
    }

    private void setNumber(String number) {
        // Passing null models a device without a SIM number, which the tests use to make checks
        // fail.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    /** Every call it gets: "ok:" + result or "error:" + message. */
    private static final class Calls implements DoraemonCallback {
        /**
         * Both collections are thread-safe, so callbacks can be recorded from any thread while the
         * test thread reads them.
         */
        final List<String> all = new CopyOnWriteArrayList<>();
        /**
         * first() drains next, while all keeps every call for the count check in only().
         */
        final LinkedBlockingQueue<String> next = new LinkedBlockingQueue<>();

        @Override public void onSuccess(String result) { add("ok:" + result); }
        /**
         * A failure is recorded by its exception message, which the tests compare with the SDK's
         * error texts.
         */
        @Override public void onFailure(Exception e) { add("error:" + e.getMessage()); }

        private void add(String call) {
            all.add(call);
            next.add(call);
        }

        String first() throws InterruptedException {
            // Each of the 500 rounds idles 20 ms of looper time and polls for 20 ms, so it gives
            // up after at least 10 seconds of wall time.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                String call = next.poll(20, TimeUnit.MILLISECONDS);
                if (call != null) return call;
            }
            throw new AssertionError("no callback");
        }

        /** The only call, once things have settled. */
        String only() throws InterruptedException {
            String call = first();
            // The pause and an extra second of looper time give any late second callback time to
            // arrive.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // all.toString() is the failure message, so any extra callbacks show up in the report.
            assertEquals(all.toString(), 1, all.size());
            return call;
        }
    }

    private static final class PageConfig extends BaseUIConfig {
        /**
         * Holds the helper passed to configAuthPage, so the test can check that it is the
         * manager's own authHelper.
         */
        PhoneNumberAuthHelper configured;

        @Override
        public void configAuthPage(PhoneNumberAuthHelper authHelper) {
            configured = authHelper;
        }
    }

    @Test
    public void oneClickLoginSignsInTheDevicesNumberAtTheIdentityServer() throws Exception {
        OneClickLoginManager login = new OneClickLoginManager(app);
        login.setAuthSDKInfo("sdk-secret");
        Calls env = new Calls();
        // The environment check also answers through the callback. Only its first call is checked
        // here.
        login.checkEnvAndGetToken(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN, env);
        assertEquals("ok:终端支持认证", env.first());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageConfig page = new PageConfig();
        Calls calls = new Calls();
        login.startOneClickLogin(activity, server.authParam(), calls, page);
        // only() makes sure the login gives one callback, not a success followed by an error.
        String result = calls.only();
        assertTrue(result, result.startsWith("ok:"));
        // substring(3) drops the "ok:" prefix and leaves the user's JSON.
        JSONObject user = new JSONObject(result.substring(3));
        assertEquals(NUMBER, user.getString("phoneNumber"));
        // The idToken must be one that the identity server issued.
        assertTrue(server.issued(user.getString("idToken")));
        assertEquals(login.authHelper, page.configured);
        // The login page is closed before the same manager tries again.
        login.quitLoginPage();

        Calls unknownApp = new Calls();
        // An authParam the server never issued is refused.
        login.startOneClickLogin(activity, "not-issued", unknownApp, page);
        assertEquals("error:authParam无效", unknownApp.only());

        // No SIM number: the failed env check is the one answer (getLoginToken fails too).
        setNumber(null);
        Calls noSim = new Calls();
        login.startOneClickLogin(activity, server.authParam(), noSim, page);
        assertEquals("error:未检测到sim卡", noSim.only());
    }

    @Test
    public void verifiesThatANumberIsTheDevicesOwn() throws Exception {
        PhoneVerifyManager verifier = new PhoneVerifyManager(app);
        // Before the terminal check the request is refused, once, and no token is asked for.
        Calls early = new Calls();
        verifier.getVerifyToken(5000, server.authParam(), IdentityServer.encryptInfo(NUMBER), early);
        assertEquals("error:不支持终端认证", early.only());

        verifier.checkTerminalAuthSupport("sdk-secret");
        // The support check's result is applied through the main looper, and idle() runs it before
        // the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(verifier.terminalAuthSupported);

        Calls same = new Calls();
        verifier.getVerifyToken(5000, server.authParam(), IdentityServer.encryptInfo(NUMBER), same);
        // With the device's own number encrypted, the server answers PASS.
        assertEquals("PASS", new JSONObject(same.only().substring(3)).getString("verifyResult"));
        Calls other = new Calls();
        verifier.getVerifyToken(5000, server.authParam(), IdentityServer.encryptInfo("13900139000"), other);
        // A different number still arrives as a success callback, but its verifyResult is REJECT.
        assertEquals("REJECT", new JSONObject(other.only().substring(3)).getString("verifyResult"));

        setNumber(null);
        // With the SIM number cleared, a new check turns support off again, so the flag follows
        // the latest check.
        verifier.checkTerminalAuthSupport("sdk-secret");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(verifier.terminalAuthSupported);
    }
}
