package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.File.bean.FileBean

/**
 * Stores targetPath as a folder's FileBean row.
 */
internal class NewFolderRow(private val targetPath: String) {
    fun save() {
        FileBean().run {
            path = targetPath
            isDir = true
            save()
        }
    }

}
