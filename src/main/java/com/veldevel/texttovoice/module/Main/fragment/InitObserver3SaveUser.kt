package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.module.login.bean.UserBean

/**
 * Stores the fetched user on the application instance, replacing any earlier value.
 */
object InitObserver3SaveUser : (UserBean) -> Unit {
    override fun invoke(it: UserBean) {
        MVVMApplication.instance.userInfo = it
    }
}
