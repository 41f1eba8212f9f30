/*
 * Declares the Retrofit endpoints that the login flow calls: settings, migration info and the
 * migration action, area codes, SMS code sending, and two logins that return tokens. Every path is
 * an absolute URL, so Retrofit uses it as written. Each suspend call parses its body into an
 * ApiResponse around the named bean.
 */
package com.veldevel.texttovoice.module.login.api

import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.gift.bean.SettingBean
import com.veldevel.texttovoice.module.login.bean.AreaBean
import com.veldevel.texttovoice.module.login.bean.MoveInfoBean
import com.veldevel.texttovoice.module.login.bean.TokenBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginApi {
    @JvmSuppressWildcards
    @GET("https://api.service.example/api/market/setting-v2")
    suspend fun settingV2(): ApiResponse<SettingBean>

    @GET("https://api.service.example/api/system/state")
    suspend fun setting(): ApiResponse<SettingBean>

    @GET("https://api.service.example/api/migration/message")
    suspend fun moveInfo(): ApiResponse<MoveInfoBean>

    @GET("https://api.service.example/api/area/code")
    suspend fun areaCode(): ApiResponse<Array<AreaBean>>

    @FormUrlEncoded
    @JvmSuppressWildcards
    @POST("https://api.service.example/api/sms/send")
    suspend fun smsCode(@FieldMap param: Map<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @JvmSuppressWildcards
    @POST("https://api.service.example/api/user/phone/auth")
    suspend fun oneLogin(@FieldMap param: Map<String, Any>): ApiResponse<TokenBean>


    @FormUrlEncoded
    @JvmSuppressWildcards
    @POST("https://api.service.example/api/user/login")
    suspend fun login(@FieldMap param: Map<String, Any>): ApiResponse<TokenBean>

    @POST("https://api.service.example/api/migration")
    suspend fun move(): ApiResponse<Any>

}
