/*
 * Renders subscription products as a selectable list. convert styles each row as selected or
 * unselected by comparing its layout position with selectPosition, then fills in the name, price
 * and struck-through original price. The selection starts at row 0. setSelectPosition only stores
 * the index, so rows change their look only when the adapter is next notified and rebinds them.
 */
package com.veldevel.texttovoice.module.My.adapter

import android.graphics.Paint
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.My.bean.ProductBean

class MemSubAdapter(items: MutableList<ProductBean>) :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_mem_sub, items) {

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        // getViewOrNull yields null if the layout lacks this id, and the apply block below is then
        // skipped.
        val oldMoney = holder.getViewOrNull<TextView>(R.id.tc_old_money)
        // layoutPosition is the row's current position. With selectPosition 2, only the third row
        // gets the select board and the gold colors.
        if (selectPosition == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.iv_product_bg, R.drawable.board_product_select)
            holder.setTextColor(R.id.tv_pro_name, ContextCompat.getColor(context, R.color.gold_name))
            holder.setTextColor(
                R.id.tv_pro_money,
                ContextCompat.getColor(context, R.color.gold_select)
            )
            holder.setTextColor(
                R.id.tc_pro_unit,
                ContextCompat.getColor(context, R.color.gold_select)
            )
        } else {
            holder.setBackgroundResource(R.id.iv_product_bg, R.drawable.board_product_unselect)
            holder.setTextColor(R.id.tv_pro_name, ContextCompat.getColor(context, R.color.font_l1))
            holder.setTextColor(
                R.id.tv_pro_money,
                ContextCompat.getColor(context, R.color.gold_unselect)
            )
            holder.setTextColor(
                R.id.tc_pro_unit,
                ContextCompat.getColor(context, R.color.gold_unselect)
            )
        }
        holder.setText(R.id.tv_pro_name, getShowName(item.product_id))
        holder.setText(R.id.tv_pro_money, item.price)
        // Prefixes the original price with ¥, so an original_price of "30" shows as ¥30.
        holder.setText(R.id.tc_old_money, "¥" + item.original_price)
        oldMoney?.apply {
            // The assignment replaces the TextView's existing paint flags with the strike-through
            // flag alone.
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        }

    }

    private var selectPosition = 0

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    /**
     * Maps a known product_id to a fixed display label. A null or unlisted id returns an empty
     * string, so the name view shows blank.
     */
    private fun getShowName(title: String?): String {
        if (title != null) {
            when (title) {
                "hgwzzyy.wechat.pay.quarter" -> {
                    return "季会员"
                }

                "hgwzzyy.wechat.pay.month" -> {
                    return "月会员"
                }

                "hgwzzyy.wechat.pay.year" -> {
                    return "年会员"
                }

                "hgwzzyy.wechatp.pay.week" -> {
                    return "周会员"
                }
            }
        }
        return ""
    }


}
