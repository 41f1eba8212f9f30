/*
 * Robolectric tests of the account screens under My: settings logout, idle timeout, account
 * deletion, feedback, contact and about. Most tests sign a user in through signIn against
 * ServerRule. They launch one screen, drive its binding views and confirm dialogs by view id, then
 * check app state, server records and the intent handed to the next activity. assertSignOut holds
 * the expectation shared by the three paths that end a session. stopKoin runs after each test, so
 * each application starts with a fresh Koin context.
 */
package com.veldevel.texttovoice.module.My

import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseApplication
import com.selvenor.baselibrary.utils.SPUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.My.activity.AboutUsActivity
import com.veldevel.texttovoice.module.My.activity.ContactUsActivity
import com.veldevel.texttovoice.module.My.activity.FeedBackActivity
import com.veldevel.texttovoice.module.My.activity.LogOffActivity
import com.veldevel.texttovoice.module.My.activity.LogOffErrorActivity
import com.veldevel.texttovoice.module.My.activity.MainWebActivity
import com.veldevel.texttovoice.module.My.activity.SetActivity
import com.veldevel.texttovoice.module.login.LoginTestKit.app
import com.veldevel.texttovoice.module.login.LoginTestKit.launch
import com.veldevel.texttovoice.module.login.LoginTestKit.lastToast
import com.veldevel.texttovoice.module.login.LoginTestKit.nextStarted
import com.veldevel.texttovoice.module.login.LoginTestKit.signIn
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class MyScreensTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Shorthand for launch with no intent, for screens that need no extras.
     */
    private fun <T : Activity> start(cls: Class<T>): T = launch(cls)

    /**
     * Clicks a view in the most recent dialog. If that dialog lacks the id, the !! throws, so a
     * test fails here when the expected dialog never opened.
     */
    private fun clickDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.performClick()

    /** Where logOutActivity sends the user: MainActivity with {type: signOut, message}. */
    private fun assertSignOut(activity: Activity, message: String) {
        // Extras travel inside a Bundle under the "bundle" key, with "type" and "message" entries.
        val intent = nextStarted(activity)!!
        assertEquals("com.veldevel.texttovoice.module.Main.activity.MainActivity", intent.component!!.className)
        assertEquals("signOut", intent.getBundleExtra("bundle")!!.getString("type"))
        assertEquals(message, intent.getBundleExtra("bundle")!!.getString("message"))
    }

    @Test
    fun settingsLogOut() {
        signIn(server, "13700000001")
        val set = start(SetActivity::class.java)
        set.mBinding.btnExit.performClick()
        clickDialog(R.id.tv_sure)
        // Logout leaves an empty string in storage, while the in-memory token and userInfo become
        // null.
        assertEquals("", SPUtils(app()).get("token"))
        assertNull(app().token)
        assertNull(app().userInfo)
        assertSignOut(set, "退出成功")
    }

    /** Five idle minutes with a token send the user to MainActivity with the expiry message. */
    @Test
    fun idleLogOut() {
        signIn(server, "13700000002")
        val set = start(SetActivity::class.java)
        // Moves the last action 301 000 ms into the past, one second beyond five minutes (300 000
        // ms), so the next idle check finds the limit passed.
        BaseApplication.instance.mLastActionTime = System.currentTimeMillis() - 301_000
        // Polls until some activity start is recorded on the settings screen.
        waitFor("idle timer") { shadowOf(set).peekNextStartedActivity() != null }
        assertSignOut(set, "Login information has expired, please log in again!")
    }

    @Test
    fun accountDeletion() {
        signIn(server, "13700000003")
        val logOff = start(LogOffActivity::class.java)
        logOff.mBinding.btnLogOff.performClick()
        // Reads the labels of both dialog buttons before any click, checking which one confirms.
        val words = listOf(R.id.tv_sure, R.id.tv_cancel).map { ShadowDialog.getLatestDialog().findViewById<TextView>(it)!!.text }
        assertEquals(listOf("确定", "取消"), words)
        clickDialog(R.id.tv_sure)
        // Server deletion is awaited first, then the local logout, because the test expects both
        // to happen asynchronously.
        waitFor("deletion") { server.api.userInfo("13700000003") == null }
        waitFor("log out") { app().token == null }
        assertNull(app().userInfo)
        assertSignOut(logOff, "注销成功")

        // A member cannot delete the account: the server answers status 0.
        signIn(server, "13700000004")
        // This makes the second user a member, which is what the refusal below depends on.
        server.api.addVipDays("13700000004", 30)
        val refused = start(LogOffActivity::class.java)
        refused.mBinding.btnLogOff.performClick()
        clickDialog(R.id.tv_sure)
        waitFor("error screen") { shadowOf(refused).peekNextStartedActivity() != null }
        assertEquals(LogOffErrorActivity::class.java.name, nextStarted(refused)!!.component!!.className)
        // After the refusal the account still exists on the server and the user is still signed
        // in.
        assertNotNull(server.api.userInfo("13700000004"))
        assertNotNull(app().token)
    }

    @Test
    fun feedBack() {
        signIn(server, "13700000005")
        val fb = start(FeedBackActivity::class.java)
        // One character leaves the send button disabled. The test does not pin the exact minimum
        // length.
        fb.mBinding.fbContent.setText("a")
        assertFalse(fb.mBinding.btnFeedBack.isEnabled)
        fb.mBinding.fbContent.setText("朗读太快了")
        fb.mBinding.fbPhone.setText("13700000099")
        fb.mBinding.btnFeedBack.performClick()
        waitFor("thanks") { fb.isFinishing }
        // Each feedback row holds the contact phone at index 0 and the content at index 1.
        assertEquals("13700000099", server.api.feedback()[0][0])
        assertEquals("朗读太快了", server.api.feedback()[0][1])
        assertTrue(lastToast()!!.startsWith("感谢您的反馈"))
    }

    /** The QR code is saved to the gallery once the storage permission is granted. */
    @Test
    fun contactUs() {
        signIn(server, "13700000006")
        val us = start(ContactUsActivity::class.java)
        waitFor("contact") { us.mBinding.wxName.text.isNotEmpty() }
        assertEquals("文字转语音客服", us.mBinding.wxName.text.toString())
        assertEquals("工作日：9:00-18:00", us.mBinding.usTime.text.toString())
        // Waits until the image has loaded as a BitmapDrawable before the save is tried.
        waitFor("QR image") { us.mBinding.wxQrcode.drawable is android.graphics.drawable.BitmapDrawable }

        // An external directory and both storage permissions are set up before the click, so no
        // permission request interrupts the save.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(us.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        us.mBinding.btnSaveQr.performClick()
        // The save continues through the tv_cancel button of the dialog the save button opened.
        // tv_sure is not used here.
        clickDialog(R.id.tv_cancel)
        waitFor("saved") { lastToast() == "保存成功" }
        // The last content insert must target the external images collection, which is where the
        // saved QR code lands.
        val rows = shadowOf(us.contentResolver).insertStatements
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.last().uri)
    }

    @Test
    fun aboutUs() {
        // No signIn: the about page needs no logged-in user.
        val about = start(AboutUsActivity::class.java)
        assertEquals("1.0", about.mBinding.versionTv.text.toString())
        about.mBinding.subView.performClick()
        val page = nextStarted(about)!!
        assertEquals(MainWebActivity::class.java.name, page.component!!.className)
        // Like logout, the web page gets its title and URL through the "bundle" extra.
        assertEquals("订阅协议", page.getBundleExtra("bundle")!!.getString("title"))
        assertEquals("http://static.example/h5/1734575139.html", page.getBundleExtra("bundle")!!.getString("url"))
        about.mBinding.btnIcp.performClick()
        // The filing button opens a page through the same bundle with a fixed URL.
        assertEquals("https://beian.miit.gov.cn/", nextStarted(about)!!.getBundleExtra("bundle")!!.getString("url"))
    }
}
