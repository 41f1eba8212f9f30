package com.veldevel.texttovoice.module.File.activity

import com.veldevel.texttovoice.module.File.bean.FileBean

/**
 * Folders first.
 */
class FoldersFirstComparator : Comparator<FileBean> {
    override fun compare(o1: FileBean, o2: FileBean): Int {
        return compareValues(o2.isDir, o1.isDir)
    }
}
