package com.veldevel.texttovoice.module.File.bean

/**
 * A created transcription task.
 */
data class TaskBean(
    var task_id: String
)
