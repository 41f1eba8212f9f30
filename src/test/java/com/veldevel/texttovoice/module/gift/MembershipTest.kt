package com.veldevel.texttovoice.module.gift

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tencent.mm.opensdk.modelpay.PayResp
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.module.My.activity.TimeHistoryActivity
import com.veldevel.texttovoice.module.My.fragment.MemSubFragment
import com.veldevel.texttovoice.module.My.fragment.MemTimeFragment
import com.veldevel.texttovoice.module.login.LoginTestKit.lastToast
import com.veldevel.texttovoice.module.login.LoginTestKit.launch
import com.veldevel.texttovoice.module.login.LoginTestKit.nextStarted
import com.veldevel.texttovoice.module.login.LoginTestKit.signIn
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import com.veldevel.texttovoice.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private inline fun <reified F : Fragment> page(activity: MemberActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** Buy in the open pay popup; returns the order the server made. */
    private fun buy(phone: String, buyButton: () -> Unit): String {
        buyButton()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_sub_buy)!!.performClick()
        waitFor("order") { server.api.orders(phone).isNotEmpty() }
        return server.api.orders(phone).keys.last()
    }

    /** WeChat's answer: the pay entry screen gets errCode 0. */
    private fun wechatSaysPaid() {
        val entry = launch(WXPayEntryActivity::class.java)
        entry.onResp(PayResp().apply { errCode = 0 })
    }

    @Test
    fun subscriptionStaysUnpaidUntilThePaymentArrives() {
        val phone = "13900000011"
        signIn(server, phone)
        val member = launch(MemberActivity::class.java)
        val sub = page<MemSubFragment>(member)
        waitFor("products") { sub.dataList.size == 4 }
        val state = sub.mBinding.memStateText
        waitFor("state") { state.text == "订阅状态：未订阅" }

        // second plan chosen, then bought
        sub.mBinding.rvMemProduct.measure(0, 0); sub.mBinding.rvMemProduct.layout(0, 0, 2000, 400)
        sub.mBinding.rvMemProduct.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val order = buy(phone) { sub.mBinding.btnSubBuy.performClick() }
        assertEquals(false, server.api.orders(phone)[order])

        // the stand-in answers unpaid: nothing changes
        wechatSaysPaid()
        waitFor("unpaid answer") { lastToast() == "订单未支付" }
        assertEquals("订阅状态：未订阅", state.text.toString())

        server.api.markPaid(order)
        wechatSaysPaid()
        waitFor("subscribed") { state.text.startsWith("订阅状态：已订阅（") }
        val expiry = (server.api.userInfo(phone)["vip_expiry_date"] as String).toLong()
        assertTrue(expiry - System.currentTimeMillis() > 29L * 86_400_000)
        assertTrue(expiry - System.currentTimeMillis() < 31L * 86_400_000)
    }

    @Test
    fun timeCardAddsHoursShownInTheHistory() {
        val phone = "13900000012"
        signIn(server, phone)
        val member = launch(MemberActivity::class.java)
        member.mBinding.memSubViewPager.currentItem = 1
        val time = page<MemTimeFragment>(member)
        waitFor("time cards") { time.dataList.size == 4 }
        val before = server.api.seconds(phone)

        time.mBinding.tvMark.performClick()
        assertEquals("时长卡购买说明", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_mark_title)!!.text)
        ShadowDialog.getLatestDialog().dismiss()

        val order = buy(phone) { time.mBinding.btnSubBuy.performClick() }
        server.api.markPaid(order)
        wechatSaysPaid()
        waitFor("hours added") { server.api.seconds(phone) == before + 3600 }
        assertFalse(server.api.orders(phone).containsValue(false))

        time.mBinding.toMyTime.performClick()
        val intent = nextStarted(member)!!
        assertEquals(TimeHistoryActivity::class.java.name, intent.component!!.className)
        val his = launch(TimeHistoryActivity::class.java, intent)
        waitFor("history") { his.dataList.isNotEmpty() }
        assertEquals("1小时", his.dataList.flatMap { it.list!! }.first { it.type == "1" }.audio_name)
    }
}
