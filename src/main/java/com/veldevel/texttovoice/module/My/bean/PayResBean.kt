package com.veldevel.texttovoice.module.My.bean

/**
 * Result of a paid order; nothing reads its fields beyond arriving.
 */
data class PayResBean(
    var out_trade_no: String?
)
