/*
 * A stateless failure callback shared by all users. It ignores the code and toasts the message.
 */
package com.veldevel.texttovoice.module.File.activity

import com.selvenor.baselibrary.utils.ToastUtils

object OssUploadFailedListener : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        ToastUtils.show(message)
    }
}
