/*
 * Passes the token to HomeFragment.userInfo, then closes the login page.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.login.bean.TokenBean

/**
 * 登陆回调
 */
internal class HomeLoginSuccess(private val fragment: HomeFragment) : (TokenBean) -> Unit {
    override fun invoke(token: TokenBean) {
        fragment.userInfo(token)
        // Throws if mPhoneNumberAuthHelper is null.
        fragment.mPhoneNumberAuthHelper!!.quitLoginPage()
    }
}
