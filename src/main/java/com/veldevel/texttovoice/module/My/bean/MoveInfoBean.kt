package com.veldevel.texttovoice.module.My.bean

/**
 * Migration notice; html is the message text.
 */
data class MoveInfoBean(
    var html: String?
)
