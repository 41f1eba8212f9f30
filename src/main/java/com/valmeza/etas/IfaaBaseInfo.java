/*
 * Bundles the context, authentication type and user ID for an operation, and resolves the matching
 * IAuthenticator once at construction. The authenticator comes from AuthenticatorManager.create
 * using the type's numeric value and the app's package name. It stays null if context or type is
 * missing, or if create returns null. check() reports whether all of these are present, and the
 * URL alone stays mutable through setUrl.
 */
package com.valmeza.etas;

import android.content.Context;

import com.valmeza.etas.utils.IfaaCommonUtils;
import com.valmeza.etas.utils.MyLog;
import com.zenletra.sdk.api.AuthenticatorManager;
import com.zenletra.sdk.auth.IAuthenticator;
import com.zenletra.sdk.util.CommonUtils;

/**
 * Who is authenticating, with what, on this device, and (standard route) the server URL.
 */
public class IfaaBaseInfo {
    /**
     * Each value is a distinct single bit. FINGERPRINT is bit 0 and FACE is bit 2, GESTURE is bit
     * 30, and PIN is Integer.MIN_VALUE, bit 31, so PIN's int value is negative.
     */
    public enum IFAAAuthTypeEnum {
        AUTHTYPE_FINGERPRINT(1),
        AUTHTYPE_IRIS(2),
        AUTHTYPE_FACE(4),
        AUTHTYPE_HARDWARE_IC(16),
        AUTHTYPE_GESTURE(0x40000000),
        AUTHTYPE_PIN(Integer.MIN_VALUE);

        private final int value;

        IFAAAuthTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Context context;
    private final IFAAAuthTypeEnum authType;
    private final String userId;
    private final IAuthenticator authenticator;
    /**
     * The URL is not set in the constructor and is null until setUrl is called; check() never
     * looks at it.
     */
    private String url;

    public IfaaBaseInfo(Context context, IFAAAuthTypeEnum authType, String userId) {
        this.context = context;
        this.authType = authType;
        this.userId = userId;
        // The null guard keeps create from being called with a missing argument. check() reports
        // that case later instead of the constructor failing.
        this.authenticator = context == null || authType == null ? null
                : AuthenticatorManager.create(context, authType.getValue(), IfaaCommonUtils.getPackageName(context));
    }

    /**
     * True when everything an operation needs is there; otherwise logs what is missing.
     */
    public boolean check() {
        // A blank userId fails here even though the constructor accepted it.
        if (context == null || authType == null || CommonUtils.isBlank(userId)) {
            MyLog.error("IfaaBaseInfo: context, authType and userId are required");
            return false;
        }
        // This is reached only when every input is present, so a null here means create supplied
        // no authenticator for this type.
        if (authenticator == null) {
            MyLog.error("IfaaBaseInfo: no authenticator for " + authType);
            return false;
        }
        return true;
    }

    public Context getContext() {
        return context;
    }

    public IFAAAuthTypeEnum getAuthType() {
        return authType;
    }

    public String getUserId() {
        return userId;
    }

    public IAuthenticator getAuthenticator() {
        return authenticator;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
