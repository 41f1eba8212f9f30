/*
 * Error callback that shows the message as a toast and ignores the code.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.utils.ToastUtils

internal object ToastErrorMessage : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        ToastUtils.show(message)
    }
}
