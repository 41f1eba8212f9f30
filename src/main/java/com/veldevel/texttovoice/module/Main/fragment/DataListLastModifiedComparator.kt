package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.File.bean.FileBean

import java.util.Comparator

/**
 * Newest first: comparing o2 to o1 reverses the natural lastModified order.
 */
class DataListLastModifiedComparator : Comparator<FileBean> {
    override fun compare(o1: FileBean, o2: FileBean): Int {
        return o2.lastModified.compareTo(o1.lastModified)

    }
}
