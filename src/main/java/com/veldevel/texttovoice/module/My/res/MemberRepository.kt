/*
 * Wraps member, payment and account HTTP endpoints as suspend functions that return ApiResponse
 * results. Each method gets an API interface from the shared RetrofitClient, calls one endpoint
 * and runs the call through executeHttp from BaseRepository. Methods that send data build their
 * request parameters with getParams, giving it an array of key names and an array of values. No
 * state is kept between calls except the injected client, so calls can be made in any order.
 */
package com.veldevel.texttovoice.module.My.res

import com.selvenor.baselibrary.http.base.BaseRepository
import com.selvenor.baselibrary.http.base.RetrofitClient
import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.My.api.MemberApi
import com.veldevel.texttovoice.module.My.bean.CommonBean
import com.veldevel.texttovoice.module.My.bean.ConUsBean
import com.veldevel.texttovoice.module.My.bean.OrderBean
import com.veldevel.texttovoice.module.My.bean.PayResBean
import com.veldevel.texttovoice.module.My.bean.ProductBean
import com.veldevel.texttovoice.module.My.bean.TimeHisBean
import com.veldevel.texttovoice.module.login.api.UserApi
import com.veldevel.texttovoice.module.login.bean.MoveInfoBean
import com.veldevel.texttovoice.module.login.bean.UserBean

/**
 * The interface is requested from service.create on every call instead of being held in a field.
 */
class MemberRepository(private val service: RetrofitClient) : BaseRepository() {
    /**
     * This is the only method here that goes through UserApi; the rest use MemberApi.
     */
    suspend fun user(): ApiResponse<UserBean> = executeHttp { service.create(UserApi::class.java).user() }
    /**
     * getParams matches keys to values by position, so type is sent under "type" even when null.
     */
    suspend fun product(type: String?): ApiResponse<ArrayList<ProductBean>> = executeHttp { service.create(MemberApi::class.java).product(getParams(arrayOf("type"), arrayOf(type))) }
    /**
     * The Kotlin parameter product_id is sent under the key "productId".
     */
    suspend fun createOrder(product_id: String?): ApiResponse<OrderBean> = executeHttp { service.create(MemberApi::class.java).createOrder(getParams(arrayOf("productId"), arrayOf(product_id))) }
    suspend fun payRes(outTradeNo: String?): ApiResponse<PayResBean> = executeHttp { service.create(MemberApi::class.java).payRes(getParams(arrayOf("outTradeNo"), arrayOf(outTradeNo))) }
    /**
     * The three keys and three values must stay in the same order, or a value is sent under the
     * wrong key.
     */
    suspend fun editPhone(phone: String?, code: String?, areaCode: String?): ApiResponse<CommonBean> = executeHttp { service.create(MemberApi::class.java).editPhone(getParams(arrayOf("phone", "code", "areaCode"), arrayOf(phone, code, areaCode))) }
    suspend fun delUser(): ApiResponse<CommonBean> = executeHttp { service.create(MemberApi::class.java).delUser() }
    suspend fun timeHis(): ApiResponse<ArrayList<TimeHisBean>> = executeHttp { service.create(MemberApi::class.java).timeHis() }
    /**
     * The result is typed as Any, so callers get no typed body back.
     */
    suspend fun feedBack(phone: String?, content: String?): ApiResponse<Any> = executeHttp { service.create(MemberApi::class.java).feedBack(getParams(arrayOf("phone", "content"), arrayOf(phone, content))) }
    suspend fun conUs(): ApiResponse<ConUsBean> = executeHttp { service.create(MemberApi::class.java).conUs() }
    suspend fun moveInfo(): ApiResponse<MoveInfoBean> = executeHttp { service.create(MemberApi::class.java).moveInfo() }
    suspend fun move(): ApiResponse<Any> = executeHttp { service.create(MemberApi::class.java).move() }
}
