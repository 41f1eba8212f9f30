/*
 * Runs the SMS-code login screen for a phone number and area code passed in the intent's "bundle"
 * extra. It requests a code on open and starts a 60-second countdown. The resend link is usable
 * only after that countdown ends. When the code input reports a full code, the screen logs in. A
 * successful login stores the token and then requests the user profile, and the screen closes when
 * that profile request finishes.
 */
package com.veldevel.texttovoice.module.login.activity

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.DateUtil
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.SPUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivitySmsCodeBinding
import com.veldevel.texttovoice.module.login.bean.TokenBean
import com.veldevel.texttovoice.module.login.viewModel.LoginViewModel
import com.veldevel.texttovoice.view.NumberCaptchaInputView

class SmsCodeActivity : BaseActivity<LoginViewModel, ActivitySmsCodeBinding>() {
    private val tag: String = "SmsCodeActivity"
    private val time: Long = 60
    private var phone: String? = null
    private var areaCode: String? = null
    /**
     * Set by the countdown's ticks and cleared by onFinish; the resend click reads it to ignore
     * taps while the countdown runs.
     */
    private var isOnclickGetCode: Boolean = false
    private var lastLoginMillis: Long = 0
    /**
     * Runs 60 000 ms with ticks every 1000 ms; the label truncates, so 42 700 ms left shows as 42.
     */
    private val downTimer: CountDownTimer = object : CountDownTimer(time * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // 倒计时中，暂不可重新获取
            isOnclickGetCode = true
            mBinding.tvReacquire.text = "${millisUntilFinished / 1000}" + this@SmsCodeActivity.getString(R.string.retrievable)
            mBinding.tvReacquire.setTextColor(resources.getColor(R.color.font_l3))
        }

        override fun onFinish() {
            // 倒计时结束，可重新获取
            isOnclickGetCode = false
            mBinding.tvReacquire.text = this@SmsCodeActivity.getString(R.string.reacquire)
            mBinding.tvReacquire.setTextColor(resources.getColor(R.color.blue))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_sms_code

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(isFitsSystemWindows())//有导航栏的情况，填这个属性，true表示系统栏的单独占一一行，false表示的是内容会填充到状态栏底部，防止内容重叠
            .statusBarDarkFont(isDarkFont()).titleBar(mBinding.barView)
            .navigationBarColor(android.R.color.transparent)
            .init()
        // Focus and the soft keyboard are requested 500 ms after initView, not at once.
        mBinding?.mCodeInputView?.postDelayed({
            mBinding?.mCodeInputView?.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBinding?.mCodeInputView, 0)
        }, 500)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Expects the bundle to carry "phone" and "areaCode". The first code request, the resend
        // and the login all dereference them with !!.
        val bundle: Bundle? = intent.getBundleExtra("bundle")
        bundle?.apply {
            phone = getString("phone")
            areaCode = getString("areaCode")
            mViewModel.smsCode(phone!!, areaCode!!, 0)
            mBinding.tbSub.text = "已发送至 $phone"
            //开始倒计时
            downTimer.start()
        }
        //从新发送验证码
        mBinding.tvReacquire.setOnClickListener {
            // A resend sends a new request and restarts the shared timer from the full 60 seconds.
            if (!isOnclickGetCode) {
                mViewModel.smsCode(phone!!, areaCode!!, 0)
                downTimer.start()
            }
        }
        mBinding.mCodeInputView.setListener(object : NumberCaptchaInputView.OnCaptchaListener {
            override fun onCaptchaTextSize(captcha: CharSequence, size: Int) {

            }
            override fun onCaptchaInputFinish(captcha: CharSequence) {
                login(captcha)
                login(captcha)
            }

        })
    }
    fun login(captcha: CharSequence) {
        val currentMillis = DateUtil.getCurrentMillis()
        // Calls within 1000 ms of the last accepted call are dropped, so the second of the
        // back-to-back calls in onCaptchaInputFinish sends no request. lastLoginMillis starts at 0, so the
        // first call passes.
        if((currentMillis - lastLoginMillis) < 1000) {
            return
        }
        LogUtils.e("调用啦&&&&&&&&&&&&&&&&&")
        lastLoginMillis = currentMillis
        mViewModel.login(phone!!, captcha.toString(), areaCode!!)
        // The progress shown here is hidden by the onComplete of the login observer, whether the
        // login succeeds or fails.
        showProgress()
    }
    override fun initObserver() {
        // Only failures surface here, as a toast; a successful code request changes nothing on
        // screen.
        mViewModel.smsCodeLiveData.observeState(this, {
            onSuccess {

            }
            onFailed { code, msg ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissProgress()
            }
        })
        // A successful login does not close the screen; it chains into userInfo, and the screen
        // closes through the user observer.
        mViewModel.loginLiveData.observeState(this, {
            onSuccess {
                ToastUtils.show("登录成功")
                userInfo(it)
            }
            onFailed { code, msg ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissProgress()
            }
        })
        mViewModel.userLiveData.observeState(this, {
            onSuccess {
                MVVMApplication.getInstance().setUserInfo(it);
            }
            onFailed { code, msg ->
            }
            // Closes once the profile request has answered, so Home and My see the user when it
            // loaded; the login itself already succeeded.
            onComplete {
                dismissProgress()
                finish()
            }
        })
    }

    /**
     * Keeps the token in the application object and in preferences under "token", then starts the
     * profile request that userLiveData reports.
     */
    fun userInfo(tokenBean: TokenBean) {
        MVVMApplication.getInstance().token = tokenBean.token
        SPUtils(this@SmsCodeActivity).set("token", tokenBean.token)
        mViewModel.user()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown writes to this screen's views, so it ends with the screen.
        downTimer.cancel()
    }

}
