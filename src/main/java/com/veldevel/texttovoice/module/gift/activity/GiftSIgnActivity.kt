/*
 * Runs the daily sign-in screen. initData loads the sign history, and the sign button asks
 * GiftModel to sign in. The three LiveData observers then write the results into shared state:
 * bean holds the history, and the application-wide userInfo holds the user. Every success path
 * ends in refreshView, which redraws the streak, the points, the button and the seven-day row from
 * that state. Because both values are read at render time, a refresh shows whichever of the user
 * or history responses has arrived so far.
 */
package com.veldevel.texttovoice.module.gift.activity

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityGiftSignBinding
import com.veldevel.texttovoice.module.gift.bean.SignBean
import com.veldevel.texttovoice.module.gift.viewModel.GiftModel

class GiftSIgnActivity : BaseActivity<GiftModel, ActivityGiftSignBinding>(){
    /**
     * Latest sign history from giftSignHisLiveData. It is null until the first load returns, and
     * refreshView reads it through safe calls.
     */
    var bean: SignBean? = null
    private val tag = "GiftSIgnActivity"
    override fun getLayoutResId(): Int = R.layout.activity_gift_sign

    override fun initView() {
        // Dark status-bar icons, a transparent navigation bar, and barView is padded below the
        // status bar as the title bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(isFitsSystemWindows())
            .statusBarDarkFont(true)
            .titleBar(mBinding.barView)
            .navigationBarColor(android.R.color.transparent)
            .init()
    }

    override fun initListener() {
        mBinding.backIcon.setOnClickListener { finish() }
        mBinding.btnSign.setOnClickListener {
            mViewModel.giftSign()
        }
        // The points label and the number icon both open GiftMarkActivity. The exchange button and
        // the gift icon both open GiftExchangeActivity.
        mBinding.tvIntegral.setOnClickListener {
            IntentUtils.startActivity(this,GiftMarkActivity::class.java)
        }
        mBinding.ivNum.setOnClickListener {
            IntentUtils.startActivity(this,GiftMarkActivity::class.java)
        }
        mBinding.btnExchange.setOnClickListener {
            IntentUtils.startActivity(this,GiftExchangeActivity::class.java)
        }
        mBinding.ivGift.setOnClickListener {
            IntentUtils.startActivity(this,GiftExchangeActivity::class.java)
        }


    }

    override fun initObserver() {
     // Stores the fetched user app-wide before redrawing, so the points label and other screens
     // see the same value. Failures are ignored, and the progress dialog is dismissed on
     // completion either way.
     mViewModel.userLiveData.observeState(this){
         onSuccess {
             MVVMApplication.instance.userInfo = it
             refreshView()
         }
         onFailed { rCode, msg ->

         }
         onComplete {
             dismissProgress()
         }
     }
        mViewModel.giftSignHisLiveData.observeState(this){
            onSuccess {
                bean = it
                refreshView()
            }
        }
        // A successful sign with a body reloads both the user and the history, and each reload
        // redraws when it arrives. An empty body skips the user request and patches the points
        // locally instead.
        mViewModel.giftSignLiveData.observeState(this){
            onSuccess {
                ToastUtils.show("签到成功")
                mViewModel.user()
                mViewModel.giftSignHis()
            }
            onEmpty {
                ToastUtils.show("签到成功")
                // No user data in the response: add the daily points locally
                MVVMApplication.instance.userInfo?.integral = MVVMApplication.instance.userInfo?.integral!!.let {
                    // A numeric balance gets 15 added, so "120" becomes "135".
                    it.toIntOrNull()?.plus(15)?.toString() ?: "${it}15"
                }
                mViewModel.giftSignHis()
            }
        }
    }

    override fun initData() {
        // Only the history is requested on start, so the points label shows whatever userInfo
        // already held until a sign-in refreshes it.
        mViewModel.giftSignHis()
    }

