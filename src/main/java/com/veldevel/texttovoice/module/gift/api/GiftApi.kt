/*
 * Declares the Retrofit endpoints for user details, the five-star review flow, points, products,
 * invitations and sign-in. Each method is a suspend function, so it must be called from a
 * coroutine. Each result is wrapped in ApiResponse. Every path is an absolute URL, which Retrofit
 * uses in place of any base URL.
 */
package com.veldevel.texttovoice.module.gift.api

import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.gift.bean.CodeBean
import com.veldevel.texttovoice.module.gift.bean.GoodsBean
import com.veldevel.texttovoice.module.gift.bean.IntegralHisBean
import com.veldevel.texttovoice.module.gift.bean.InviteBean
import com.veldevel.texttovoice.module.gift.bean.SignBean
import com.veldevel.texttovoice.module.gift.bean.StarStatusBean
import com.veldevel.texttovoice.module.login.bean.UserBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface GiftApi {
    @GET("https://api.service.example/api/user")//用户详情
    suspend fun user(): ApiResponse<UserBean>

    /**
     * The review state and the review reward are fetched by separate GETs, but both are parsed as
     * StarStatusBean.
     */
    @GET("https://api.service.example/api/appstore/5star/review/state")//评价状态
    suspend fun giftStarState(): ApiResponse<StarStatusBean>

    @GET("https://api.service.example/api/appstore/5star/review/welfar")//评价奖励
    suspend fun giftStarGift(): ApiResponse<StarStatusBean>

    /**
     * This POST sends no body. The typed result is ignored, so it is read as Any.
     */
    @POST("https://api.service.example/api/appstore/5star/review")//评价
    suspend fun giftStar(): ApiResponse<Any>

    @FormUrlEncoded
    @POST("https://api.service.example/api/integral/product/pay")//支付
    suspend fun giftIntegralExchangeGood(@FieldMap param: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * The invitation code is sent as form fields from the map, and the reply is parsed as
     * CodeBean.
     */
    @FormUrlEncoded
    @POST("https://api.service.example/api/invitation")//输入邀请码
    suspend fun giftExchange(@FieldMap param: Map<String, @JvmSuppressWildcards Any>): ApiResponse<CodeBean>

    @GET("https://api.service.example/api/invitation/history")//邀请记录
    suspend fun giftInviteHis(): ApiResponse<InviteBean>

    @GET("https://api.service.example/api/integral/detail")//积分详情
    suspend fun giftIntegralHis(): ApiResponse<ArrayList<IntegralHisBean>>

    @GET("https://api.service.example/api/integral/product")//积分商品
    suspend fun giftIntegralGood(): ApiResponse<ArrayList<GoodsBean>>

    /**
     * Sign-in is a POST with no body, and its result is read as Any.
     */
    @POST("https://api.service.example/api/sign/in")//签到
    suspend fun giftSign():ApiResponse<Any>

    @GET("https://api.service.example/api/sign/in/history")//签到记录
    suspend fun giftSignHis():ApiResponse<SignBean>
}
