package com.veldevel.texttovoice.module.Main.fragment

internal object Observer3Error : (Int?, String?) -> Unit{
    /**
     * Both code and message are discarded; no toast is shown.
     */
    override fun invoke(p1:Int?,p2: String?) {

    }
}
