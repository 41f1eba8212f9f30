/*
 * Fetches the area code list through LoginApi inside executeHttp and returns the server's array of
 * AreaBean wrapped in ApiResponse. It is a separate repository that holds only its RetrofitClient.
 */
package com.veldevel.texttovoice.module.login.repository

import com.selvenor.baselibrary.http.base.BaseRepository
import com.selvenor.baselibrary.http.base.RetrofitClient
import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.login.api.LoginApi
import com.veldevel.texttovoice.module.login.bean.AreaBean

class SmsCodeRes(private val service: RetrofitClient) : BaseRepository() {
    suspend fun areaCode(): ApiResponse<Array<AreaBean>> {
        return executeHttp {
            service.create(LoginApi::class.java).areaCode()
        }
    }
}
