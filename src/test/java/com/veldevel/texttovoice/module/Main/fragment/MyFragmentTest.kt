/*
 * Robolectric tests of MyFragment against a ServerRule backend that each test seeds before the
 * fragment is attached. myTab builds a bare AppCompatActivity host. It asks Koin for a
 * LoginViewModel on that host, then adds the fragment. Tests click the fragment's binding views
 * and check the profile on screen, the stored token and the next started activity. Before each
 * test the static instance field of PhoneNumberAuthHelper is cleared, and after it Koin is
 * stopped, so neither carries over between tests.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.selvenor.baselibrary.utils.SPUtils
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.My.activity.MoveMemActivity
import com.veldevel.texttovoice.module.My.activity.SetActivity
import com.veldevel.texttovoice.module.login.LoginTestKit.app
import com.veldevel.texttovoice.module.login.LoginTestKit.lastToast
import com.veldevel.texttovoice.module.login.LoginTestKit.launch
import com.veldevel.texttovoice.module.login.LoginTestKit.nextStarted
import com.veldevel.texttovoice.module.login.LoginTestKit.signIn
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import com.veldevel.texttovoice.module.login.activity.LoginActivity
import com.veldevel.texttovoice.module.login.viewModel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    /**
     * Rule whose api the tests seed with users, VIP days and the system state before the screen
     * reads them.
     */
    @get:Rule
    val server = ServerRule()

    /**
     * Set by myTab, so myTab must run before any test reads the host's looper or started
     * activities.
     */
    private lateinit var host: AppCompatActivity

    @Before
    fun freshAuthHelper() {
        // The auth stand-in is a process-wide singleton; each test has its own application.
        PhoneNumberAuthHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Clears the global Koin context, so the next test's application starts without the
        // previous one's definitions.
        stopKoin()
    }

    /** MyFragment in a host that holds the LoginViewModel it shares, as MainActivity does. */
    private fun myTab(): MyFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the activity before setup, because AppCompat widgets throw without an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        host = controller.setup().get()
        // The returned view model is discarded. The call only creates it in the host's
        // ViewModelStore before the fragment exists.
        host.getViewModel(LoginViewModel::class)
        val fragment = MyFragment()
        // commitNow attaches the fragment synchronously, so mBinding can be used as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun lineNumber(number: String) {
        // The Robolectric shadow of this TelephonyManager sets the line number that the one-tap
        // path reads.
        val tm = app().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setLine1Number(number)
    }

    /** One tap signs in with the line number, loads the profile and offers the account migration. */
    @Test
    fun oneTapLoginThenMigration() {
        lineNumber("13600000001")
        val my = myTab()
        // Waits until the main looper has no pending work, so the environment check has finished
        // before the login tap.
        waitFor("environment check") { shadowOf(host.mainLooper).isIdle }
        my.mBinding.myLogin.performClick()
        // The phone shown must equal the number set on the SIM line, which shows the login used
        // that line.
        waitFor("profile") { my.mBinding.myPhone.text.toString() == "13600000001" }
        assertEquals(View.VISIBLE, my.mBinding.myUserInfo.visibility)
        // The token in memory must equal the one persisted under the "token" key.
        assertEquals(app().token, SPUtils(app()).get("token"))

        // No click starts this activity. The test expects the app to offer the migration by itself
        // after login.
        waitFor("migration offer") { shadowOf(host).peekNextStartedActivity() != null }
        val offer = nextStarted(host)!!
        assertEquals(MoveMemActivity::class.java.name, offer.component!!.className)
        // The captured intent is passed on, so MoveMemActivity gets whatever extras the offer
        // carried.
        val move = launch(MoveMemActivity::class.java, offer)
        assertTrue(move.mBinding.textHtml.text.toString().contains("旧版会员迁移"))
        move.mBinding.btnMemMove.performClick()
        waitFor("moved") { move.isFinishing }
        assertEquals("迁移成功", lastToast())
    }

    /** Without a SIM number the one-tap check fails, so entries gated by login open LoginActivity. */
    @Test
    fun gatesFallBackToSmsLogin() {
        // lineNumber is not called here, so TelephonyManager reports no line number.
        val my = myTab()
        waitFor("environment check") { shadowOf(host.mainLooper).isIdle }
        my.mBinding.btnMySet.performClick()
        // The same button opens SetActivity in profileAndGiftRow, where the user is signed in.
        assertEquals(LoginActivity::class.java.name, nextStarted(host)!!.component!!.className)
        assertEquals(View.VISIBLE, my.mBinding.myLogin.visibility)
    }

    /** Profile with membership expiry, the rewards line by the server's switch, gated entries open. */
    @Test
    fun profileAndGiftRow() {
        signIn(server, "13600000002")
        // Thirty VIP days make the profile show an expiry date rather than the non-member text.
        server.api.addVipDays("13600000002", 30)
        // State 0 is the value under which this test expects the rewards line to become visible.
        server.api.setSystemState(0)
        val my = myTab()
        waitFor("profile") { my.mBinding.myPhone.text.toString() == "13600000002" }
        assertTrue(my.mBinding.myMemText.text.startsWith("会员有效期至"))
        assertEquals("查看", my.mBinding.myBtnShow.text.toString())
        waitFor("rewards line") { my.mBinding.myLineGift.visibility == View.VISIBLE }
        my.mBinding.btnMySet.performClick()
        assertEquals(SetActivity::class.java.name, nextStarted(host)!!.component!!.className)
    }
}
