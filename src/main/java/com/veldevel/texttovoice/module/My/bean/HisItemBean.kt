package com.veldevel.texttovoice.module.My.bean

/**
 * One duration change: type "0" new-user gift, "1" time card, else a transcription of audio_name;
 * duration in seconds; duration_type "0" a gain, else a use.
 */
data class HisItemBean(
    var type: String?,
    var audio_name: String?,
    var duration: Int,
    var duration_type: String?
)
