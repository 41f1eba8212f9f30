package com.veldevel.texttovoice.module.File.bean

import org.litepal.crud.LitePalSupport

/**
 * A speaker of a task and the name shown for it.
 */
class TextPersonBean : LitePalSupport() {
    var task_id: String? = null
    var person_num: String = ""
    var person_name: String = ""
}
