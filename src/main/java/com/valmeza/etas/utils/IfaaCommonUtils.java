/*
 * Helpers used by IfaaTask: the application id sent with each server message, and the blocking
 * user check. The check maps the authenticator's result onto the SDK error codes. verifyUser
 * checks the fingerprint permission and enrollment first, so authenticate is called only when both
 * hold.
 */
package com.valmeza.etas.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;

import com.valmeza.etas.ETASManager;
import com.valmeza.etas.IfaaCommon.IFAAErrorCodeEnum;
import com.zenletra.sdk.auth.IAuthenticator;
import com.zenletra.sdk.util.HexUtils;

import java.security.MessageDigest;

public class IfaaCommonUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The package name, joined by '#' to the SHA-256 of the signing certificate when there is one.
     */
    public static String getApplicationID(Context context) {
        String packageName = getPackageName(context);
        try {
            // GET_SIGNATURES fills info.signatures. Only the first certificate is hashed, so a
            // package a.b gives "a.b#" followed by the hex form of the 32-byte SHA-256 digest.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                return packageName + "#" + HexUtils.byteArrayToHexString(
                        MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray()));
            }
        } catch (Exception e) {
            // Any failure, such as an unknown package or a missing digest algorithm, falls through
            // to the bare package name, so a partial hash is never returned.
            MyLog.error("getApplicationID error: " + e.getMessage());
        }
        return packageName;
    }

    public static boolean checkPermission(Context context, String permission) {
        // Checks against this process's own pid and uid, so the answer is for the app itself.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Has the user verify on the authenticator (blocking); SUCCESS or why not.
     */
    public static IFAAErrorCodeEnum verifyUser(Context context, IAuthenticator authenticator) {
        // Only the fingerprint permission is checked, whatever kind of authenticator is passed.
        if (!checkPermission(context, "android.permission.USE_FINGERPRINT")) {
            return IFAAErrorCodeEnum.PERMISSION_DENIED;
        }
        if (!authenticator.hasEnrolled()) {
            return IFAAErrorCodeEnum.STATUS_NOT_ENROLLED;
        }
        // ETASManager.getAuthNumber() is passed straight to authenticate. Any result other than
        // the four listed maps to STATUS_RESULT_TEE_ERROR.
        switch (authenticator.authenticate(ETASManager.getAuthNumber())) {
            case IAuthenticator.RESULT_SUCCESS:
                return IFAAErrorCodeEnum.SUCCESS;
            case IAuthenticator.RESULT_FAILED:
                return IFAAErrorCodeEnum.STATUS_RESULT_AUTH_FAIL;
            case IAuthenticator.RESULT_CANCELED:
                return IFAAErrorCodeEnum.STATUS_RESULT_CANCELED;
            case IAuthenticator.RESULT_BLOCKED:
                return IFAAErrorCodeEnum.STATUS_RESULT_SYSTEM_BLOCK;
            default:
                return IFAAErrorCodeEnum.STATUS_RESULT_TEE_ERROR;
        }
    }
}
