/*
 * Backs the gift and points screens. Each public method starts a coroutine in viewModelScope,
 * waits for one GiftRepository call and writes the result into that call's own StateLiveData for
 * the UI to observe. No state is shared between the methods, and they can be called in any order
 * or repeatedly. A newer result simply replaces the older value.
 */
package com.veldevel.texttovoice.module.gift.viewModel

import androidx.lifecycle.viewModelScope

import com.selvenor.baselibrary.base.BaseViewModel
import com.selvenor.baselibrary.http.observer.StateLiveData
import com.veldevel.texttovoice.module.gift.bean.CodeBean
import com.veldevel.texttovoice.module.gift.bean.GoodsBean
import com.veldevel.texttovoice.module.gift.bean.IntegralHisBean
import com.veldevel.texttovoice.module.gift.bean.InviteBean
import com.veldevel.texttovoice.module.gift.bean.SignBean
import com.veldevel.texttovoice.module.gift.bean.StarStatusBean
import com.veldevel.texttovoice.module.guide.res.GiftRepository
import com.veldevel.texttovoice.module.login.bean.UserBean

import kotlinx.coroutines.launch

/**
 * The repository is passed in through the constructor, so the owner that builds this ViewModel
 * decides which GiftRepository instance it uses.
 */
class GiftModel(private val giftRepository: GiftRepository) : BaseViewModel() {
    //用户信息ViewModel
    var userLiveData = StateLiveData<UserBean>()
    fun user(){
        viewModelScope.launch {
            // The value is set only after the suspending repository call returns. If the ViewModel
            // is cleared first, viewModelScope cancels the coroutine and nothing is written.
            userLiveData.value = giftRepository.user()
        }
    }
    //关注礼物ViewModel
    var giftStarGiftLiveData = StateLiveData<StarStatusBean>()
    fun giftStarGift(){
        viewModelScope.launch {
            // This returns the same StarStatusBean type as giftStarState, but it writes to a
            // separate LiveData so each observer gets only its own request's result.
            giftStarGiftLiveData.value = giftRepository.giftStarGift()
        }
    }
    //关注福利领取ViewModel
    var giftStarLiveData = StateLiveData<Any>()
    fun giftStar(){
        viewModelScope.launch {
            giftStarLiveData.value = giftRepository.giftStar()
        }
    }
    //关注福利状态ViewModel
    var giftStarStateLiveData = StateLiveData<StarStatusBean>()
    fun giftStarState(){
        viewModelScope.launch {
            giftStarStateLiveData.value = giftRepository.giftStarState()
        }
    }
    //兑换码兑换ViewModel
    var giftExchangeLiveData = StateLiveData<CodeBean>()
    /**
     * The exchange code is passed to the repository unchanged, with no trimming or empty check
     * here.
     */
    fun giftExchange(code:String){
        viewModelScope.launch {
            giftExchangeLiveData.value = giftRepository.giftExchange(code)
        }
    }
    //邀请记录ViewModel
    var giftInviteHisLiveData = StateLiveData<InviteBean>()
    fun giftInviteHis(){
        viewModelScope.launch {
            giftInviteHisLiveData.value = giftRepository.giftInviteHis()
        }
    }
    //积分兑换ViewModel
    var giftIntegralGoodLiveData = StateLiveData<ArrayList<GoodsBean>>()
    fun giftIntegralGood(){
        viewModelScope.launch {
            giftIntegralGoodLiveData.value = giftRepository.giftIntegralGood()
        }
    }
    //积分历史ViewModel
    var giftIntegralHisLiveData = StateLiveData<ArrayList<IntegralHisBean>>()
    fun giftIntegralHis(){
        viewModelScope.launch {
            giftIntegralHisLiveData.value = giftRepository.giftIntegralHis()
        }
    }//积分兑换物品ViewModel
    var giftIntegralExchangeGoodLiveData = StateLiveData<Any>()
    /**
     * productId is forwarded as given, and the result is exposed as Any.
     */
    fun giftIntegralExchangeGood(productId:String){
        viewModelScope.launch {
            giftIntegralExchangeGoodLiveData.value = giftRepository.giftIntegralExchangeGood(productId)
        }
    }//签到ViewModel
    var giftSignLiveData = StateLiveData<Any>()
    fun giftSign(){
        viewModelScope.launch {
            giftSignLiveData.value = giftRepository.giftSign()
        }
    }
    //签到历史ViewModel
    var giftSignHisLiveData = StateLiveData<SignBean>()
    /**
     * Two quick calls can finish in either order, and the last one to finish sets the value.
     */
    fun giftSignHis(){
        viewModelScope.launch {
            giftSignHisLiveData.value = giftRepository.giftSignHis()
        }
    }
}
