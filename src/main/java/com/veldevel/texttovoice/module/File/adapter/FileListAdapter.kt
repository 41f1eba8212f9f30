/*
 * Binds FileBean rows for a file browser. Folders get a folder icon and their creation time, and
 * other files get a voice icon plus a duration. Edit mode swaps the more icon for a selection
 * checkbox whose checked state mirrors isSelected.
 */
package com.veldevel.texttovoice.module.File.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.selvenor.baselibrary.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.utils.ViewUtils

class FileListAdapter(items: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_dir, items) {
    override fun convert(holder: BaseViewHolder, item: FileBean) {
        var checkBox = holder.getViewOrNull<CheckBox>(R.id.btn_file_check)
        var moreIcon = holder.getViewOrNull<ImageView>(R.id.iv_file_more_icon)
        ViewUtils.expandTouchArea(checkBox, 20)
        // Outside edit mode the checkbox is only hidden, so its checked state stays as the reused
        // row left it.
        if (item.isEdit) {
            checkBox?.visibility = View.VISIBLE
            moreIcon?.visibility = View.GONE
            checkBox?.isChecked = item.isSelected
        } else {
            checkBox?.visibility = View.GONE
            moreIcon?.visibility = View.VISIBLE
        }
        if (item.isDir) {
            holder.setImageResource(R.id.iv_file_icon, R.mipmap.file_dir_icon)
            holder.setText(R.id.tv_dir_time, item.create_time)
        } else {
            holder.setImageResource(R.id.iv_file_icon, R.mipmap.file_voice_icon)
            // duration is taken as milliseconds and divided as integers, so 65432 becomes 65
            // seconds before DateUtil.getDuration formats it.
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
