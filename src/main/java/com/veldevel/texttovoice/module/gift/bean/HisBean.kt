package com.veldevel.texttovoice.module.gift.bean

/**
 * One invited user: masked phone and the date the code was used.
 */
data class HisBean(
    var phone: String?,
    var date: String?
)
