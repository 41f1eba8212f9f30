package com.veldevel.texttovoice.module.File.activity

import com.selvenor.baselibrary.permissions.OnPermissionCallback
import com.veldevel.texttovoice.utils.DocumentTool
import java.io.File

/**
 * Makes the app's folder once every storage permission is granted. Also serves the "去开启"
 * re-request of all-files access; a grant makes the app's folder.
 */
class StoragePermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
        }
    }
}
