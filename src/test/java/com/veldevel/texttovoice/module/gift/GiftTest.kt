/*
 * Robolectric tests of the rewards module: daily sign-in and points history, the points shop,
 * redeeming an invite code, the invite sheet across recreation, and the store-review reward. Tests
 * sign users in against ServerRule. They open screens through launch, passing intents captured by
 * nextStarted so extras carry over. Robolectric controllers are used where lifecycle steps such as
 * recreate, pause or resume matter. Results are read from binding views and from the
 * server.api.userInfo map, whose values are Strings or null.
 */
package com.veldevel.texttovoice.module.gift

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.gift.activity.GiftExchangeActivity
import com.veldevel.texttovoice.module.gift.activity.GiftMarkActivity
import com.veldevel.texttovoice.module.gift.activity.GiftMemActivity
import com.veldevel.texttovoice.module.gift.activity.GiftSIgnActivity
import com.veldevel.texttovoice.module.gift.activity.GiftShareActivity
import com.veldevel.texttovoice.module.gift.activity.GiftStarActivity
import com.veldevel.texttovoice.module.gift.adapter.IntegralHisAdapter
import com.veldevel.texttovoice.module.login.LoginTestKit.app
import com.veldevel.texttovoice.module.login.LoginTestKit.findText
import com.veldevel.texttovoice.module.login.LoginTestKit.lastToast
import com.veldevel.texttovoice.module.login.LoginTestKit.launch
import com.veldevel.texttovoice.module.login.LoginTestKit.nextStarted
import com.veldevel.texttovoice.module.login.LoginTestKit.signIn
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import com.veldevel.texttovoice.module.login.bean.UserBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GiftTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Sign-in gives the day's points once; the history lists them; they don't buy a VIP day yet. */
    @Test
    fun signInPointsHistoryAndExchange() {
        val phone = "13900000021"
        signIn(server, phone)
        val sign = launch(GiftSIgnActivity::class.java)
        // Before signing in for the day, the streak text must show zero days. This also marks the
        // history as loaded.
        waitFor("history") { sign.mBinding.tvCountDay.text == "已连续签到 0 天" }
        assertEquals("立即签到", sign.mBinding.btnSign.text.toString())

        sign.mBinding.btnSign.performClick()
        waitFor("signed") { sign.mBinding.btnSign.text.toString() == "已签到" }
        assertFalse(sign.mBinding.btnSign.isEnabled)
        assertEquals("已连续签到 1 天", sign.mBinding.tvCountDay.text.toString())
        // The server stores points as a String. The screen shows that value followed by " >".
        val points = server.api.userInfo(phone)["integral"] as String
        waitFor("points") { sign.mBinding.tvIntegral.text.toString() == "$points >" }
        val week = listOf(sign.mBinding.wNum1, sign.mBinding.wNum2, sign.mBinding.wNum3, sign.mBinding.wNum4,
            sign.mBinding.wNum5, sign.mBinding.wNum6, sign.mBinding.wNum7)
        // The test expects exactly one of the seven week cells to have empty text after the first
        // sign-in.
        assertEquals(1, week.count { it.text.isEmpty() })

        sign.mBinding.tvIntegral.performClick()
        val mark = launch(GiftMarkActivity::class.java, nextStarted(sign)!!)
        val adapter = mark.mBinding.integralHisRv.adapter as IntegralHisAdapter
        // A history with one entry means the sign-in is the only points event so far.
        waitFor("points history") { adapter.data.size == 1 }
        assertEquals("每日签到", adapter.data[0].notes)

        sign.mBinding.btnExchange.performClick()
        val exchange = launch(GiftExchangeActivity::class.java, nextStarted(sign)!!)
        // Waits until the shop list holds its four goods.
        waitFor("goods") { exchange.dataList.size == 4 }
        // RecyclerView creates no child views without a measure and layout pass, and
        // findViewHolderForAdapterPosition returns null until then. Here the pass uses a 1000 by
        // 2000 area.
        exchange.mBinding.grid.measure(0, 0); exchange.mBinding.grid.layout(0, 0, 1000, 2000)
        exchange.mBinding.grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_pay).performClick()
        waitFor("refused") { lastToast() == "积分不足" }
        // No VIP expiry was set, so the refused exchange bought nothing.
        assertEquals(null, server.api.userInfo(phone)["vip_expiry_date"])
    }

    /** A friend's code from the hub gives both sides VIP days; the inviter sees it in the invite screen. */
    @Test
    fun inviteCodeRedeemedInTheHub() {
        val inviter = "13900000022"
        val friend = "13900000023"
        signIn(server, inviter)
        // The inviter's code is read before switching to the friend, who redeems it.
        val code = server.api.userInfo(inviter)["invitation_code"] as String
        signIn(server, friend)
        val hub = launch(GiftMemActivity::class.java)
        // Waiting for the review reward text shows the hub has finished loading before the tap.
        waitFor("star reward") { hub.mBinding.tvStar.text == "五星好评可以获得 1 天VIP会员" }

        hub.mBinding.tvGetCode.performClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.tv_content)!!.setText(code)
        input.findViewById<View>(R.id.tv_sure)!!.performClick()
        // The reward dialog is found by its text anywhere in the latest dialog's view tree.
        waitFor("reward") { findText(ShadowDialog.getLatestDialog().window!!.decorView, "恭喜您获得3天会员") != null }
        // The code-input dialog must be closed once the reward dialog appears.
        assertFalse(input.isShowing)
        assertNotNull(server.api.userInfo(friend)["vip_expiry_date"])

        // Signs back in as the inviter, whose invite screen should count one friend and three VIP
        // days.
        signIn(server, inviter)
        val share = launch(GiftShareActivity::class.java)
        waitFor("invites") { share.mBinding.tvPersonNum.text.toString() == "1" }
        assertEquals("3", share.mBinding.tvVipNum.text.toString())
    }

    /** The invite sheet shows the user's code and copies it, also once a rotation recreated it. */
    @Test
    fun inviteSheetCopiesTheCode() {
        val phone = "13900000041"
        signIn(server, phone)
        val info = server.api.userInfo(phone)
        // Round-tripping the server map through Gson fills app().userInfo with a UserBean before
        // the activity is built.
        app().userInfo = Gson().fromJson(Gson().toJson(info), UserBean::class.java)
        val controller = Robolectric.buildActivity(GiftShareActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val first = controller.setup().get()
        // Zero invites shown means the screen has loaded its data.
        waitFor("invites") { first.mBinding.tvPersonNum.text.toString() == "0" }

        first.mBinding.btnInvite.performClick()
        waitFor("sheet") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_code) != null }
        // Kept so the wait below can tell the dialog shown after recreation apart from this one.
        val before = ShadowDialog.getLatestDialog()
        // recreate destroys the activity and builds a new one. The test expects the new instance
        // to show the sheet again.
        val share = controller.recreate().get()
        waitFor("sheet again") { ShadowDialog.getLatestDialog().let { it != before && it?.findViewById<TextView>(R.id.tv_code) != null } }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(info["invitation_code"], sheet.findViewById<TextView>(R.id.tv_code)!!.text.toString())
        sheet.findViewById<View>(R.id.btn_copy)!!.performClick()
        // The copied code is read back from the system clipboard's primary clip.
        val clip = (share.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(info["invitation_code"], clip.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", lastToast())
    }

    /** Store opened, the check dialog asks to rate again, the second return claims the day. */
    @Test
    fun fiveStarReviewGivesOneDay() {
        val phone = "13900000031"
        signIn(server, phone)
        val controller = Robolectric.buildActivity(GiftStarActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val star = controller.setup().get()
        waitFor("state") { star.mBinding.tvStar.text.isNotEmpty() }

        star.mBinding.btnStar.performClick()
        val store = nextStarted(star)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent targets the app's own package id on the market scheme.
        assertEquals("market://details?id=${star.packageName}", store.data.toString())
        // Pausing and resuming acts as returning from the store. The first return shows the check
        // dialog, whose tv_cancel reopens the store.
        controller.pause().resume()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, nextStarted(star)!!.action)
        // The second return is the one that grants the review reward.
        controller.pause().resume()
        waitFor("reward") { findText(ShadowDialog.getLatestDialog().window!!.decorView, "恭喜您获得1天VIP会员权限") != null }
        // The grant shows on the server as a VIP expiry date.
        assertNotNull(server.api.userInfo(phone)["vip_expiry_date"])
    }
}
