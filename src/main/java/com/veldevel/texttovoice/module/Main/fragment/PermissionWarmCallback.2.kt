package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.permissions.OnPermissionCallback
import com.veldevel.texttovoice.utils.DocumentTool

import java.io.File

class PermissionWarmCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // Acts only when every requested permission is granted; a partial grant skips the folder
        // check.
        if (all) {// 获取用户所有权限成功后调用的方法
            DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"),true)
        }
    }
}
