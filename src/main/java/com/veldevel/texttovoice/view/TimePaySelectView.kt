/*
 * Bottom popup, capped at half the screen height, that shows a caller-supplied title and message
 * and offers a buy button. Buying is not handled here: the button posts MessageEvent("timePay") on
 * the default EventBus for whatever subscribers are registered, then closes the popup.
 */
package com.veldevel.texttovoice.view

import android.annotation.SuppressLint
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

@SuppressLint("SetTextI18n")
class TimePaySelectView(context: Context,var title:String,var content:String) : BottomPopupView(context) {
    var recyclerView: VerticalRecyclerView? = null
    private var commonAdapter: EasyAdapter<AreaBean>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pay_select_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_mark_title).text = title
        findViewById<TextView>(R.id.tv_mark_content).text = content
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
        findViewById<ShapeButton>(R.id.btn_sub_buy).setOnClickListener {
            // The event is posted before dismiss, so subscribers receive it while the popup is
            // still closing.
            EventBus.getDefault().post(MessageEvent("timePay"))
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
        // The height cap is half the screen height, truncated to an int: a 2340 px screen gives
        // 1170.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, so the popup stays open and only btn_close or
        // btn_sub_buy can dismiss it.
        Toast.makeText(context, "拦截返回", Toast.LENGTH_SHORT).show()
        return true
    }
}
