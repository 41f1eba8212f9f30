/*
 * Shows a bottom sheet listing the given LanguageBean entries, each row with a label from getLan,
 * an icon loaded by Glide and a check mark on the row whose type equals lan. onCreate builds the
 * adapter and wires its item click. A row tap copies that entry's type into selectedLan, hands it
 * to callback.selectLan and closes the popup. The dialect row also exposes two extra views that
 * call callback.selectLocal and leave the popup open. The sheet is capped at 80% of screen height
 * and swallows the back key.
 */
package com.veldevel.texttovoice.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.bean.LanguageBean

/**
 * lan is the type code compared against each row to choose which one gets the check mark; it is
 * read at bind time, so changing it only affects rows bound afterwards.
 */
class LanSelectDialog(context: Context,var data: List<LanguageBean>, var lan:String, var callback: CallBackSelectLan) :
    BottomPopupView(context) {

    /**
     * Implemented by the host to receive either a chosen type code or a request for the local
     * dialect picker.
     */
    interface CallBackSelectLan {
        fun selectLan(lan: String)
        fun selectLocal()
    }

    private var commonAdapter: EasyAdapter<LanguageBean>? = null
    var recyclerView: VerticalRecyclerView? = null
    /**
     * Holds the type of the last tapped row and stays null until a row is clicked.
     */
    var selectedLan: String? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lan
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        commonAdapter = object : EasyAdapter<LanguageBean>(data, R.layout.adapter_lan) {
            override fun bind(holder: ViewHolder, language: LanguageBean, position: Int) {
                holder.setText(R.id.tv_area, getLan(language.type))
                var selectIcon: ImageView = holder.getView(R.id.select_icon)
                // Both branches set visibility because row views are recycled, so a check mark
                // left over from an earlier item must be reset.
                if (language.type == lan) {
                    selectIcon.visibility = View.VISIBLE
                } else {
                    selectIcon.visibility = View.INVISIBLE
                }
                var areaIcon: ImageView = holder.getView(R.id.area_icon)
                Glide.with(context).load(language.icon).placeholder(R.mipmap.my_avatar)
                    .into(areaIcon)
                holder.getView<View>(R.id.lan_item)
                var tvAreaCon: TextView = holder.getView(R.id.tv_area_con)
                var audioMore: ImageView = holder.getView(R.id.audio_more_lan)
                // The dialect entry offers a further choice of local dialect
                if (language.type == "16k_zh_dialect") {
                    tvAreaCon.run {
                        visibility = View.VISIBLE
                    }
                    audioMore.run {
                        visibility = View.VISIBLE
                    }
                    // Taps on these two views go to selectLocal and, unlike the row click, do not
                    // dismiss the popup.
                    tvAreaCon.setOnClickListener{
                        callback.selectLocal()
                    }
                    audioMore.setOnClickListener {
                        callback.selectLocal()
                    }
                } else {
                    // Hiding them again is needed for recycled rows that previously showed the
                    // dialect entry.
                    tvAreaCon.run {
                        visibility = View.GONE
                    }
                    audioMore.run {
                        visibility = View.GONE
                    }
                }
            }

        }
        findViewById<ImageView>(R.id.btn_close)!!.setOnClickListener {
            dismiss()
        }
        commonAdapter?.setOnItemClickListener(object :
            MultiItemTypeAdapter.SimpleOnItemClickListener() {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                super.onItemClick(view, holder, position)
                // position indexes data directly, the same list the adapter was built from, so the
                // tapped row and the reported type match.
                selectedLan = data[position].type
                callback.selectLan(selectedLan!!)
                dismiss()
            }
        })
        recyclerView?.adapter = commonAdapter
    }


    /**
     * Maps a type code to its display label; any code not listed falls to the else label.
     */
    fun getLan(type: String): String {
       return when (type) {
            "16k_ca" -> "中文（粤语）"
            "16k_zh" -> "中文（普通话）"
            "16k_en" -> "英语"
            "16k_ja" -> "日语"
            "16k_zh_dialect" -> "中文（方言）"
            "16k_ms" -> "马来语"
            "16k_vi" -> "越南语"
            "16k_id" -> "印度尼西亚语"
            "16k_fil" -> "菲律宾语"
            else -> "其他"
        }
    }


    override fun onShow() {
        super.onShow()
        Log.e("tag", "area onShow")
    }


    override fun onDismiss() {
        Log.e("tag", "area onDismiss")
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000 px tall screen gives a maximum height of 1600 px.
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    /**
     * Returning true consumes the back key, so the popup stays open and only a toast is shown; the
     * close button or a row tap dismiss it instead.
     */
    override fun onBackPressed(): Boolean {
        Toast.makeText(context, "拦截返回", Toast.LENGTH_SHORT).show()
        return true
    }
}
