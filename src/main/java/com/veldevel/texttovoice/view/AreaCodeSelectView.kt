/*
 * A bottom popup that lists the given area entries, each row showing a display name derived from
 * its country key and its dialing code. Tapping a row records that entry in selectArea, posts a
 * MessageEvent carrying only its code on the default EventBus, and closes the popup. The adapter
 * and the click handler both index the same data list, so row positions and list entries must stay
 * in step. The back key is consumed with a toast, and the popup height is capped at 80% of the
 * screen.
 */
package com.veldevel.texttovoice.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.login.bean.AreaBean
import org.greenrobot.eventbus.EventBus

@SuppressLint("ViewConstructor")
class AreaCodeSelectView(context: Context, private var data: List<AreaBean>) : BottomPopupView(context) {

    var recyclerView: VerticalRecyclerView? = null
    private var commonAdapter: EasyAdapter<AreaBean>? = null
    /**
     * Starts as an empty AreaBean and is replaced only by a row tap, so it still holds the last
     * pick after dismissal.
     */
    var selectArea = AreaBean()

    override fun getImplLayoutId(): Int {
        return R.layout.area_bottom_popup
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        // The adapter is built over the same list that the click handler reads by position, so
        // data[position] matches the tapped row.
        commonAdapter = object : EasyAdapter<AreaBean>(data, R.layout.adapter_area) {
            override fun bind(holder: ViewHolder, area: AreaBean, position: Int) {
                // getCountry maps the country key to a display name; unknown keys show the fallback
                // label.
                val countryName = getCountry(area.country)
                Log.e("getCountry", "bind: ${area.country}  $countryName")
                // The code is prefixed with a plus and a space, so a code of 86 shows as "+ 86".
                holder.setText(R.id.tv_area, countryName).setText(R.id.tv_code, "+ " + area.code)
            }
        }

        // The !! throws at creation if the layout has no btn_close view.
        findViewById<ImageView>(R.id.btn_close)!!.setOnClickListener {
            dismiss()
        }
        commonAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.SimpleOnItemClickListener() {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                super.onItemClick(view, holder, position)
                selectArea = data[position]
                // Subscribers receive only the code string, not the whole AreaBean.
                EventBus.getDefault().post(MessageEvent(selectArea.code))
                dismiss()
            }
        })
        recyclerView?.adapter = commonAdapter
    }

    /**
     * Matching is exact and case-sensitive, so "ZH" or an empty key falls through to the else
     * branch.
     */
    fun getCountry(key: String): String {
        var s = ""
        when (key) {
            "zh" -> s = "中国大陆"
            "hk" -> s = "中国香港"
            "mo" -> s = "中国澳门"
            "tw" -> s = "中国台湾"
            "jp" -> s = "日本"
            "ind" -> s = "印度尼西亚"
            "mas" -> s = "马来西亚"
            "ph" -> s = "菲律宾"
            "vn" -> s = "越南"
            "en" -> s = "美国"
            else -> s = "其他地区"
        }
        return s
    }

    override fun onShow() {
        super.onShow()
        Log.e("tag", "area onShow")
    }

    override fun onDismiss() {
        Log.e("tag", "area onDismiss")
    }

    //最大高度为Window的0.8
    override fun getMaxHeight(): Int {
        // For example, a screen height of 2000 px gives a maximum popup height of 1600 px.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    //如果你自己想拦截返回按键事件，则重写这个方法，返回true即可
    override fun onBackPressed(): Boolean {
        Toast.makeText(context, "拦截返回", Toast.LENGTH_SHORT).show()
        // Returning true means the back key never dismisses the popup; it only shows the toast.
        return true
    }

}
