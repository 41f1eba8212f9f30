package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.utils.ToastUtils

/**
 * Shows only the message p2; the code p1 is not used.
 */
object InitObserver5ErrorToast : (Int?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) {
        ToastUtils.show(p2)
    }
}
