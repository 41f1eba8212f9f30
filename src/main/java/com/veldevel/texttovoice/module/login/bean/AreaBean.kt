package com.veldevel.texttovoice.module.login.bean

/**
 * One dialling area: code is the number shown after "+", country the key AreaCodeSelectView names.
 */
data class AreaBean(
    var code: String = "",
    var country: String = ""
)
