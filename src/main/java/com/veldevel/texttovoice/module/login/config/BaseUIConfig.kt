package com.veldevel.texttovoice.module.login.config

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * 一键登录授权页的界面配置（type 0：全屏竖屏）。
 */
class BaseUIConfig private constructor(
    private val mActivity: Activity?,
    private val mAuthHelper: PhoneNumberAuthHelper?
) {

    /**
     * 拉起授权页前调用。Only the SDK's own page would be styled here; the phone-auth stand-in
     * shows no page, so there is nothing to set.
     */
    fun configAuthPage() {
    }

    companion object {
        fun init(type: Int, activity: Activity?, authHelper: PhoneNumberAuthHelper?): BaseUIConfig? {
            if (activity == null || authHelper == null) return null
            return BaseUIConfig(activity, authHelper)
        }
    }
}
