/*
 * One-tap login callback: shows a success toast, passes the token to HomeFragment.userInfo, then
 * closes the login page.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.module.login.bean.TokenBean

/**
 * 一键登录成功
 */
internal class HomeOneTapLoginSuccess(private val fragment: HomeFragment) : (TokenBean) -> Unit {
    override fun invoke(token: TokenBean) {
        ToastUtils.show("登录成功")
        fragment.userInfo(token)
        // Throws if mPhoneNumberAuthHelper is still null.
        fragment.mPhoneNumberAuthHelper!!.quitLoginPage()
    }
}
