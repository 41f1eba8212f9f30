/*
 * Binds FileBean recordings in the audio-import row layout, showing the name and a line made of
 * the size, the modification date and the file type.
 */
package com.veldevel.texttovoice.module.File.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.utils.MusicUtils

import java.text.SimpleDateFormat
import java.util.Date

class RecordInputAdapter(items: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_audio_input, items) {
    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.setText(R.id.tv_dir_name, item.name)
        // lastModified holds milliseconds (File.lastModified).
        holder.setText(
            R.id.tv_dir_time, MusicUtils.formatFileSize(item.size) + " "
                    + SimpleDateFormat("yyyy/MM/dd").format(Date(item.lastModified)) + " "
                    + item.getFileType()
        )

    }


    fun setSelectPosition(selectPosition: Int) {
    }
}
