/*
 * Declares two user endpoints: one fetches the current user's profile, and the other is a PUT with
 * no body and no typed payload.
 */
package com.veldevel.texttovoice.module.login.api

import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.login.bean.UserBean
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserApi {
    @GET("https://api.service.example/api/user")
    suspend fun user(): ApiResponse<UserBean>

    @PUT("https://api.service.example/api/user/dismiss/register")
    suspend fun new(): ApiResponse<Any>

}
