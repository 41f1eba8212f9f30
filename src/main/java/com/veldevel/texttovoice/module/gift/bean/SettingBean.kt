package com.veldevel.texttovoice.module.gift.bean

/**
 * System switch: state 0 hides the rewards line on the My screen.
 */
data class SettingBean(
    var state: Int
)
