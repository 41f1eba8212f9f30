package com.veldevel.texttovoice.module.gift

import android.content.Intent
import android.widget.TextView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.gift.activity.GiftStarActivity
import com.veldevel.texttovoice.module.login.LoginTestKit.findText
import com.veldevel.texttovoice.module.login.LoginTestKit.nextStarted
import com.veldevel.texttovoice.module.login.LoginTestKit.signIn
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GiftStarTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun tearDown() {
        stopKoin()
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
        assertEquals("market://details?id=${star.packageName}", store.data.toString())
        controller.pause().resume()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, nextStarted(star)!!.action)
        controller.pause().resume()
        waitFor("reward") { findText(ShadowDialog.getLatestDialog().window!!.decorView, "恭喜您获得1天VIP会员权限") != null }
        assertNotNull(server.api.userInfo(phone)["vip_expiry_date"])
    }
}
