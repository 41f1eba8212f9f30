/*
 * Declares Retrofit suspend calls that fetch an OSS token and speech-recognition engine model
 * types, then create, check and query a recognition task. Each endpoint is an absolute URL, which
 * Retrofit uses in place of any configured base URL.
 */
package com.veldevel.texttovoice.module.File.api

import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.File.bean.CheckBean
import com.veldevel.texttovoice.module.File.bean.CheckTaskBean
import com.veldevel.texttovoice.module.File.bean.LanguageBean
import com.veldevel.texttovoice.module.File.bean.OSSBean
import com.veldevel.texttovoice.module.File.bean.TaskBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from turning Map<String, Any> into a wildcard Map<String, ? extends Object>, a type
 * Retrofit rejects for QueryMap and FieldMap.
 */
@JvmSuppressWildcards
interface FileApi {
    @GET("https://member.login.example/api/oss/token")
    suspend fun ossUpload(): ApiResponse<OSSBean>

    @GET("https://member.login.example/api/asr/engineModelType")
    suspend fun language(@QueryMap param: Map<String, Any>): ApiResponse<Array<LanguageBean>>

    /**
     * FieldMap works only with FormUrlEncoded; this POST shares its path with the GET in
     * checkTask.
     */
    @FormUrlEncoded
    @POST("https://member.login.example/api/asr")
    suspend fun createTask(@FieldMap param: Map<String, Any>): ApiResponse<TaskBean>

    @GET("https://member.login.example/api/asr/check")
    suspend fun check(@QueryMap param: Map<String, Any>): ApiResponse<CheckBean>

    @GET("https://member.login.example/api/asr")
    suspend fun checkTask(@QueryMap param: Map<String, Any>): ApiResponse<CheckTaskBean>
}
