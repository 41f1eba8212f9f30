package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.File.bean.FileBean

import kotlin.jvm.internal.Ref

/**
 * The path is read from the ref when save() runs, not at construction.
 */
internal class NewFolderRow(private val targetPath: Ref.ObjectRef<String>) {
    fun save() {
        FileBean().run {
            path = targetPath.element
            isDir = true
            save()
        }
    }

}
