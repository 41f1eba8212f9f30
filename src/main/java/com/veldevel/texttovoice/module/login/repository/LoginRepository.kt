/*
 * Wraps the LoginApi and UserApi calls for the login module. Each method runs inside
 * BaseRepository's executeHttp, so every request goes through the same wrapper and its ApiResponse
 * is returned to the caller. Methods that send form data first build the field map with getParams
 * from parallel key and value arrays, then pass it to the matching endpoint. The class holds no
 * state besides the RetrofitClient, and it obtains each API interface from that client inside the
 * wrapped block.
 */
package com.veldevel.texttovoice.module.login.repository

import com.selvenor.baselibrary.http.base.BaseRepository
import com.selvenor.baselibrary.http.base.RetrofitClient
import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.gift.bean.SettingBean
import com.veldevel.texttovoice.module.login.api.LoginApi
import com.veldevel.texttovoice.module.login.api.UserApi
import com.veldevel.texttovoice.module.login.bean.MoveInfoBean
import com.veldevel.texttovoice.module.login.bean.TokenBean
import com.veldevel.texttovoice.module.login.bean.UserBean

class LoginRepository(val service: RetrofitClient) : BaseRepository() {
    suspend fun settingV2(): ApiResponse<SettingBean> {
        return executeHttp {
            service.create(LoginApi::class.java).settingV2()
        }
    }

    suspend fun setting(): ApiResponse<SettingBean> {
        return executeHttp {
            service.create(LoginApi::class.java).setting()
        }
    }

    suspend fun smsCode(phone: String, areaCode: String, type: Int): ApiResponse<Any> {
        return executeHttp {
            // Keys and values pair up by position, so both arrays must keep the same length and
            // order. The type is passed as an Int, which the Any-valued map allows.
            val params = getParams(
                arrayOf("phone", "areaCode", "type"),
                arrayOf(phone, areaCode, type)
            )
            service.create(LoginApi::class.java).smsCode(params)
        }
    }

    suspend fun login(phone: String, code: String, areaCode: String): ApiResponse<TokenBean> {
        return executeHttp {
            // Here code sits between phone and areaCode, so any change to one array must be
            // mirrored at the same position in the other.
            val params = getParams(
                arrayOf("phone", "code", "areaCode"),
                arrayOf(phone, code, areaCode)
            )
            service.create(LoginApi::class.java).login(params)
        }
    }

    suspend fun oneLogin(accessToken: String): ApiResponse<TokenBean> {
        return executeHttp {
            val params = getParams(arrayOf("accessToken"), arrayOf(accessToken))
            service.create(LoginApi::class.java).oneLogin(params)
        }
    }

    suspend fun user(): ApiResponse<UserBean> {
        return executeHttp {
            service.create(UserApi::class.java).user()
        }
    }

    suspend fun new(): ApiResponse<Any> {
        return executeHttp {
            service.create(UserApi::class.java).new()
        }
    }

    suspend fun moveInfo(): ApiResponse<MoveInfoBean> {
        return executeHttp {
            service.create(LoginApi::class.java).moveInfo()
        }
    }

    suspend fun move(): ApiResponse<Any> {
        return executeHttp {
            service.create(LoginApi::class.java).move()
        }
    }
}
