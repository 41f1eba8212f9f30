package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.utils.ToastUtils

internal object Observer4Error : (Int?, String?) -> Unit{
    /**
     * p1 is ignored; p2 is shown as the toast text.
     */
    override fun invoke(p1:Int?,p2: String?) {
        ToastUtils.show(p2)
    }
}
