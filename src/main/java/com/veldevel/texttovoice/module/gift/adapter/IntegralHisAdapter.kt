/*
 * Shows point-history entries. For each row, convert sets the colour of the value text from the
 * entry's type, shows notes as the label and create_date as the time, and prints the value, adding
 * a plus sign for some types.
 */
package com.veldevel.texttovoice.module.gift.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.gift.bean.IntegralHisBean

class IntegralHisAdapter(items: MutableList<IntegralHisBean>) :
    BaseQuickAdapter<IntegralHisBean, BaseViewHolder>(R.layout.item_integral_his, items) {


    override fun convert(holder: BaseViewHolder, item: IntegralHisBean) {
        // Types "1" and "0" both give the orange colour, and every other type gives green. A
        // "SIGN" or "INVITED" entry is neither "1" nor "0", so it is shown green.
        if (item.type == "1") {
            holder.setTextColor(R.id.tv_value, Color.parseColor("#E76C3C"))
        } else if (item.type == "0") {
            holder.setTextColor(R.id.tv_value, Color.parseColor("#E76C3C"))
        } else {
            holder.setTextColor(R.id.tv_value, Color.parseColor("#50BF9D"))
        }
        holder.setText(R.id.tv_type_name, getTypeName(item))
        holder.setText(R.id.tv_time, item.create_date)
        holder.setText(R.id.tv_value, getValueName(item))
    }

    fun setSelectPosition(selectPosition: Int) {
    }

    /**
     * The label is the server's notes text, passed through unchanged.
     */
    private fun getTypeName(entity: IntegralHisBean): String {
        return entity.notes
    }

    /**
     * Only "SIGN" and "INVITED" get a leading "+": a SIGN value of 5 shows as "+5". Any other type
     * shows value.toString() exactly as it is, with no sign added.
     */
    private fun getValueName(entity: IntegralHisBean): String {
        when (entity.type) {
            "SIGN" -> {
                return "+${entity.value}"
            }
            "INVITED" -> {
                return "+${entity.value}"
            }
            else -> {
                return entity.value.toString()
            }
        }
    }

}
