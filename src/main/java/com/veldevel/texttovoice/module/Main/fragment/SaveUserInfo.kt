/*
 * Stores the fetched user as the app-wide user info on the application instance, replacing any
 * earlier value.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.module.login.bean.UserBean

/**
 * 获取用户信息回调
 */
internal object SaveUserInfo : (UserBean) -> Unit {
    override fun invoke(userBean: UserBean) {
        MVVMApplication.instance.userInfo = userBean
    }
}
