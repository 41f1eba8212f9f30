/*
 * Drives XXPermissions.request against a Robolectric activity and records what reaches the
 * callback. It covers a runtime dialog result, two settings screens handled one after the other,
 * and a storage request that all-files access already covers. JUnit creates a fresh instance for
 * each test, so each one gets a new activity and empty lists.
 */
package com.selvenor.baselibrary.permissions

import android.app.Activity
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class XXPermissionsTest {

    private val read = Permission.READ_EXTERNAL_STORAGE
    private val write = Permission.WRITE_EXTERNAL_STORAGE
    /**
     * Each callback call is kept as its permission list paired with its flag: all for granted,
     * never for denied.
     */
    private val granted = mutableListOf<Pair<List<String>, Boolean>>()
    private val denied = mutableListOf<Pair<List<String>, Boolean>>()
    private val callback = object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            granted += permissions.toList() to all
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            denied += permissions.toList() to never
        }
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    init {
        // Environment.isExternalStorageManager() reads the first external storage folder, which
        // Robolectric leaves empty.
        ShadowEnvironment.addExternalDir("sdcard")
        // As on a device: all-files access follows the permission until the user sets it.
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
            "android:manage_external_storage", activity.applicationInfo.uid, activity.packageName,
            AppOpsManager.MODE_DEFAULT
        )
    }

    @Test
    fun runtimeDialogResultReachesTheCallback() {
        // The storage group expands to the read and write permissions, which are asked for in one
        // dialog.
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(callback)

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(read, write), request.requestedPermissions.toList())
        // Granting read in the shadow as well makes any later status check agree with the result
        // array below.
        shadowOf(activity.application).grantPermissions(read)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )

        // Only read was granted, so all is false.
        assertEquals(listOf(listOf(read) to false), granted)
        // Refused with no rationale left to show: only the app settings can grant it now.
        assertEquals(listOf(listOf(write) to true), denied)
    }

    @Test
    fun settingsScreensOpenInTurnThenTheCallbackGetsBoth() {
        XXPermissions.with(activity).permission(Permission.SYSTEM_ALERT_WINDOW)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE).request(callback)

        // Each special permission opens its own settings screen for a result, the overlay one
        // first, and the intent is addressed to this package.
        val overlay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        assertEquals("package:" + activity.packageName, overlay.intent.dataString)
        // The result code is CANCELED, yet overlay counts as granted because the test changes the
        // actual setting. Nothing is reported until the second screen returns.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)
        assertTrue(granted.isEmpty())

        val files = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, files.intent.action)
        // All-files access stays off, since its app op is at MODE_DEFAULT and the permission was
        // never granted, so it is reported as denied with never false.
        shadowOf(activity).receiveResult(files.intent, Activity.RESULT_CANCELED, null)

        assertEquals(listOf(listOf(Permission.SYSTEM_ALERT_WINDOW) to false), granted)
        assertEquals(listOf(listOf(Permission.MANAGE_EXTERNAL_STORAGE) to false), denied)
        assertTrue(XXPermissions.isGranted(activity, Permission.SYSTEM_ALERT_WINDOW))
        assertFalse(XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE))
    }

    @Test
    fun allFilesAccessCoversStorageSoNothingIsAsked() {
        // With MODE_DEFAULT set in init, granting the permission is enough for all-files access to
        // count as on.
        shadowOf(activity.application).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE)

        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(callback)

        // No dialog is shown at all, and the callback reports both storage permissions with all
        // true.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf(listOf(read, write) to true), granted)
        assertTrue(denied.isEmpty())
    }
}
