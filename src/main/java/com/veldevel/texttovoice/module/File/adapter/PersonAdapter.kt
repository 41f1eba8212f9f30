package com.veldevel.texttovoice.module.File.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.bean.TextPersonBean

/**
 * One row per speaker of a transcript; the name is edited in place (item_person_name).
 */
class PersonAdapter(items: MutableList<TextPersonBean>) :
    BaseQuickAdapter<TextPersonBean, BaseViewHolder>(R.layout.item_audio_person, items) {
    override fun convert(holder: BaseViewHolder, item: TextPersonBean) {
        holder.setText(R.id.item_person_name, item.person_name)
    }
}
