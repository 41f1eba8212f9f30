/*
 * Runs one permission request inside a fragment with no UI. onCreate queues the special
 * permissions, and next() opens a settings screen for each one still denied, one at a time. It
 * then launches a single runtime dialog for the remaining ungranted permissions. finish() sorts
 * every requested permission into granted and denied and calls the callback. Settings results come
 * back through mSettingsLauncher and wait in mSettingsClosed until onResume if the fragment is not
 * yet resumed. The fragment schedules its own removal before calling back.
 */
package com.selvenor.baselibrary.permissions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Headless fragment that runs one XXPermissions request: each special permission's settings
 * screen in turn, then one runtime dialog for the rest, then the callback.
 */
public final class PermissionFragment extends Fragment {

    /**
     * Registered as a field initializer, because the result API must be registered before the
     * fragment is created; the result is ignored and next() reads the grant state again.
     */
    private final ActivityResultLauncher<Intent> mSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> settingsClosed());
    /**
     * The dialog's result map is not read: finish re-checks each permission, and true tells it a
     * runtime dialog was shown.
     */
    private final ActivityResultLauncher<String[]> mRuntimeLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> finish(true));

    /**
     * Set only by request(); after the system recreates the fragment these stay null, which
     * onCreate checks through mCallback.
     */
    private List<String> mPermissions;
    private OnPermissionCallback mCallback;
    /**
     * Special permissions still to be visited on a settings screen, taken from the front by
     * next().
     */
    private final ArrayDeque<String> mSpecial = new ArrayDeque<>();
    /** A settings screen has closed while the activity was not yet back in front. */
    private boolean mSettingsClosed;

    static void request(FragmentManager manager, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        // The commit runs at once, so the fragment is attached before request returns; allowing
        // state loss lets it go ahead even after the host has saved its state.
        manager.beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // Recreated by the system without its request: nothing to report to.
            remove();
            return;
        }
        // Example: [SYSTEM_ALERT_WINDOW, CAMERA] queues only SYSTEM_ALERT_WINDOW; CAMERA waits for
        // the runtime step.
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission)) {
                mSpecial.add(permission);
            }
        }
        next();
    }

    /** Goes on once the activity is back in front, so the callback sees it resumed. */
    private void settingsClosed() {
        if (isResumed()) {
            next();
        } else {
            mSettingsClosed = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSettingsClosed) {
            mSettingsClosed = false;
            next();
        }
    }

    private void next() {
        // Each pass removes one permission. A granted one is skipped. The first one whose screen
        // opens returns, and settingsClosed later calls next() again for the rest of the queue.
        while (!mSpecial.isEmpty()) {
            String permission = mSpecial.poll();
            if (XXPermissions.isGranted(requireContext(), permission)) {
                continue;
            }
            // Any other special permission can only be all-files access, the one other permission
            // isSpecial reports.
            String action = Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                    ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    : Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
            try {
                // The package: URI opens the screen for this app.
                mSettingsLauncher.launch(new Intent(action, Uri.parse("package:" + requireContext().getPackageName())));
                return;
            } catch (ActivityNotFoundException e) {
                // No such settings screen: the permission stays denied.
            }
        }
        List<String> runtime = new ArrayList<>();
        // Example below Android 11: MANAGE_EXTERNAL_STORAGE is not special there, so it expands to
        // READ and WRITE storage; contains() keeps either from being asked twice when one is also
        // listed on its own.
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission)) {
                continue;
            }
            // Below Android 11 all-files access is the storage group.
            List<String> asked = Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Arrays.asList(Permission.Group.STORAGE) : Arrays.asList(permission);
            for (String p : asked) {
                if (!runtime.contains(p) && !XXPermissions.isGranted(requireContext(), p)) {
                    runtime.add(p);
                }
            }
        }
        // Nothing left to ask, so finish(false) reads no refusal as permanent.
        if (runtime.isEmpty()) {
            finish(false);
        } else {
            mRuntimeLauncher.launch(runtime.toArray(new String[0]));
        }
    }

    private void finish(boolean askedRuntime) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Set once any single denied permission passes the test below.
        boolean never = false;
        for (String permission : mPermissions) {
            if (XXPermissions.isGranted(requireContext(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // A runtime permission the system no longer explains after a refusal is denied
                // for good.
                never |= askedRuntime && !XXPermissions.isSpecial(permission)
                        && !Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !shouldShowRequestPermissionRationale(permission);
            }
        }
        // Kept in a local because the callback runs after remove(), which only schedules the
        // removal.
        OnPermissionCallback callback = mCallback;
        remove();
        // A partial grant calls both methods. Example: CAMERA granted and SYSTEM_ALERT_WINDOW
        // denied give onGranted([CAMERA], false), then onDenied([SYSTEM_ALERT_WINDOW], false),
        // since a special permission never sets never.
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private void remove() {
        // Allowing state loss lets removal go ahead after the activity has saved its state, as
        // when onCreate runs during recreation.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
