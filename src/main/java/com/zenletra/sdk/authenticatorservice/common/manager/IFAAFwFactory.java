package com.zenletra.sdk.authenticatorservice.common.manager;

import android.content.Context;

import com.zenletra.sdk.auth.AuthenticatorLOG;

import org.ifaa.android.manager.IFAAManager;
import org.ifaa.android.manager.IFAAManagerFactory;

public class IFAAFwFactory {
    /**
     * The ROM's IFAA framework manager, or null where the ROM has no IFAA framework.
     */
    public static IFAAManager getIFAAManager(Context context) {
        try {
            return IFAAManagerFactory.getIFAAManager(context, IFAAManager.AUTH_TYPE_FINGERPRINT);
        } catch (Throwable t) {
            AuthenticatorLOG.error("IFAA framework not available: " + t);
            return null;
        }
    }
}
