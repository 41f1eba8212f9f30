/*
 * Binds history entries grouped by date to a grouped RecyclerView. Each group shows a date header
 * and no footer. Each child row shows a type label, a signed and colored duration, and timeline
 * markers chosen by the row's position. A null group list counts as zero groups. The other methods
 * use !!, so they throw on a null group list or a null child list.
 */
package com.veldevel.audioconversion.module.My.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvenor.baselibrary.utils.DateUtil
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.My.bean.HisItemBean
import com.veldevel.texttovoice.module.My.bean.TimeHisBean

class TimeHisAdapter(context: Context, private val mGroups: ArrayList<TimeHisBean>?) :
    GroupedRecyclerViewAdapter(context, false) {

    override fun getGroupCount(): Int {
        return mGroups?.size ?: 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Throws when a group's list is null; an empty list gives zero rows.
        return mGroups!![groupPosition].list!!.size
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_time_his_header
    }

    override fun getFooterLayout(viewType: Int): Int {
        return R.layout.item_time_his_header
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_time_his
    }


    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val group = mGroups!![groupPosition] //分组
        holder.setText(R.id.tv_date_name,group.date)
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val group = mGroups!![groupPosition] //分组
        holder.setText(R.id.tv_date_name,group.date)
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val group = mGroups!![groupPosition] //分组
        val child = group.list!![childPosition]

        holder.setText(R.id.tv_his_type, getTypeName(child))
        // getTime also sets this TextView's color, so color and text change together.
        holder.setText(R.id.tv_his_time, getTime(holder.get<TextView>(R.id.tv_his_time), child))
        val item :View = holder.get(R.id.item_mem_sub)
        val line :View = holder.get(R.id.his_line)
        val v1 :View = holder.get(R.id.his_v1)
        val v2 :View = holder.get(R.id.his_v2)
        val v3 :View = holder.get(R.id.his_v3)
        val v4 :View = holder.get(R.id.his_v4)
        // Timeline markers: v1 marks a single-item group with no line, v2 the first of several and
        // v4 a middle row, both with the connecting line, and v3 the last row with no line. Example
        // for a list of 3: child 0 shows v2 and the line, child 1 v4 and the line, child 2 v3.
        if(childPosition == 0){
            line.visibility = View.VISIBLE
            v1.visibility = View.GONE
            v2.visibility = View.VISIBLE
            v3.visibility = View.GONE
            v4.visibility = View.GONE
            // A one-item group overrides the first-row settings and hides the line.
            if(group.list!!.size == 1){
                line.visibility = View.GONE
                v1.visibility = View.VISIBLE
                v2.visibility = View.GONE
                v3.visibility = View.GONE
                v4.visibility = View.GONE
            }

        } else if(childPosition ==group.list!!.size-1){
            line.visibility = View.GONE
            v1.visibility = View.GONE
            v2.visibility = View.GONE
            v3.visibility = View.VISIBLE
            v4.visibility = View.GONE
        } else{
            line.visibility = View.VISIBLE
            v1.visibility = View.GONE
            v2.visibility = View.GONE
            v3.visibility = View.GONE
            v4.visibility = View.VISIBLE

        }

    }

    override fun getEmptyView(parent: ViewGroup?): View {
        // Inflated against parent for layout params but not attached to it.
        return LayoutInflater.from(mContext).inflate(R.layout.his_empty, parent, false)
    }


    /**
     * Types "0" and "1" get fixed labels. Any other type, including null, falls back to
     * audio_name, which may itself be null.
     */
    private fun getTypeName(entity : HisItemBean) : String?{
        return if (entity.type == "0"){
            "新用户福利"
        } else if (entity.type == "1"){
            "购买时长卡"
        } else{
            entity.audio_name
        }
    }

    private fun getTime(tv : TextView,entity : HisItemBean) : String{
        var time = DateUtil.cal(entity.duration)

        // duration_type "0" gives a "+ " prefix in orange. Any other value, including null, gives
        // "- " in dark grey.
        return if (entity.duration_type == "0"){
            tv.setTextColor(Color.parseColor("#FF9324"))
            "+ $time"
        } else{
            tv.setTextColor(Color.parseColor("#333333"))
            "- $time"
        }
    }
}
