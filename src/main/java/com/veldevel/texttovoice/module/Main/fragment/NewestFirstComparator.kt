/*
 * Sorts file entries by lastModified in descending order, so the newest comes first, by comparing
 * o2 to o1.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.File.bean.FileBean

import java.util.Comparator

class NewestFirstComparator : Comparator<FileBean> {
    override fun compare(o1: FileBean, o2: FileBean): Int {
        return o2.lastModified.compareTo(o1.lastModified)
    }
}
