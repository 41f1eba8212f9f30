package com.veldevel.texttovoice.module.File.activity

import com.veldevel.texttovoice.module.File.bean.FileBean

/**
 * Newest first.
 */
class NewestFirstComparator : Comparator<FileBean> {
    override fun compare(o1: FileBean, o2: FileBean): Int {
        return o2.lastModified.compareTo(o1.lastModified)
    }
}
