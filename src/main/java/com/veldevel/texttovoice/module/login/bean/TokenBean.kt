package com.veldevel.texttovoice.module.login.bean

/**
 * Login result: the token sent back as "Authorization: Bearer <token>".
 */
data class TokenBean(
    var token: String
)
