/*
 * On login success, passes the token to the fragment's userInfo and then closes the login page. If
 * mPhoneNumberAuthHelper is null, the !! throws.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.login.bean.TokenBean

class WorkLoginSuccess(private val workFragment: WorkFragment) : (TokenBean) -> Unit {
    override fun invoke(it: TokenBean) {
        workFragment.userInfo(it)
        workFragment.mPhoneNumberAuthHelper!!.quitLoginPage()
    }
}
