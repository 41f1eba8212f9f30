package com.veldevel.texttovoice.module.Main.fragment

import android.util.Log

import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * 加速成功监听
 */
class AccelerateLoginPageListener : PreLoginResultListener {

    /**
     * Both success and failure only log the vendor under the OneLogin tag.
     */
    override fun onTokenSuccess(vendor: String) {
        Log.e("OneLogin", vendor)
    }


    override fun onTokenFailed(vendor: String, ret: String) {
        Log.e("OneLogin", vendor)
    }
}