    /**
     * Called from each success callback, so it must tolerate a partly loaded state where bean or
     * userInfo may still be null.
     */
    fun refreshView() {
        mBinding.tvCountDay.text = "已连续签到 ${bean?.count} 天"
        mBinding.tvIntegral.text =  MVVMApplication.instance.userInfo?.integral.toString() +" >"
        // The overall state is compared as the Int 1, while each week day's state below is
        // compared as the String "1".
        if (bean?.state == 1){
            mBinding.btnSign.text = "已签到"
            mBinding.btnSign.setTextColor(resources.getColor(R.color.white))
            mBinding.btnSign.setBackgroundResource(R.drawable.bg_orange_22dp_false)
            mBinding.btnSign.isEnabled = false
        }else{
            mBinding.btnSign.text = "立即签到"
            mBinding.btnSign.isEnabled = true
            mBinding.btnSign.setBackgroundResource(R.drawable.bg_orange_22dp_one)
        }

        // The week row is drawn only when exactly seven days are returned. Any other size, or a
        // null list, leaves the row as it was.
        if (bean?.weeks?.size == 7){
            var day1 =  bean?.weeks?.get(0)
            var day2 =  bean?.weeks?.get(1)
            var day3 =  bean?.weeks?.get(2)
            var day4 =  bean?.weeks?.get(3)
            var day5 =  bean?.weeks?.get(4)
            var day6 =  bean?.weeks?.get(5)
            var day7 =  bean?.weeks?.get(6)
            // A day with no integral value falls back to showing "+15".
            mBinding.wNum1.text = "+"+(day1?.integral ?: "15")
            mBinding.wNum2.text = "+"+(day2?.integral ?: "15")
            mBinding.wNum3.text = "+"+(day3?.integral ?: "15")
            mBinding.wNum4.text = "+"+(day4?.integral ?: "15")
            mBinding.wNum5.text = "+"+(day5?.integral ?: "15")
            mBinding.wNum6.text = "+"+(day6?.integral ?: "15")
            mBinding.wNum7.text = "+"+(day7?.integral ?: "15")
            // Day state "1" means signed: the number is cleared, a signed background is shown, and
            // the day name is recoloured. Any other state, including null, gets the yellow
            // unsigned background.
            if (day1?.state == "1"){
                mBinding.wNum1.text = ""
                mBinding.wNum1.background = resources.getDrawable(R.drawable.g_signed)
                mBinding.wName1.setTextColor(resources.getColor(R.color.g_text_color))
            }else{
                mBinding.wNum1.background = resources.getDrawable(R.drawable.bg_yellow_1_15dp)
            }
            if (day2?.state == "1"){
                mBinding.wNum2.text = ""
                mBinding.wNum2.background = resources.getDrawable(R.drawable.g_signed)
                mBinding.wName2.setTextColor(resources.getColor(R.color.g_text_color))
            }else{
                mBinding.wNum2.background = resources.getDrawable(R.drawable.bg_yellow_1_15dp)
            }
            if (day3?.state == "1"){
                mBinding.wNum3.text = ""
                mBinding.wNum3.background = resources.getDrawable(R.drawable.g_signed)
                mBinding.wName3.setTextColor(resources.getColor(R.color.g_text_color))
            }else{
                mBinding.wNum3.background = resources.getDrawable(R.drawable.bg_yellow_1_15dp)
            }
            if (day4?.state == "1"){
                mBinding.wNum4.text = ""
                mBinding.wNum4.background = resources.getDrawable(R.drawable.g_signed)
                mBinding.wName4.setTextColor(resources.getColor(R.color.g_text_color))
            }else{
                mBinding.wNum4.background = resources.getDrawable(R.drawable.bg_yellow_1_15dp)
            }
            if (day5?.state == "1"){
                mBinding.wNum5.text = ""
                mBinding.wNum5.background = resources.getDrawable(R.drawable.g_signed)
                mBinding.wName5.setTextColor(resources.getColor(R.color.g_text_color))
            }else{
                mBinding.wNum5.background = resources.getDrawable(R.drawable.bg_yellow_1_15dp)
            }
            if (day6?.state == "1"){
                mBinding.wNum6.text = ""
                mBinding.wNum6.background = resources.getDrawable(R.drawable.g_signed)
                mBinding.wName6.setTextColor(resources.getColor(R.color.g_text_color))
            }else{
                mBinding.wNum6.background = resources.getDrawable(R.drawable.bg_yellow_1_15dp)
            }
            // The Elvis operator binds tighter than ==, so this reads as (state ?: "") == "1", and
            // a null state counts as unsigned like the other days.
            if (day7?.state ?: "" == "1"){
                mBinding.wNum7.text = ""
                mBinding.wNum7.background = resources.getDrawable(R.drawable.g_signed)
                mBinding.wName7.setTextColor(resources.getColor(R.color.g_text_color))
            }else{
                mBinding.wNum7.background = resources.getDrawable(R.drawable.bg_yellow_1_15dp)
            }
        }

    }
}
