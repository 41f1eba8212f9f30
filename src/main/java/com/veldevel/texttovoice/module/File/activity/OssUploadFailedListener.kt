package com.veldevel.texttovoice.module.File.activity

import com.selvenor.baselibrary.utils.ToastUtils

object OssUploadFailedListener : (Int?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) {
        ToastUtils.show(p2)
    }
}
