package com.veldevel.texttovoice.module.gift.bean

/**
 * Sign-in record: days in a row, state 1 when today is signed, and this week's seven days.
 */
data class SignBean(
    var count: Int?,
    var state: Int,
    var weeks: List<Week>?
) {
    /**
     * One day of the week: points it gives, state "1" when signed.
     */
    data class Week(
        var integral: String?,
        var state: String?
    )
}
