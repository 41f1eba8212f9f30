package com.veldevel.texttovoice.module.gift.bean

/**
 * One points ledger entry: type (SIGN, INVITED, PAY ...), when, a note, and the signed amount.
 */
data class IntegralHisBean(
    var type: String,
    var create_date: String?,
    var notes: String,
    var value: Int
)
