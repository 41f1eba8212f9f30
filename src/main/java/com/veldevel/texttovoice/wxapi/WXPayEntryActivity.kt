/*
 * Handles the WeChat payment result the same way: onCreate creates an IWXAPI with WXPayUtil.APP_ID
 * and calls handleIntent on the launch intent, which dispatches to onResp. When a pay response has
 * error code 0, a toast is shown and a paySuccess MessageEvent is posted for EventBus subscribers,
 * and the activity finishes in every case.
 */
package com.veldevel.texttovoice.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvenor.baselibrary.utils.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.utils.WXPayUtil
import com.youth.banner.util.LogUtils
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity: AppCompatActivity(), IWXAPIEventHandler {

    private var mApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mApi = WXAPIFactory.createWXAPI(this, WXPayUtil.APP_ID, true)
        // The handler passed here receives the parsed request or response.
        mApi?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.e(resp.errCode.toString())
            // A non-zero code, such as a failed or cancelled payment, gets neither the toast nor
            // the event.
            if (resp.errCode.toString() == "0") {
                ToastUtils.show("支付成功")
                EventBus.getDefault().post(MessageEvent("paySuccess"))
            }
        }
        // Closing here is unconditional, including for response types other than payment.
        finish()
    }

    /**
     * Requests are ignored and do not close the activity.
     */
    override fun onReq(baseReq: BaseReq?) {
    }

}
