package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.permissions.OnPermissionCallback
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.utils.DocumentTool

import java.io.File

/**
 * Storage permission result. With a HomeFragment it goes on to the conversion; without one
 * (WorkFragment) it makes the app's folder.
 */
class PermissionWarmCallback(private val fragment: HomeFragment? = null) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // With a partial grant, nothing happens and no message is shown.
        if (all) {// 获取用户所有权限成功后调用的方法
            if (fragment == null) {
                DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
            } else if (fragment.checkCondition()) {
                // Conversion starts only when checkCondition also passes.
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
