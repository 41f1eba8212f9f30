/*
 * Bottom popup that shows a title and a message passed to its constructor and offers a buy button.
 * Pressing buy broadcasts a MessageEvent carrying "subPay" on the default EventBus, so any
 * subscriber registered for it can react, and then closes the popup. The close button only
 * dismisses. The back key is consumed with a toast instead of closing.
 */
package com.veldevel.texttovoice.view

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton
import com.lxj.easyadapter.EasyAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.login.bean.AreaBean

import org.greenrobot.eventbus.EventBus

class PaySelectView(context: Context,var title:String, var content: String) :
    BottomPopupView(context) {

    private var commonAdapter: EasyAdapter<AreaBean>? = null
    var recyclerView: VerticalRecyclerView? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pay_select_popup
    }

    override fun onCreate() {
        super.onCreate()
        var tvTitle:TextView=findViewById(R.id.tv_mark_title)
        var tvContent:TextView=findViewById(R.id.tv_mark_content)
        tvTitle.text = title
        tvContent.text = content
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
        findViewById<ShapeButton>(R.id.btn_sub_buy).setOnClickListener {
            // Delivery reaches only subscribers registered at this moment; the popup itself does
            // nothing further with the purchase.
            EventBus.getDefault().post(MessageEvent("subPay"))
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

    override fun getMaxHeight(): Int {
        // Caps the popup at half the screen height, for example 1000 px on a 2000 px screen.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    /**
     * Returning true keeps the popup open on back, so it closes only through the close or buy
     * button.
     */
    override fun onBackPressed(): Boolean {
        Toast.makeText(context, "拦截返回", Toast.LENGTH_SHORT).show()
        return true
    }
}
