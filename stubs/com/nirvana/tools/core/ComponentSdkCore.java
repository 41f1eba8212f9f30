// Stands in for the core of Alibaba's auth SDK (com.nirvana.tools.core, not served): keeps the
// application context. ComponentSdkCore.Init, a provider in the manifest, registers it at start-up
// (before any screen asks); PhoneNumberAuthHelper.getInstance registers it too.
package com.nirvana.tools.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ComponentSdkCore {

    private static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void register(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** Registers the application context when the app starts. */
    public static final class Init extends ContentProvider {

        @Override
        public boolean onCreate() {
            register(getContext());
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
