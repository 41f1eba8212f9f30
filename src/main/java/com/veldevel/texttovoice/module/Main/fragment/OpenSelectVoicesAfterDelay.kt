/*
 * Suspends for half a second, then opens SelectVoicesActivity from the fragment's context, so it
 * must be called from a coroutine.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.utils.IntentUtils
import com.veldevel.texttovoice.module.home.activity.SelectVoicesActivity

import kotlinx.coroutines.delay

suspend fun openSelectVoicesAfterDelay(fragment: HomeFragment) {
    delay(500)
    IntentUtils.startActivity(
        fragment.context,
        SelectVoicesActivity::class.java
    )
}
