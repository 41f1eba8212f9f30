/*
 * Declares the member-area HTTP calls as Retrofit suspend functions, each with an absolute URL
 * that replaces any base URL. Form-encoded POSTs and PUTs send their map as url-encoded fields,
 * and GETs send theirs as query parameters. Every reply is parsed into ApiResponse wrapping its
 * bean.
 */
package com.veldevel.texttovoice.module.My.api

import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.My.bean.CommonBean
import com.veldevel.texttovoice.module.My.bean.ConUsBean
import com.veldevel.texttovoice.module.My.bean.OrderBean
import com.veldevel.texttovoice.module.My.bean.PayResBean
import com.veldevel.texttovoice.module.My.bean.ProductBean
import com.veldevel.texttovoice.module.My.bean.TimeHisBean
import com.veldevel.texttovoice.module.login.bean.MoveInfoBean

import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> as Map<String, Object> in the generated signatures instead of a wildcard
 * type, which Retrofit's FieldMap and QueryMap handling needs.
 */
@JvmSuppressWildcards
interface MemberApi {

    @FormUrlEncoded
    @POST("https://member.login.example/api/feedback")
    suspend fun feedBack(
        @FieldMap param: Map<String, Any>
    ): ApiResponse<Any>


    /**
     * Shares its path with payRes. The POST here creates an order from the fields, while the GET
     * below looks up the payment result.
     */
    @FormUrlEncoded
    @POST("https://member.login.example/api/wechat/pay")
    suspend fun createOrder(
        @FieldMap param: Map<String, Any>
    ): ApiResponse<OrderBean>

    @GET("https://member.login.example/api/wechat/pay/product")
    suspend fun product(
        @QueryMap param: Map<String, Any>
    ): ApiResponse<ArrayList<ProductBean>>


    @GET("https://member.login.example/api/wechat/pay")
    suspend fun payRes(
        @QueryMap param: Map<String, Any>
    ): ApiResponse<PayResBean>


    @GET("https://member.login.example/api/contact")
    suspend fun conUs(
    ): ApiResponse<ConUsBean>


    @FormUrlEncoded
    @PUT("https://member.login.example/api/user")
    suspend fun editPhone(
        @FieldMap param: Map<String, Any>
    ): ApiResponse<CommonBean>


    /**
     * Uses the same user path as editPhone, but with DELETE and no parameters.
     */
    @DELETE("https://member.login.example/api/user")
    suspend fun delUser(
    ): ApiResponse<CommonBean>


    @GET("https://member.login.example/api/duration/detail")
    suspend fun timeHis(
    ): ApiResponse<ArrayList<TimeHisBean>>


    @GET("https://member.login.example/api/migration/message")
    suspend fun moveInfo(
    ): ApiResponse<MoveInfoBean>


    @POST("https://member.login.example/api/migration")
    suspend fun move(
    ): ApiResponse<Any>


}
