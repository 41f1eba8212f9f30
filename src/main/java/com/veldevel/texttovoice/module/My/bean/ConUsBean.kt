package com.veldevel.texttovoice.module.My.bean

/**
 * Contact details shown on the contact screen.
 */
data class ConUsBean(
    var wx_portrait_url: String?,
    var wx_qrcode_url: String?,
    var wx_name: String?,
    var service_time: String?,
    var wx_msg: String?
)
