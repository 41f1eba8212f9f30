package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.permissions.OnPermissionCallback
import com.selvenor.baselibrary.utils.ToastUtils

class PermissionWarmCallback(private val fragment: HomeFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // With a partial grant, nothing happens and no message is shown.
        if (all) {
            // Conversion starts only when checkCondition also passes.
            if (fragment.checkCondition()) {
                fragment.toConvertToFile()
            }
        }
    }

    override fun onDenied(permissions: List<String?>?, never: Boolean) {
        super.onDenied(permissions, never)
        // never means permanent denial, so the user must grant it in system settings.
        if (never) {
            ToastUtils.show("被永久拒绝授权，请手动授予存储权限")
        } else {
            ToastUtils.show("获取存储权限失败")
        }
    }
}
