package com.veldevel.texttovoice.module.login.bean

/**
 * The signed-in user. vip_expiry_date is epoch milliseconds as text, null when never subscribed;
 * integral is the points total as text.
 */
data class UserBean(
    var phone: String?,
    var vip_expiry_date: String?,
    var integral: String?,
    var invitation_code: String
)
