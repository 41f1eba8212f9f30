package com.veldevel.texttovoice.module.File.bean

/**
 * A speech recognition engine model: type (e.g. 16k_zh), a description and an icon URL.
 */
data class LanguageBean(
    var type: String,
    var details: String?,
    var icon: String?
)
