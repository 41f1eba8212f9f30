/*
 * Runs an SMS login and a profile fetch against the rule's server, and checks how BaseRepository
 * turns an object into request parameters.
 */
package com.selvenor.baselibrary.http.base

import com.selvenor.baselibrary.base.BaseApplication
import com.selvenor.baselibrary.http.bean.ApiFailedResponse
import com.selvenor.baselibrary.http.bean.ApiSuccessResponse
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.login.repository.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With "api.server" set, the API's hosts are reached at the server stand-in: an SMS code login
 * through LoginRepository, then the profile with the Bearer token CommonInterceptor adds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RetrofitClientTest {

    @get:Rule
    val server = ServerRule()

    @Test
    fun smsLoginAndProfileReachTheServer() = runBlocking {
        val repo = LoginRepository(RetrofitClient.instance)
        repo.smsCode("13800138000", "86", 0)
        // A wrong code comes back as ApiFailedResponse rather than an exception, before the real
        // code is looked up.
        val wrong = repo.login("13800138000", "x", "86")
        assertTrue(wrong is ApiFailedResponse)

        // The rule's server records the code it sent to each number, so the test can log in
        // without receiving an SMS.
        val code = server.api.lastSmsCode("13800138000")
        val token = (repo.login("13800138000", code, "86") as ApiSuccessResponse).data!!.token
        // Storing the token on the application is what lets the profile call carry it.
        BaseApplication.instance.token = token
        val user = (repo.user() as ApiSuccessResponse).data!!
        assertEquals("13800138000", user.phone)
        assertEquals(null, user.vip_expiry_date)
    }

    inner class Page(val name: String, val page: Int, val vip: Boolean, val note: String?)

    @Test
    fun anObjectsFieldsOfAnyTypeBecomeParameters() {
        /**
         * The null note is left out, and the Int and Boolean stay typed rather than becoming
         * strings.
         */
        assertEquals(mapOf("name" to "a", "page" to 2, "vip" to true), BaseRepository().getParams(Page("a", 2, true, null)))
    }
}
