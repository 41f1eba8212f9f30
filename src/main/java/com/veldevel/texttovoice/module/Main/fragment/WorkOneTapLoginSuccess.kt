/*
 * Shows a login-success toast, hands the token to the fragment's userInfo, then closes the login
 * page. mPhoneNumberAuthHelper must be set, or the !! throws.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.module.login.bean.TokenBean

class WorkOneTapLoginSuccess(private val workFragment: WorkFragment) : (TokenBean) -> Unit {
    override fun invoke(it: TokenBean) {
        ToastUtils.show("登录成功")
        workFragment.userInfo(it)
        workFragment.mPhoneNumberAuthHelper!!.quitLoginPage()
    }
}
