/*
 * Binds each invite-history entry to one item_invite_his row: BaseQuickAdapter inflates the layout
 * for each row and calls convert, which writes the entry's phone and date into two text views.
 */
package com.veldevel.texttovoice.module.gift.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.gift.bean.HisBean

class GiftInviteHisAdapter(items: MutableList<HisBean>) :
    BaseQuickAdapter<HisBean, BaseViewHolder>(R.layout.item_invite_his, items) {


    override fun convert(holder: BaseViewHolder, item: HisBean) {
        holder.setText(R.id.tv_phone,item.phone)
        holder.setText(R.id.tv_time,item.date)
    }

    fun setSelectPosition(selectPosition: Int) {
    }

}
