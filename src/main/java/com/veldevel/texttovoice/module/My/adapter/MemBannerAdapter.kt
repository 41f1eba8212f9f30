/*
 * Shows member banner cards in a youth Banner. onCreateHolder inflates one card per item,
 * ImageHolder caches its four TextViews, and onBindView copies the bean's name, work, type and
 * content into them, while updateData swaps the whole list in place.
 */
package com.veldevel.texttovoice.module.My.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.My.bean.MemBannerBean
import com.youth.banner.adapter.BannerAdapter

class MemBannerAdapter(private var context: Activity, mDatas: List<MemBannerBean>) :
    BannerAdapter<MemBannerBean, MemBannerAdapter.ImageHolder>(mDatas) {


    /**
     * Clears the backing list, refills it from data, then notifies once. A null argument throws at
     * the !! after the list has already been emptied.
     */
    fun updateData(data: List<MemBannerBean>?) {
        this.mDatas.clear()
        this.mDatas.addAll(data!!)
        notifyDataSetChanged()
    }

    // 创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_mem_banner, parent, false)
        return ImageHolder(view)
    }

    /**
     * When data is null nothing is written, so the holder keeps whatever text it showed before.
     */
    override fun onBindView(holder: ImageHolder?, data: MemBannerBean?, position: Int, size: Int) {
        if (data != null) {
            holder?.name?.text = data.name
            holder?.work?.text = data.work
            holder?.type?.text = data.type
            holder?.contentTv?.text = data.content
        }
    }

    inner class ImageHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var name: TextView = view.findViewById(R.id.tv_name)
        var work: TextView = view.findViewById(R.id.tv_work)
        var type: TextView = view.findViewById(R.id.iv_type)
        var contentTv: TextView = view.findViewById(R.id.tv_content)
    }

}
