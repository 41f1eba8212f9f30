/*
 * Exposes member, product, order, payment, account, feedback, contact and migration requests to
 * the UI. Each public method starts a coroutine in viewModelScope, waits for the matching
 * MemberRepository call, and stores what it returns in its own StateLiveData field. No method
 * returns data directly, so screens must observe the field to see the result. The repository is
 * the only state the methods share.
 */
package com.veldevel.texttovoice.module.My.viewModel

import androidx.lifecycle.viewModelScope
import com.selvenor.baselibrary.base.BaseViewModel
import com.selvenor.baselibrary.http.observer.StateLiveData
import com.veldevel.texttovoice.module.My.bean.CommonBean
import com.veldevel.texttovoice.module.My.bean.ConUsBean
import com.veldevel.texttovoice.module.My.bean.OrderBean
import com.veldevel.texttovoice.module.My.bean.PayResBean
import com.veldevel.texttovoice.module.My.bean.ProductBean
import com.veldevel.texttovoice.module.My.bean.TimeHisBean
import com.veldevel.texttovoice.module.My.res.MemberRepository
import com.veldevel.texttovoice.module.login.bean.MoveInfoBean
import com.veldevel.texttovoice.module.login.bean.UserBean
import kotlinx.coroutines.launch

/**
 * Takes its MemberRepository through the constructor and keeps one StateLiveData per request kind,
 * so different requests never overwrite each other's results.
 */
class MemberModel(private val memberRepository: MemberRepository) : BaseViewModel() {

    /**
     * 产品
     */
    var memberLiveData = StateLiveData<ArrayList<ProductBean>>()

    /**
     * 创建订单
     */
    var createOrderLiveData = StateLiveData<OrderBean>()

    /**
     * 查询支付结果
     */
    var payResLiveData = StateLiveData<PayResBean>()


    /**
     * 获取用户信息
     */
    var userLiveData = StateLiveData<UserBean>()

    /**
     * 修改手机号
     */
    var editPhoneLiveData = StateLiveData<CommonBean>()


    /**
     * 注销用户
     */
    var delUserLiveData = StateLiveData<CommonBean>()


    /**
     * 时间记录
     */
    var timeHisLiveData = StateLiveData<ArrayList<TimeHisBean>>()

    /**
     * 意见反馈
     */
    var feedBackLiveData = StateLiveData<Any>()

    /**
     * 联系我们
     */
    var conUSLiveData = StateLiveData<ConUsBean>()

    /**
     * 获取用户迁移信息
     */
    var moveInfoLiveData = StateLiveData<MoveInfoBean>()

    /**
     * 迁移
     */
    var moveLiveData = StateLiveData<Any>()


    /**
     * 获取用户信息
     */
    fun user() {
        // viewModelScope dispatches on the main thread and is cancelled when the ViewModel is
        // cleared, so setting value is allowed here and is skipped if the screen goes away first.
        viewModelScope.launch {
            // Nothing tracks earlier jobs, so two quick calls run two requests and whichever
            // finishes last sets the final value.
            userLiveData.value = memberRepository.user()
        }
    }


    /**
     * 获取产品列表
     */
    fun product(type: String) {
        viewModelScope.launch {
            // type is passed through unchanged, and the whole product list replaces the previous
            // value.
            memberLiveData.value = memberRepository.product(type)
        }
    }

    /**
     * 创建订单
     */
    fun createOrder(product_id: String) {
        viewModelScope.launch {
            // Only the created OrderBean is published; checking payment is a separate call to
            // payRes with an outTradeNo.
            createOrderLiveData.value = memberRepository.createOrder(product_id)
        }
    }

    /**
     * 查询支付结果
     */
    fun payRes(outTradeNo: String) {
        viewModelScope.launch {
            payResLiveData.value = memberRepository.payRes(outTradeNo)
        }
    }

    /**
     * 修改手机号
     */
    fun editPhone(phone: String, code: String, areaCode: String) {
        viewModelScope.launch {
            // Arguments are forwarded in the order phone, code, areaCode.
            editPhoneLiveData.value = memberRepository.editPhone(phone, code, areaCode)
        }
    }

    /**
     * 注销用户
     */
    fun delUser() {
        viewModelScope.launch {
            delUserLiveData.value = memberRepository.delUser()
        }
    }

    /**
     * 获取时间记录
     */
    fun timeHis() {
        viewModelScope.launch {
            timeHisLiveData.value = memberRepository.timeHis()
        }
    }

    /**
     * 意见反馈
     */
    fun feedBack(phone: String, content: String) {
        viewModelScope.launch {
            // feedBackLiveData is typed Any, so this class never inspects the feedback response.
            feedBackLiveData.value = memberRepository.feedBack(phone, content)
        }
    }

    /**
     * 联系我们
     */
    fun conUs() {
        viewModelScope.launch {
            conUSLiveData.value = memberRepository.conUs()
        }
    }

    /**
     * 获取用户迁移信息
     */
    fun moveInfo() {
        viewModelScope.launch {
            moveInfoLiveData.value = memberRepository.moveInfo()
        }
    }

    /**
     * 开始迁移
     */
    fun move() {
        viewModelScope.launch {
            // moveLiveData is also typed Any, so observers decide how to read the migration
            // response.
            moveLiveData.value = memberRepository.move()
        }
    }

}
