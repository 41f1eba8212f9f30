/*
 * A bottom popup that shows a fixed title and content passed in at construction, with a close
 * button. The back key is consumed with a toast instead of closing the popup, and the height is
 * capped at half the screen.
 */
package com.veldevel.texttovoice.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lxj.easyadapter.EasyAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.login.bean.AreaBean

@SuppressLint("ViewConstructor")
class BottonMarkView(context: Context, var title : String, var content : String) : BottomPopupView(context) {
    var recyclerView: VerticalRecyclerView? = null
    private var commonAdapter: EasyAdapter<AreaBean>? = null
    var selectArea = AreaBean()

    override fun getImplLayoutId(): Int {
        return R.layout.mark_bottom_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Title and content are copied into the views once, in onCreate, so changing these vars
        // later does not update the text shown.
        findViewById<TextView>(R.id.tv_mark_title).text = title
        findViewById<TextView>(R.id.tv_mark_content).text = content


        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        Log.e("tag", "area onShow")
    }

    override fun onDismiss() {
        Log.e("tag", "area onDismiss")
    }

    //最大高度为Window的0.5
    override fun getMaxHeight(): Int {
        // For example, a 2000 px screen caps the popup at 1000 px.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    //如果你自己想拦截返回按键事件，则重写这个方法，返回true即可
    override fun onBackPressed(): Boolean {
        Toast.makeText(context, "拦截返回", Toast.LENGTH_SHORT).show()
        // Consumes the back key, so only the close button's dismiss closes the popup from here.
        return true
    }

}
