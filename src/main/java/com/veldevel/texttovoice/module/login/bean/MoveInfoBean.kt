package com.veldevel.texttovoice.module.login.bean

/**
 * Migration notice; html is the message text.
 */
data class MoveInfoBean(
    var html: String?
)
