/*
 * Lists the products that can be bought with points. BaseQuickAdapter calls convert once for each
 * row, and convert fills two text views: a name built from the product_id and the point cost.
 */
package com.veldevel.texttovoice.module.gift.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.gift.bean.GoodsBean

class GiftPayAdapter(items: MutableList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods, items) {

    fun setSelectPosition(selectPosition: Int) {
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.tv_name, getName(item))
        // The point cost is shown with 积分 appended, so an integral of "100" displays as "100积分".
        holder.setText(R.id.tv_content, "${item.integral}积分")
    }

    /**
     * Only four product_id values are matched, and any other id falls back to "1". For example,
     * "3-day-vip" gives "3天-VIP会员", while "7-day-vip" gives "1天-VIP会员".
     */
    private fun getName(bean: GoodsBean): String {
        val time = if (bean.product_id == "1-day-vip") {
            "1"
        } else if (bean.product_id == "2-day-vip") {
            "2"
        } else if (bean.product_id == "3-day-vip") {
            "3"
        } else if (bean.product_id == "5-day-vip") {
            "5"
        } else {
            "1"
        }
        return "${time}天-VIP会员"
    }

}
