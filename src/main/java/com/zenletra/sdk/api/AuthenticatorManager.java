/*
 * Offers fingerprint authentication behind the IAuthenticator interface. create returns an
 * authenticator only for type 1 on API 23 and later when a FingerprintManager exists, and the
 * other entry points build on it. authenticate blocks its caller until the sensor session ends,
 * while cancel reaches the newest session through static fields that every instance shares.
 * getDeviceId derives a device identifier from a keystore key pair and creates the pair on first
 * use, which is what aidlInit relies on.
 */
package com.zenletra.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.Settings;

import com.zenletra.sdk.auth.AuthInfo;
import com.zenletra.sdk.auth.AuthenticatorLOG;
import com.zenletra.sdk.auth.IAuthenticator;
import com.zenletra.sdk.authenticatorservice.compat.manager.EtasKeystore;
import com.zenletra.sdk.util.HexUtils;

import java.security.MessageDigest;
import java.security.PublicKey;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class AuthenticatorManager {
    private static final int AUTH_TYPE_FINGERPRINT = 1;

    /**
     * The authenticator for authType, or null where this device has none of that type.
     */
    public static IAuthenticator create(Context context, int authType, String packageName) {
        // getSystemService(Class) and FingerprintManager need API 23, so older devices and every
        // other type get null.
        if (authType != AUTH_TYPE_FINGERPRINT || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AuthenticatorLOG.debug("no authenticator of type " + authType + " for " + packageName);
            return null;
        }
        FingerprintManager fm = context.getSystemService(FingerprintManager.class);
        return fm == null ? null : new FingerprintAuthenticator(context, fm);
    }

    public static boolean isSupportIFAA(Context context, int authType) {
        IAuthenticator authenticator = create(context, authType, context.getPackageName());
        // Needs an authenticator, detected sensor hardware and the keystore's support; enrolled
        // fingerprints are not checked here.
        return authenticator != null
                && context.getSystemService(FingerprintManager.class).isHardwareDetected()
                && EtasKeystore.isSupport();
    }

    /**
     * Readies the authenticator service: makes the device signature key if it is missing.
     */
    public static void aidlInit(Context context) {
        IAuthenticator authenticator = create(context, AUTH_TYPE_FINGERPRINT, context.getPackageName());
        if (authenticator != null) {
            // The identifier is discarded; the call is made for its side effect of generating the
            // key pair.
            authenticator.getDeviceId();
        }
    }

    private static class FingerprintAuthenticator implements IAuthenticator {
        private final Context context;
        private final FingerprintManager fingerprintManager;
        /**
         * Static, so cancel() on any instance ends whichever authenticate call started last.
         */
        private static volatile CancellationSignal sCancel;
        private static volatile Runnable sCancelWait;

        FingerprintAuthenticator(Context context, FingerprintManager fingerprintManager) {
            this.context = context;
            this.fingerprintManager = fingerprintManager;
        }

        /**
         * Blocks until success, maxFailures failed touches, an error or cancel(). With a null
         * handler the callbacks arrive on the main looper, so this must run on another thread.
         * E.g. maxFailures 3 ends with RESULT_FAILED on the third mismatch, while a value of 1 or
         * less ends on the first.
         */
        @Override
        public int authenticate(final int maxFailures) {
            final AtomicInteger result = new AtomicInteger(-1);
            final AtomicInteger failures = new AtomicInteger();
            final CountDownLatch done = new CountDownLatch(1);
            final CancellationSignal cancel = new CancellationSignal();
            final FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult r) {
                    finish(RESULT_SUCCESS);
                }

                @Override
                public void onAuthenticationFailed() {
                    if (failures.incrementAndGet() >= maxFailures) {
                        finish(RESULT_FAILED);
                    }
                }

                @Override
                public void onAuthenticationError(int code, CharSequence msg) {
                    AuthenticatorLOG.error("fingerprint error " + code + ": " + msg);
                    if (code == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                            || code == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                        finish(RESULT_CANCELED);
                    } else if (code == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                            || code == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                        finish(RESULT_BLOCKED);
                    } else {
                        finish(RESULT_ERROR);
                    }
                }

                // The first outcome ends the sensor session.
                private void finish(int value) {
                    // The first outcome wins. Cancelling the signal can then make the sensor
                    // report a cancel error, which this check ignores.
                    if (result.compareAndSet(-1, value)) {
                        cancel.cancel();
                        done.countDown();
                    }
                }
            };
            sCancel = cancel;
            // Lets cancel() release the waiting thread even if the sensor never delivers its
            // cancel error.
            sCancelWait = new Runnable() {
                @Override
                public void run() {
                    if (result.compareAndSet(-1, RESULT_CANCELED)) {
                        done.countDown();
                    }
                }
            };
            fingerprintManager.authenticate(null, cancel, 0, callback, null);
            try {
                // An interrupt stops the sensor, restores the thread's interrupt flag and reports
                // a cancel.
                done.await();
            } catch (InterruptedException e) {
                cancel.cancel();
                Thread.currentThread().interrupt();
                return RESULT_CANCELED;
            }
            return result.get();
        }

        @Override
        public void cancel() {
            CancellationSignal cancel = sCancel;
            Runnable wait = sCancelWait;
            if (cancel != null) {
                cancel.cancel();
            }
            if (wait != null) {
                wait.run();
            }
        }

        @Override
        public void startSystemEnrollManger() {
            // Android 9 and later open fingerprint enrolment directly, older versions the security
            // settings; NEW_TASK allows starting from a context that is not an activity.
            Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? Settings.ACTION_FINGERPRINT_ENROLL : Settings.ACTION_SECURITY_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        public boolean hasEnrolled() {
            return fingerprintManager.hasEnrolledFingerprints();
        }

        @Override
        public AuthInfo getAuthInfo() {
            return new AuthInfo(Build.MANUFACTURER + "#" + Build.MODEL);
        }

        @Override
        public String getDeviceId() {
            // Returns the hex of the SHA-256 digest of the encoded public key, so it stays the
            // same while the key entry exists; it returns null if creating or reading the key
            // fails.
            String alias = EtasKeystore.RegisterKeyAlias.IFAA_DEVICE_SIGNATURE_KEY;
            try {
                if (!EtasKeystore.isKeyEntry(alias)) {
                    EtasKeystore.genEcKeyPair(alias);
                }
                PublicKey key = EtasKeystore.getPublicKey(alias);
                return HexUtils.byteArrayToHexString(
                        MessageDigest.getInstance("SHA-256").digest(key.getEncoded()));
            } catch (Exception e) {
                AuthenticatorLOG.error(e);
                return null;
            }
        }
    }
}
