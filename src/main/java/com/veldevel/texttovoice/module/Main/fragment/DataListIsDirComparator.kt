package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.File.bean.FileBean

import java.util.Comparator

/**
 * Directories before files, because o2 is compared to o1 here.
 */
class DataListIsDirComparator : Comparator<FileBean> {
        override fun compare(o1: FileBean, o2: FileBean): Int {
            return compareValues(o2.isDir, o1.isDir)
        }
    }
