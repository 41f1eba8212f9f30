package com.veldevel.texttovoice.module.File.bean

import org.litepal.crud.LitePalSupport

/**
 * A saved transcript, one row per task.
 */
class TextBean : LitePalSupport() {
    var task_id: String? = null
}
