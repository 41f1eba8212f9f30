/*
 * Exposes the app's gift features (five-star rating reward, gift codes, invite reward, points
 * history, points goods and daily sign-in), plus the user profile call, as suspend functions for
 * coroutine callers. Each method obtains an API interface from the RetrofitClient given at
 * construction and runs exactly one request inside executeHttp, inherited from BaseRepository,
 * returning its ApiResponse unchanged. The repository keeps no state between calls, so the methods
 * can be called in any order. Only giftExchange and giftIntegralExchangeGood send data, each as
 * one key and one value passed through getParams.
 */
package com.veldevel.texttovoice.module.guide.res

import com.selvenor.baselibrary.http.base.BaseRepository
import com.selvenor.baselibrary.http.base.RetrofitClient
import com.selvenor.baselibrary.http.bean.ApiResponse
import com.veldevel.texttovoice.module.gift.api.GiftApi
import com.veldevel.texttovoice.module.gift.bean.CodeBean
import com.veldevel.texttovoice.module.gift.bean.GoodsBean
import com.veldevel.texttovoice.module.gift.bean.IntegralHisBean
import com.veldevel.texttovoice.module.gift.bean.InviteBean
import com.veldevel.texttovoice.module.gift.bean.SignBean
import com.veldevel.texttovoice.module.gift.bean.StarStatusBean
import com.veldevel.texttovoice.module.login.api.UserApi
import com.veldevel.texttovoice.module.login.bean.UserBean

class GiftRepository(val service: RetrofitClient) : BaseRepository() {

    //    获取用户信息
    suspend fun user(): ApiResponse<UserBean> {
        return executeHttp { service.create(UserApi::class.java).user() }
    }

    //    查看用户是否给予五星好评赠送时长
    suspend fun giftStarGift(): ApiResponse<StarStatusBean> {
        // Uses the same StarStatusBean response type as giftStarState, so both rating checks read
        // the same shape.
        return executeHttp { service.create(GiftApi::class.java).giftStarGift() }
    }

    //    用户给五星好评
    suspend fun giftStar(): ApiResponse<Any> {
        return executeHttp { service.create(GiftApi::class.java).giftStar() }
    }

    //    查看用户是否给予五星好评
    suspend fun giftStarState(): ApiResponse<StarStatusBean> {
        return executeHttp { service.create(GiftApi::class.java).giftStarState() }
    }

    //    会员赠送兑换
    suspend fun giftExchange(code: String): ApiResponse<CodeBean> {
        return executeHttp {
            // The key and value arrays are built in the same order, one entry each, with the key
            // "code".
            service.create(GiftApi::class.java).giftExchange(getParams(arrayOf("code"), arrayOf<Any>(code)))
        }
    }

    //    邀请赠送时长
    suspend fun giftInviteHis(): ApiResponse<InviteBean> {
        return executeHttp { service.create(GiftApi::class.java).giftInviteHis() }
    }

    //    积分流水
    suspend fun giftIntegralHis(): ApiResponse<ArrayList<IntegralHisBean>> {
        // Returns a list rather than a single bean, one element per history entry.
        return executeHttp { service.create(GiftApi::class.java).giftIntegralHis() }
    }

    //    积分商品列表
    suspend fun giftIntegralGood(): ApiResponse<ArrayList<GoodsBean>> {
        return executeHttp { service.create(GiftApi::class.java).giftIntegralGood() }
    }

    //    兑换积分商品
    suspend fun giftIntegralExchangeGood(productId: String): ApiResponse<Any> {
        return executeHttp {
            // Follows the same getParams pattern as giftExchange, sending the product id under the
            // key "product_id".
            service.create(GiftApi::class.java)
                .giftIntegralExchangeGood(getParams(arrayOf("product_id"), arrayOf<Any>(productId)))
        }
    }

    //    每日签到
    suspend fun giftSign(): ApiResponse<Any> {
        // Sends no parameters of its own; the request carries no date or user field.
        return executeHttp { service.create(GiftApi::class.java).giftSign() }
    }

    //    签到历史
    suspend fun giftSignHis(): ApiResponse<SignBean> {
        return executeHttp { service.create(GiftApi::class.java).giftSignHis() }
    }
}
