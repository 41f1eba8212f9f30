package com.veldevel.texttovoice.module.My.bean

/**
 * One day of the duration history.
 */
data class TimeHisBean(
    var date: String?,
    var list: List<HisItemBean>?
)
