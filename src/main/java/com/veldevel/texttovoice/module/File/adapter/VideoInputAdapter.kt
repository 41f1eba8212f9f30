/*
 * Binds Song rows for the video import list and shows only the name. The activity handles the
 * import icon click through the adapter's child click listener.
 */
package com.veldevel.texttovoice.module.File.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.utils.Song

class VideoInputAdapter(items: MutableList<Song>) :
    BaseQuickAdapter<Song, BaseViewHolder>(R.layout.item_video_input, items) {
    override fun convert(holder: BaseViewHolder, item: Song) {
        holder.setText(R.id.tv_dir_name, item.name)
    }


    fun setSelectPosition(selectPosition: Int) {
    }

}
