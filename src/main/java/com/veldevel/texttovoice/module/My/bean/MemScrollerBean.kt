package com.veldevel.texttovoice.module.My.bean

/**
 * One line of the scrolling purchase notices.
 */
data class MemScrollerBean(
    var phone: String? = null,
    var content: String? = null,
    var time: String? = null
)
