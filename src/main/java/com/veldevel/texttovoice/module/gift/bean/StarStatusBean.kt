package com.veldevel.texttovoice.module.gift.bean

/**
 * Five-star review reward (value units of type, e.g. 1 DAY of VIP) and its state ("0" not claimed,
 * "1" claimed).
 */
data class StarStatusBean(
    var type: String?,
    var unit: String?,
    var value: Int?,
    var state: String?
)
