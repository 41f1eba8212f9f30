/*
 * Receives the gateway SDK's pre-login result and only logs the vendor, on success and on failure
 * alike.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.util.Log

import com.mobile.auth.gatewayauth.PreLoginResultListener

internal class AccelerateLoginPageListener : PreLoginResultListener {
    override fun onTokenSuccess(vendor: String) {
        Log.e("OneLogin", vendor)
    }

    override fun onTokenFailed(vendor: String, ret: String) {
        // The failure code in ret is not logged.
        Log.e("OneLogin", vendor)
    }
}
