/*
 * Binds Song rows for audio import, showing the name and a line made of the formatted size, the
 * date and the file type.
 */
package com.veldevel.texttovoice.module.File.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.utils.MusicUtils
import com.veldevel.texttovoice.utils.Song

import java.text.SimpleDateFormat
import java.util.Date

class AudioInputAdapter(items: MutableList<Song>) :
    BaseQuickAdapter<Song, BaseViewHolder>(R.layout.item_audio_input, items) {
    override fun convert(holder: BaseViewHolder, item: Song) {
        holder.setText(R.id.tv_dir_name, item.name)
        // lastModified is read as seconds and multiplied by 1000 for Date, so 1700000000 becomes
        // 1700000000000 ms. The date is formatted in the default time zone.
        holder.setText(
            R.id.tv_dir_time, MusicUtils.formatFileSize(item.size) + " "
                + SimpleDateFormat("yyyy/MM/dd").format(Date(item.lastModified.toLong() * 1000)) + " "
                + item.fileType
        )
    }



    fun setSelectPosition(selectPosition: Int) {
    }

}
