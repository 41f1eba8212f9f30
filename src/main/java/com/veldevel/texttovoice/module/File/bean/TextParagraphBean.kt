package com.veldevel.texttovoice.module.File.bean

import org.litepal.crud.LitePalSupport

/**
 * One transcript line: times as H:M:S.mmm, the speaker number and the text.
 */
class TextParagraphBean : LitePalSupport() {
    var task_id: String? = null
    var content: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var person_num: String = ""
}
