package com.veldevel.texttovoice.module.gift

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.gift.activity.GiftShareActivity
import com.veldevel.texttovoice.module.login.LoginTestKit.app
import com.veldevel.texttovoice.module.login.LoginTestKit.lastToast
import com.veldevel.texttovoice.module.login.LoginTestKit.launch
import com.veldevel.texttovoice.module.login.LoginTestKit.signIn
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import com.veldevel.texttovoice.module.login.bean.UserBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GiftInviteTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The invite sheet shows the user's code and copies it. */
    @Test
    fun inviteSheetCopiesTheCode() {
        val phone = "13900000041"
        signIn(server, phone)
        val info = server.api.userInfo(phone)
        app().userInfo = Gson().fromJson(Gson().toJson(info), UserBean::class.java)
        val share = launch(GiftShareActivity::class.java)
        waitFor("invites") { share.mBinding.tvPersonNum.text.toString() == "0" }

        share.mBinding.btnInvite.performClick()
        waitFor("sheet") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_code) != null }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(info["invitation_code"], sheet.findViewById<TextView>(R.id.tv_code)!!.text.toString())
        sheet.findViewById<View>(R.id.btn_copy)!!.performClick()
        val clip = (share.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(info["invitation_code"], clip.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", lastToast())
    }
}
