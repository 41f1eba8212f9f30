package com.selvenor.baselibrary.permissions;

import java.util.List;

/**
 * Result of an XXPermissions request.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       whether the user denied for good, so only the app settings can grant
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
