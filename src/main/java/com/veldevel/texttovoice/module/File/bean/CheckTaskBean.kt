package com.veldevel.texttovoice.module.File.bean

/**
 * State of a transcription task: status "1" done (text holds "[start,end,person] text" lines),
 * "0" running, "-1" failed.
 */
data class CheckTaskBean(
    var status: String?,
    var text: String,
    var task_id: String
)
