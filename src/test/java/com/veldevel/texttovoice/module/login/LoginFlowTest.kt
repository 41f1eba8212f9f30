/*
 * Exercises the phone login flow screen by screen under Robolectric with ServerRule as back end.
 * LoginActivity collects the area code, the phone number and the agreement, then hands them in an
 * Intent bundle to SmsCodeActivity, whose code entry signs the user in. Robolectric never follows
 * a start: the tests read each Intent with nextStarted and launch the next screen themselves, so
 * every screen can be checked in between. Login state is read back from the application object and
 * from the token in shared preferences.
 */
package com.veldevel.texttovoice.module.login

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.baselibrary.utils.SPUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.My.activity.MainWebActivity
import com.veldevel.texttovoice.module.login.LoginTestKit.app
import com.veldevel.texttovoice.module.login.LoginTestKit.launch
import com.veldevel.texttovoice.module.login.LoginTestKit.findText
import com.veldevel.texttovoice.module.login.LoginTestKit.nextStarted
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import com.veldevel.texttovoice.module.login.activity.LoginActivity
import com.veldevel.texttovoice.module.login.activity.SmsCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun loginActivity(): LoginActivity {
        val activity = launch(LoginActivity::class.java)
        // The area button is enabled only once the area list has loaded, so every test waits on it
        // before touching the screen.
        waitFor("area list") { activity.mBinding.btnDown.isEnabled }
        return activity
    }

    /** Phone and area code from the login screen reach the SMS screen, whose code logs the user in. */
    @Test
    fun smsLoginWithPickedAreaCode() {
        val login = loginActivity()
        login.mBinding.btnDown.performClick()
        // The area list is a dialog, so its decor view is searched; the rows are not in the
        // activity's view tree.
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor("area rows") { findText(popup, "+ 852") != null }
        // The matching TextView sits inside the clickable row, so the click goes to its parent
        // view.
        val row = findText(popup, "+ 852")!!.parent as View
        row.performClick()
        // The row text has a space after the plus sign and the button text has none.
        assertEquals("+852", login.mBinding.btnDown.text.toString())

        login.mBinding.edUsername.setText("13800000001")
        // Ticking the agreement box first skips the agreement dialog that the third test gets when
        // the box is left unticked.
        login.mBinding.check.isChecked = true
        login.mBinding.btnLogin.performClick()
        val intent = nextStarted(login)!!
        assertEquals(SmsCodeActivity::class.java.name, intent.component!!.className)
        val bundle = intent.getBundleExtra("bundle")!!
        assertEquals("13800000001", bundle.getString("phone"))
        // The area code travels without the plus sign.
        assertEquals("852", bundle.getString("areaCode"))
        // The login screen finishes itself once it has handed over to the SMS screen.
        assertTrue(login.isFinishing)

        val sms = launch(SmsCodeActivity::class.java, intent)
        // Launching the SMS screen sends the code by itself, and the server records it per phone.
        waitFor("code sent") { server.api.lastSmsCode("13800000001") != null }
        assertEquals("已发送至 13800000001", sms.mBinding.tbSub.text.toString())
        assertTrue(sms.mBinding.tvReacquire.text.endsWith(sms.getString(R.string.retrievable)))

        // Entering the full code is enough to submit; no button is pressed. The screen finishes
        // once the profile has loaded.
        sms.mBinding.mCodeInputView.setText(server.api.lastSmsCode("13800000001"))
        waitFor("profile") { sms.isFinishing }
        assertEquals("13800000001", app().userInfo!!.phone)
        // The token is kept both in memory on the application and in SPUtils storage, and the two
        // must match.
        assertEquals(app().token, SPUtils(app()).get("token"))
    }

    /** A short phone keeps the button off; a wrong code is refused and the screen stays. */
    @Test
    fun emptyPhoneAndWrongCode() {
        val login = loginActivity()
        assertFalse(login.mBinding.btnLogin.isEnabled)
        login.mBinding.edUsername.setText("138")
        assertFalse(login.mBinding.btnLogin.isEnabled)

        // Launches the SMS screen directly with the same bundle keys LoginActivity sets, skipping
        // the login screen.
        val bundle = android.os.Bundle()
        bundle.putString("phone", "13800000002")
        bundle.putString("areaCode", "86")
        val intent = Intent().putExtra("bundle", bundle)
        val sms = launch(SmsCodeActivity::class.java, intent)
        waitFor("code sent") { server.api.lastSmsCode("13800000002") != null }
        // Picks a code that surely differs from the one sent: "0000", or "1111" when "0000" was
        // the code sent.
        val wrong = if (server.api.lastSmsCode("13800000002") == "0000") "1111" else "0000"
        sms.mBinding.mCodeInputView.setText(wrong)
        // The refusal arrives as a toast, which lastToast reads out of ToastUtils' own view.
        waitFor("refusal") { LoginTestKit.lastToast() != null }
        assertEquals("验证码错误", LoginTestKit.lastToast())
        assertFalse(sms.isFinishing)
        // A refused code leaves neither a token nor user info behind.
        assertNull(app().token)
        assertNull(app().userInfo)
    }

    /** The agreement links open MainWebActivity, which shows the page; agreeing in the dialog goes on. */
    @Test
    fun agreementAndPrivacyPages() {
        val login = loginActivity()
        login.mBinding.edUsername.setText("13800000003")
        // With the agreement unticked, the login click opens the agreement dialog instead of the
        // SMS screen.
        login.mBinding.btnLogin.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.tv_content_two)!!
        // The dialog text carries clickable spans. Index 1 is the second link, which the title
        // check below shows to be the privacy page.
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        spans[1].onClick(content)
        val web = nextStarted(login)!!
        assertEquals(MainWebActivity::class.java.name, web.component!!.className)

        // Agreeing in the dialog continues the login and starts the SMS screen.
        dialog.findViewById<TextView>(R.id.tv_sure)!!.performClick()
        assertEquals(SmsCodeActivity::class.java.name, nextStarted(login)!!.component!!.className)

        val page = launch(MainWebActivity::class.java, web)
        assertEquals("隐私政策", page.mBinding.webTitle.text.toString())
        // Robolectric's WebView shadow records the last URL loaded, so the address can be checked
        // without fetching the page.
        assertEquals("http://oss.app-docs.example/h5/1734575316.html", shadowOf(page.mBinding.webView).lastLoadedUrl)
    }
}
