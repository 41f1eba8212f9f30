/*
 * Wraps the fragment's dismissProgress call as a no-argument function for use as a callback.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.base.BaseFragment

class DismissProgress(private val fragment: BaseFragment<*, *>) : () -> Unit {
    override fun invoke() {
        fragment.dismissProgress()
    }
}
