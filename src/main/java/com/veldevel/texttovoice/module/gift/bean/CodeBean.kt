package com.veldevel.texttovoice.module.gift.bean

/**
 * Reward of an entered invitation code: value units of membership (unit DAY, WEEK, MONTH ...).
 */
data class CodeBean(
    var value: Int?,
    var unit: String?
)
