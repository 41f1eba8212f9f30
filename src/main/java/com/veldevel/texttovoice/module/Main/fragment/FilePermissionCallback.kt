/*
 * Handles the storage permission result: a grant checks the app folder path through DocumentTool,
 * and a denial shows a toast.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.permissions.OnPermissionCallback
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.utils.DocumentTool

import java.io.File

internal class FilePermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // The all flag is not read, so this also runs on a partial grant.
        val file = File("/storage/emulated/0/ttsToolFile")
        DocumentTool.checkFilePath(file, true)
    }

    override fun onDenied(permissions: List<String?>?, never: Boolean) {
        // A permanent denial gets its own message.
        if (never) {
            ToastUtils.show("被永久拒绝授权，请手动授予存储权限")
        } else {
            ToastUtils.show("获取存储权限失败")
        }
    }
}
