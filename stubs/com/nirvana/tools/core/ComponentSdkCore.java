// Stands in for the core of Alibaba's auth SDK (com.nirvana.tools.core, not served): the running
// application's context (screens ask before any PhoneNumberAuthHelper exists), else the one
// PhoneNumberAuthHelper.getInstance registered.
package com.nirvana.tools.core;

import android.content.Context;

public class ComponentSdkCore {

    private static Context applicationContext;

    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return applicationContext;
    }

    public static void register(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
