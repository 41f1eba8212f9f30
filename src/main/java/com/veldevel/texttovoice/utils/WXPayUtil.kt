package com.veldevel.texttovoice.utils

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付: registers the app with WeChat and sends the pay request of a created order.
 * The result comes back to wxapi.WXPayEntryActivity.
 */
object WXPayUtil {
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    private var api: IWXAPI? = null

    fun regToWx(activity: Activity) {
        api = WXAPIFactory.createWXAPI(activity.applicationContext, APP_ID, true)
        api?.registerApp(APP_ID)
    }

    /** Only the prepay id comes from the server. */
    fun wxPay(prepayId: String?) {
        val req = PayReq()
        req.appId = APP_ID
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = System.nanoTime().toString()
        req.timeStamp = (System.currentTimeMillis() / 1000).toString()
        api?.sendReq(req)
    }
}
