// Stands in for the device ROM's IFAA framework entry point.
package org.ifaa.android.manager;

import android.content.Context;

public class IFAAManagerFactory {
    public static IFAAManager getIFAAManager(Context context, int authType) {
        return new IFAAManager();
    }
}
