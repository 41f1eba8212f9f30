/*
 * Binds FileBean rows for choosing where to move files. It uses the same row layout as the file
 * list but never shows the more icon or any selection state. Folders and files differ only in
 * their icon and time text.
 */
package com.veldevel.texttovoice.module.File.adapter

import android.view.View
import android.widget.ImageView

import com.selvenor.baselibrary.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.bean.FileBean

class MoveFileListAdapter(items: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_dir, items) {
    override fun convert(holder: BaseViewHolder, item: FileBean) {
        var moreIcon = holder.getViewOrNull<ImageView>(R.id.iv_file_more_icon)
        moreIcon?.visibility = View.GONE
        if (item.isDir) {
            holder.setImageResource(R.id.iv_file_icon, R.mipmap.file_dir_icon)
            holder.setText(R.id.tv_dir_time, item.create_time)
        } else {
            holder.setImageResource(R.id.iv_file_icon, R.mipmap.file_voice_icon)
            // Duration is cut to whole seconds by integer division, so 1999 ms gives 1, before it
            // is formatted.
            holder.setText(
                R.id.tv_dir_time,
                item.create_time + " | " + DateUtil.getDuration(item.duration.toInt() / 1000)
            )

        }
        holder.setText(R.id.tv_dir_name, item.name)
    }


    fun setSelectPosition(selectPosition: Int) {
    }

}
