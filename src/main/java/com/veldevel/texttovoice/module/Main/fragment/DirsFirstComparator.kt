/*
 * Orders directories before files. Comparing o2 to o1 makes isDir true sort first, and ties stay
 * equal.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.File.bean.FileBean

import java.util.Comparator

class DirsFirstComparator : Comparator<FileBean> {
    override fun compare(o1: FileBean, o2: FileBean): Int {
        return compareValues(o2.isDir, o1.isDir)
    }
}
