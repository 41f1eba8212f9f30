/*
 * Binds transcript paragraphs, each with an optional speaker badge and name, an optional start
 * time and editable text. Every bind reads the shared fileInfo on MVVMApplication for the edit,
 * show-speaker and show-time flags and for task_id. Those settings therefore apply to all rows,
 * and a change needs a refresh before it shows. Speaker names come from the TextPersonBean records
 * of that task, matched on person_num, and person_num also picks the badge's background state
 * through setBackColor.
 */
package com.veldevel.texttovoice.module.File.adapter

import android.view.View
import android.widget.TextView

import com.selvenor.baselibrary.widget.shapeView.view.ShapeEditText
import com.selvenor.baselibrary.widget.shapeView.view.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.module.File.bean.TextParagraphBean
import com.veldevel.texttovoice.module.File.bean.TextPersonBean

import org.litepal.LitePal

class TextListAdapter(items: MutableList<TextParagraphBean>) :
    BaseQuickAdapter<TextParagraphBean, BaseViewHolder>(R.layout.item_audio_text, items) {
    override fun convert(holder: BaseViewHolder, item: TextParagraphBean) {
        // fileInfo must be set before the list binds, because a null value throws here.
        var fileInfo = MVVMApplication.instance.fileInfo!!
        val person_view = holder.getViewOrNull<View>(R.id.item_person_view)
        val item_num = holder.getViewOrNull<ShapeTextView>(R.id.item_num)
        val item_person_name = holder.getViewOrNull<ShapeTextView>(R.id.item_person_name)
        val item_time_view = holder.getViewOrNull<TextView>(R.id.item_time_view)
        val item_text_view = holder.getViewOrNull<ShapeEditText>(R.id.item_text_view)

        if (fileInfo.isEdit) {
            item_text_view?.isEnabled = true
            item_person_name?.isEnabled = true
        } else {
            item_text_view?.isEnabled = false
            item_person_name?.isEnabled = false
        }

        if (fileInfo.isShowPerson) {
            person_view?.visibility = View.VISIBLE
        } else {
            person_view?.visibility = View.GONE
        }

        if (fileInfo.isShowTime) {
            item_time_view?.visibility = View.VISIBLE
        } else {
            item_time_view?.visibility = View.GONE
        }

        // The speaker query runs on every bind, on the thread doing the binding, so it repeats
        // once per bound row.
        val personList: MutableList<TextPersonBean> =
            LitePal.where("task_id ==?", fileInfo.task_id)
                .find(TextPersonBean::class.java)

        // With no matching speaker record, the name and badge stay empty; the badge colour, time
        // and content are set on every bind, so a reused row keeps nothing of the one it showed.
        holder.setText(R.id.item_person_name, "")
        holder.setText(R.id.item_num, "")
        if (personList.isNotEmpty()) {
            val speakers = personList.filter {
                it.person_num == (item.person_num)
            }
            if (speakers.isNotEmpty()) {
                // When several records share the person_num, only the first one is shown.
                val person = speakers[0]
                holder.setText(R.id.item_person_name, person.person_name)
                // The badge shows the last character of the speaker name, none for an empty name.
                holder.setText(
                    R.id.item_num,
                    person.person_name.takeLast(1)
                )
            }
        }

        // The layout must contain item_num, because a missing view throws here.
        setBackColor(item.person_num, item_num!!)
        // Only the part before the first dot is shown, and each colon-separated field is padded to
        // two digits, so "1:5:30.250" gives ["1","5","30"] and then "01:05:30". split never
        // returns an empty list, so the trailing colon removed below always exists. An empty
        // startTime builds ":" and ends as empty text.
        var timeArray = item.startTime.split(".")
        if (timeArray.isNotEmpty()) {
            var clockParts = timeArray[0].split(":")
            val sb = StringBuilder()
            if (clockParts.isNotEmpty()) {
                // Pad single-digit parts with a leading zero
                for (timeStr in clockParts) {
                    if (timeStr.length == 1) {
                        sb.append("0" + timeStr)
                    } else {
                        sb.append(timeStr)
                    }
                    sb.append(":")
                }
            }
            sb.deleteCharAt(sb.length - 1)
            holder.setText(R.id.item_time_view, sb)
        }

        holder.setText(R.id.item_text_view, item.content)
    }

    /**
     * 根据说话人设置背景色
     */
    fun setBackColor(num: String, numView: ShapeTextView) {
        // Speaker numbers map to view states that the badge background reacts to. "3" and "4"
        // share the selected state. The states a reused view was left in are cleared first.
        numView.setEnabled(true)
        numView.setPressed(false)
        numView.setSelected(false)
        when (num) {
            "0" -> {
                // Besides the common reset, "0" also makes the badge non-focusable. Any number
                // outside 0 to 4 keeps the reset states.
                numView.setEnabled(true)
                numView.setPressed(false)
                numView.setFocusable(false)
                numView.setSelected(false)
            }

            "1" -> {
                numView.setEnabled(false)
            }

            "2" -> {
                numView.setPressed(true)
            }

            "3" -> {
                numView.setSelected(true)
            }

            "4" -> {
                numView.setSelected(true)
            }
        }
    }

    fun setSelectPosition(selectPosition: Int) {
    }

}
