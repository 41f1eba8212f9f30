/*
 * Checks how LoginRepository sorts HTTP replies into the ApiResponse kinds, and that
 * LoginViewModel chains a code request and a login through it. The repository uses the shared
 * RetrofitClient and talks to ServerRule's server. Failed and erroneous replies also raise a
 * toast, which the tests read through ShadowToast. The view-model test polls LiveData while
 * pumping the main looper, because results are delivered there.
 */
package com.veldevel.texttovoice.module.login.repository

import android.os.Looper
import com.selvenor.baselibrary.http.base.RetrofitClient
import com.selvenor.baselibrary.http.bean.ApiEmptyResponse
import com.selvenor.baselibrary.http.bean.ApiErrorResponse
import com.selvenor.baselibrary.http.bean.ApiFailedResponse
import com.selvenor.baselibrary.http.bean.ApiSuccessResponse
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.login.viewModel.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ConnectException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    @get:Rule
    val server = ServerRule()

    /**
     * Built once per test instance, from the shared RetrofitClient.
     */
    private val repository = LoginRepository(RetrofitClient.instance)

    @Test
    fun executeHttpSortsRepliesIntoSuccessEmptyAndFailure() = runBlocking {
        assertTrue(repository.setting() is ApiSuccessResponse)
        // status 1 and no data: empty
        assertTrue(repository.smsCode("13800000000", "86", 0) is ApiEmptyResponse)
        // any other status: a failure carrying the server's status and message, which is shown
        assertEquals(ApiFailedResponse<Any>(0, "手机号格式不正确"), repository.smsCode("12ab", "86", 0))
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aServerThatCannotBeReachedGivesAnErrorResponse() = runBlocking {
        // Points the client at a closed local port, so the call fails before any reply comes.
        System.setProperty("api.server", "http://127.0.0.1:1")
        val reply = repository.user()
        assertTrue((reply as ApiErrorResponse).throwable is ConnectException)
        // For errors, the toast shows the exception's simple class name.
        assertEquals("ConnectException", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun smsCodeLoginThroughTheViewModel() {
        val model = LoginViewModel(repository)
        model.smsCode("13800000001", "86", 0)
        waitFor { model.smsCodeLiveData.value != null }
        // The login uses the code the server actually sent to this phone.
        model.login("13800000001", server.api.lastSmsCode("13800000001")!!, "86")
        waitFor { model.loginLiveData.value != null }
        assertTrue((model.loginLiveData.value as ApiSuccessResponse).response.token.isNotEmpty())
    }

    /**
     * Unlike LoginTestKit.waitFor, this does not throw on timeout. It stops after 10 seconds and
     * leaves the final assertTrue to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
