/*
 * Binds each VoiceBean row of item_voice, setting its name, its recommendation text and a mipmap
 * avatar found by name, then styles the use button as in use when the row's voiceType equals that
 * of the first entry in the application's homeVoices, otherwise as a plain use button.
 */
package com.veldevel.texttovoice.module.home.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.module.File.bean.VoiceBean

class VoicesSelectAdapter(context: Context, items: MutableList<VoiceBean>):
    BaseQuickAdapter<VoiceBean, BaseViewHolder>(R.layout.item_voice,items) {

    override fun convert(holder: BaseViewHolder, item: VoiceBean) {
        holder.setText(R.id.tv_voice_name,item.voiceName)
        holder.setText(R.id.tv_voice_type,item.recommend)
        val res = context.resources
        val pkgName = context.packageName
        // Finds the avatar by its name at runtime, since the item holds only the name;
        // getIdentifier returns 0 when no mipmap has that name.
        val resourceID = res.getIdentifier(item.avatarName,"mipmap",pkgName)
        holder.setImageResource(R.id.iv_voice_icon,resourceID)
        // The first home voice counts as the current speaker, so homeVoices must not be empty when
        // rows bind.
        val voiceBean: VoiceBean = MVVMApplication.instance.homeVoices[0]
        if (item.voiceType == voiceBean.voiceType) {
            //说明选中了该发音人
            holder.setText(R.id.btn_use,"已使用")
            holder.setBackgroundResource(R.id.btn_use,R.drawable.blue_board_12)
            holder.setTextColor(R.id.btn_use,res.getColor(R.color.blue))
        } else {
            //没选中
            holder.setText(R.id.btn_use,"使用")
            holder.setBackgroundResource(R.id.btn_use,R.drawable.shape_button_blue)
            holder.setTextColor(R.id.btn_use,res.getColor(R.color.white))
        }

    }

    fun setSelectPosition(selectPosition : Int) {}

}
