/*
 * Renders time-package products as a selectable list. convert swaps the background image and text
 * colors by comparing the row's layout position with selectPosition, then sets the label and the
 * price. Row 0 is selected by default. setSelectPosition only records the index, so a new choice
 * appears once the adapter is notified and rebinds.
 */
package com.veldevel.texttovoice.module.My.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.My.bean.ProductBean

class MemTimeAdapter(items: MutableList<ProductBean>) :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_mem_time, items) {

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        if (selectPosition == holder.layoutPosition) {
            holder.setImageResource(R.id.iv_product_bg, R.mipmap.time_product_select)
            holder.setTextColor(R.id.tv_pro_name, ContextCompat.getColor(context, R.color.blue))
            holder.setTextColor(R.id.tv_pro_money, ContextCompat.getColor(context, R.color.blue))
            holder.setTextColor(R.id.tc_pro_unit, ContextCompat.getColor(context, R.color.blue))
        } else {
            holder.setImageResource(R.id.iv_product_bg, R.mipmap.time_product_normal)
            holder.setTextColor(R.id.tv_pro_name, ContextCompat.getColor(context, R.color.font_l1))
            holder.setTextColor(R.id.tv_pro_money, ContextCompat.getColor(context, R.color.font_l1))
            holder.setTextColor(R.id.tc_pro_unit, ContextCompat.getColor(context, R.color.font_l1))
        }
        // The label comes from product_id, not from a name field on the bean.
        holder.setText(R.id.tv_pro_name, getShowName(item.product_id))
        holder.setText(R.id.tv_pro_money, item.price)


    }

    private var selectPosition = 0

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    /**
     * Only three ids have their own label. A null id or any other id falls through to "10小时". For
     * example, "wechat.pay.3hour" gives "3小时", while null or "wechat.pay.10hour" gives "10小时".
     */
    private fun getShowName(title: String?): String {
        if (title != null) {
            when (title) {
                "wechat.pay.1hour" -> {
                    return "1小时"
                }

                "wechat.pay.3hour" -> {
                    return "3小时"
                }

                "wechat.pay.5hour" -> {
                    return "5小时"
                }
            }
        }
        return "10小时"
    }


}
