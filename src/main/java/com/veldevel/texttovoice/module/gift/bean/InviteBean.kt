package com.veldevel.texttovoice.module.gift.bean

/**
 * Invitation summary: people invited, VIP days earned, and who.
 */
data class InviteBean(
    var people_count: Int?,
    var vip_days: Int?,
    var list: List<HisBean>
)
