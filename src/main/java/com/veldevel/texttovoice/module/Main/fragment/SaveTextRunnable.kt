/*
 * Parses transcription text line by line. Each line with a bracketed header of at least two fields
 * is stored as a paragraph record plus a speaker record, all tagged with the task id, and one
 * TextBean carrying just that task id is stored at the end. Lines that do not fit this form are
 * dropped without notice.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.module.File.bean.TextBean
import com.veldevel.texttovoice.module.File.bean.TextParagraphBean
import com.veldevel.texttovoice.module.File.bean.TextPersonBean

/**
 * 当前类注释:把转写文本按段落和说话人存入数据库
 */
class SaveTextRunnable(private val taskId: String, private val toText: String) : Runnable {

    override fun run() {
        val textBean = TextBean()
        textBean.task_id = taskId
        val split = toText.split("\n")
        val textParagraphBeans = mutableListOf<TextParagraphBean>()
        if (split.isNotEmpty()) {
            split.forEach {
                val textParagraphBean = TextParagraphBean()
                textParagraphBean.task_id = taskId
                val textPersonBean = TextPersonBean()
                textPersonBean.task_id = taskId
                // 每行形如 "[开始,结束,说话人] 内容"
                val content = it.split("] ")
                if (content.size > 1) {
                    val time = content[0]
                    val conText = content[1]
                    // Drops the first character, expected to be the opening bracket, so
                    // "[0,1500,1" becomes "0,1500,1".
                    val substring = time.substring(1, time.length)
                    val fields = substring.split(",")
                    if (fields.size == 3) {
                        // When a speaker field is present, all whitespace is stripped, so "你好 世界"
                        // becomes "你好世界". Lines with two fields keep their spacing.
                        textParagraphBean.content = conText.replace("\\s".toRegex(), "")
                    } else {
                        textParagraphBean.content = conText
                    }
                    // With fewer than two fields there is no start and end time, and the line is
                    // not saved.
                    if (fields.isNotEmpty() && fields.size > 1) {
                        val startTime = fields[0]
                        val endTime = fields[1]
                        if (fields.size == 3) {
                            val personNum = fields[2]
                            // The third field must be an integer string, or toInt throws. Speaker
                            // names count from one, so field "1" gives 说话人2.
                            val personName = "说话人${personNum.toInt() + 1}"
                            textParagraphBean.startTime = startTime
                            textParagraphBean.endTime = endTime
                            textParagraphBean.person_num = personNum
                            textPersonBean.person_num = personNum
                            textPersonBean.person_name = personName
                        } else {
                            // Without a speaker field, the line is attributed to speaker 0, named
                            // 说话人1.
                            val personNum = "0"
                            val personName = "说话人${personNum.toInt() + 1}"
                            textParagraphBean.startTime = startTime
                            textParagraphBean.endTime = endTime
                            textParagraphBean.person_num = personNum
                            textPersonBean.person_num = personNum
                            textPersonBean.person_name = personName
                        }
                        // A person record is saved for every parsed line, with no lookup for an
                        // existing record with the same number.
                        textPersonBean.save()
                        textParagraphBean.save()
                        textParagraphBeans.add(textParagraphBean)
                    }
                }
            }
            // Saved even when no line parsed, for example with empty input, which splits into a
            // single empty line.
            textBean.save()
        }
    }

}
