package com.veldevel.texttovoice.module.My.bean

/**
 * A created WeChat order: prepay_id goes to the pay request, out_trade_no is asked for its result.
 */
data class OrderBean(
    var prepay_id: String?,
    var out_trade_no: String?
)
