// Stands in for the device ROM's IFAA framework manager: answers from the device's declared
// biometric features.
package org.ifaa.android.manager;

import android.content.Context;
import android.content.pm.PackageManager;

public class IFAAManager {
    public static final int AUTH_TYPE_FINGERPRINT = 1;
    public static final int AUTH_TYPE_IRIS = 2;
    public static final int AUTH_TYPE_FACE = 4;

    /** Bit mask of the biometric types this device offers. */
    public int getSupportBIOTypes(Context context) {
        PackageManager pm = context.getPackageManager();
        int types = 0;
        if (pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) types |= AUTH_TYPE_FINGERPRINT;
        if (pm.hasSystemFeature(PackageManager.FEATURE_IRIS)) types |= AUTH_TYPE_IRIS;
        if (pm.hasSystemFeature(PackageManager.FEATURE_FACE)) types |= AUTH_TYPE_FACE;
        return types;
    }
}
