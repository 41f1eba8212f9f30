/*
 * Drives the profile page, switching between logged-in and logged-out views based on the token and
 * user info held in MVVMApplication, and sending every menu entry to a login first when no token
 * is present. initView sets up the one-tap phone-number SDK and checks the environment; a failed
 * check clears sdkAvailable, which makes login() open LoginActivity instead of the SDK auth page.
 * An SDK token goes to the view model's oneLogin, and a successful login response reaches
 * userInfo, which stores the token and asks for the profile and membership-move data. The
 * userLiveData observer then redraws the page through reFreshView.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.selvenor.baselibrary.base.BaseFragment
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.SPUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.FragmentMyBinding
import com.veldevel.texttovoice.module.My.activity.AboutUsActivity
import com.veldevel.texttovoice.module.My.activity.ContactUsActivity
import com.veldevel.texttovoice.module.My.activity.FeedBackActivity
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.module.My.activity.MoveMemActivity
import com.veldevel.texttovoice.module.My.activity.SetActivity
import com.veldevel.texttovoice.module.gift.activity.GiftMemActivity
import com.veldevel.texttovoice.module.login.activity.LoginActivity
import com.veldevel.texttovoice.module.login.bean.TokenBean
import com.veldevel.texttovoice.module.login.bean.UserBean
import com.veldevel.texttovoice.module.login.config.BaseUIConfig
import com.veldevel.texttovoice.module.login.config.ExecutorManager
import com.veldevel.texttovoice.module.login.viewModel.LoginViewModel
import java.text.SimpleDateFormat
import java.util.Date

class MyFragment : BaseFragment<LoginViewModel, FragmentMyBinding>() {
    /**
     * Set only in initView, so setUserVisibleHint does nothing until the view and view model have
     * been set up.
     */
    private var isCreated = false
    /**
     * Starts true and is only ever set to false, by mCheckListener.onTokenFailed. If login() runs
     * before the environment check has answered, the SDK path is still tried.
     */
    private var sdkAvailable = true
    /**
     * Holds the SDK token from the last "600000" result, which is passed to oneLogin.
     */
    private var token: String? = null

    /**
     * SDK鉴权
     */
    var  mPhoneNumberAuthHelper:PhoneNumberAuthHelper?=null
    /**
     * Built again on each getLoginToken call and registered with the helper as its auth listener.
     */
    private var mTokenResultListener: TokenResultListener? = null
    private var mUIConfig: BaseUIConfig? = null
    /**
     * Given to PhoneNumberAuthHelper.getInstance, so it receives the checkEnvAvailable result.
     */
    private var mCheckListener: TokenResultListener? = null
    override fun getLayoutResId(): Int {
        return R.layout.fragment_my
    }

    override fun isShareData(): Boolean {
        return true
    }

    /**
     * With a non-empty token, it asks for a fresh profile and meanwhile draws the cached userInfo,
     * if there is one. An empty or null token resets the views to the logged-out state.
     */
    override fun onResume() {
        super.onResume()
        val token: String? = MVVMApplication.instance.token
        if (token != null && token.length > 0) {
            mViewModel.user()
            if (MVVMApplication.instance.userInfo != null) {
                val userBean: UserBean? = MVVMApplication.instance.userInfo
                reFreshView(userBean!!)
            }
        } else {
            logout()
        }
    }

    override fun initView() {
        isCreated = true;
        // Must run before BaseUIConfig.init, because sdkInit is what assigns
        // mPhoneNumberAuthHelper; if the order were swapped, the UI config would receive null.
        sdkInit("YOUR_AUTH_SDK_SECRET_INFO")
        mUIConfig = BaseUIConfig.init(
            0,
            activity,
            mPhoneNumberAuthHelper
        )
    }


    /**
     * Once created, it fetches the profile on every visibility change, whether the fragment is
     * being shown or hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isCreated) {
            return
        }
        mViewModel.user()
    }


    override fun initListener() {
        mBinding.myGiftBtn.setOnClickListener {
            val token: String? = MVVMApplication.instance.token
            // Every entry below repeats this guard: a null or empty token starts the login flow
            // instead of opening the target screen.
            if (token == null || token.length == 0) {
                login()
                return@setOnClickListener
            }
            IntentUtils.startActivity(activity, GiftMemActivity::class.java)
        }
        mBinding.myGiftMore.setOnClickListener {
            val token: String? = MVVMApplication.instance.token
            if (token == null || token.length == 0) {
                login()
                return@setOnClickListener
            }
            IntentUtils.startActivity(activity, GiftMemActivity::class.java)
        }


        // The login row starts login with no token check.
        mBinding.myLogin.setOnClickListener {
            login()
        }
        mBinding.myBtnShow.setOnClickListener {
            val token: String? = MVVMApplication.instance.token
            if (token == null || token.length == 0) {
                login()
                return@setOnClickListener
            }
            IntentUtils.startActivity(activity, MemberActivity::class.java)
        }
        mBinding.btnMySet.setOnClickListener {
            val token: String? = MVVMApplication.instance.token
            if (token == null || token.length == 0) {
                login()
                return@setOnClickListener
            }
            IntentUtils.startActivity(activity, SetActivity::class.java)
        }
        mBinding.myLineFeed.setOnClickListener {
            val token: String? = MVVMApplication.instance.token
            if (token == null || token.length == 0) {
                login()
                return@setOnClickListener
            }
            IntentUtils.startActivity(activity, FeedBackActivity::class.java)
        }
        mBinding.myLineUs.setOnClickListener {
            val token: String? = MVVMApplication.instance.token
            if (token == null || token.length == 0) {
                login()
                return@setOnClickListener
            }
            IntentUtils.startActivity(activity, ContactUsActivity::class.java)
        }
        mBinding.myAbloutUs.setOnClickListener {
            val token: String? = MVVMApplication.instance.token
            if (token == null || token.length == 0) {
                login()
                return@setOnClickListener
            }
            IntentUtils.startActivity(activity, AboutUsActivity::class.java)
        }
    }

    /**
     *本机号码一键登陆
     */
    private fun login() {
        // Uses the SDK page unless the environment check failed. The fallback detaches the SDK
        // auth listener and uses request code 1002, the same code as the failure path in
        // getLoginToken.
        if (sdkAvailable) {
            showProgress()
            // Gives the SDK a 3000 ms timeout to produce a token.
            getLoginToken(3000)
        } else {
            mPhoneNumberAuthHelper?.setAuthListener(null)
            startActivityForResult(
                Intent(activity, LoginActivity::class.java), 1002
            )
        }
    }

    override fun initObserver() {
        mViewModel.settingLiveData.observeState(this) {
            onSuccess {
                // A state of 0 shows the gift row; any other value hides it.
                if (it.state == 0) mBinding.myLineGift.visibility = View.VISIBLE else mBinding.myLineGift.visibility =
                    View.GONE
            }
            onFailed { what, msg ->
                ToastUtils.show(msg)
            }
            onEmpty { }
        }

        // Receives the server response to the SDK token. On success it shows a toast, then stores
        // the login through userInfo, then closes the SDK auth page.
        mViewModel.oneLoginLiveData.observeState(this) {
            onSuccess {
                ToastUtils.show("登录成功")
                userInfo(it)
                mPhoneNumberAuthHelper!!.quitLoginPage()
            }
            onFailed { what, msg ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissProgress()
            }
        }
        // Handled like oneLoginLiveData, except that no success toast is shown.
        mViewModel.loginLiveData.observeState(this) {
            onSuccess {
                userInfo(it)
                mPhoneNumberAuthHelper!!.quitLoginPage()
            }
            onFailed { what, msg ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissProgress()
            }
        }
        // On success it passes the returned html under the key "html" to MoveMemActivity.
        mViewModel.moveInfoLiveData.observeState(this) {
            onSuccess {
                val bundle = Bundle()
                bundle.putString("html", it.html)
                IntentUtils.startActivity(activity, MoveMemActivity::class.java, bundle)
            }
        }
        // A failed profile request only resets the views through logout(). The token stays in
        // MVVMApplication and in SPUtils.
        mViewModel.userLiveData.observeState(this) {
            onSuccess {
                reFreshView(it)
            }
            onFailed { what, msg ->
                logout()
            }
            onComplete {
                dismissProgress()
            }
        }
    }


    /**
     * Stores the user as the global userInfo first, so the expiry check below reads this same
     * object. A null vip_expiry_date shows the purchase prompt. Otherwise the value is converted
     * with toLong, treated as epoch milliseconds and formatted as year.month.day, using the
     * default locale and time zone.
     */
    fun reFreshView(user: UserBean) {
        MVVMApplication.instance.userInfo = user
        mBinding.myAvatar.setImageResource(R.mipmap.my_login_avatar)
        mBinding.myUserInfo.visibility = View.VISIBLE
        mBinding.myLogin.visibility = View.GONE
        mBinding.myPhone.text = user.phone
        if (MVVMApplication.instance.userInfo?.vip_expiry_date == null) {
            mBinding.myMemText.text = "开通会员，享海量特权"
            mBinding.myBtnShow.text = "购买"
        } else {
            val sdf = SimpleDateFormat("yyyy.MM.dd")
            val nowTime: String =
                sdf.format(Date(MVVMApplication.instance.userInfo?.vip_expiry_date!!.toLong()))

            mBinding.myMemText.text = "会员有效期至${nowTime}"
            mBinding.myBtnShow.text = "查看"
        }
    }

    /**
     * Changes the views only; the token and userInfo are left as they are.
     */
    fun logout() {
        mBinding.myUserInfo.visibility = View.GONE
        mBinding.myLogin.visibility = View.VISIBLE
        mBinding.myAvatar.setImageResource(R.mipmap.my_avatar)
        mBinding.myMemText.text = "开通会员，享海量特权"
        mBinding.myBtnShow.text = "购买"
    }


    /**
     * Puts the token in MVVMApplication before asking for data, so the click guards and onResume
     * treat the user as logged in. It is saved under "token" only while the fragment has a
     * context.
     */
    fun userInfo(tokenBean: TokenBean) {
        MVVMApplication.instance.token = tokenBean.token
        context?.let { SPUtils(it).set("token", tokenBean.token) }
        mViewModel.user()
        // After a login the server may offer to move an older account's membership.
        mViewModel.moveInfo()
    }

    /**
     * Fetches the settings whose state decides whether the gift row is visible.
     */
    override fun loadData() {
        mViewModel.setting()
    }

    /**
     * SDK初始化 检测|预取号
     * @param secretInfo  —— 产品秘钥
     */
    fun sdkInit(secretInfo: String) {
        // Parse errors in the check result are only printed. Any other success code does nothing,
        // so the auth page is not pre-loaded.
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    Log.i("OneLogin", s)
                    if ("600024" == TokenRet.fromJson(s).code) {
                        //终端支持认证
                        //加速拉起授权页
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // Any failure of the check turns off the SDK path for the lifetime of this
                // fragment instance.
                sdkAvailable = false
                Log.e("OneLogin", s)

            }
        }
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(activity, mCheckListener)
        // Turns on the SDK's own logging, then sets the secret and starts the asynchronous
        // environment check, whose answer goes to mCheckListener.
        mPhoneNumberAuthHelper?.reporter!!.setLoggerEnable(true)
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    /**
     * 加速拉起授权页
     *
     * @param timeout 超时：毫秒
     */
    fun accelerateLoginPage(timeout: Int) {
        // Both results are only logged; the fragment state does not change.
        mPhoneNumberAuthHelper?.accelerateLoginPage(timeout, object : PreLoginResultListener {
            override fun onTokenSuccess(s: String) {
                Log.e("OneLogin", s)
            }

            override fun onTokenFailed(s: String, s1: String) {
                Log.e("OneLogin", s)
            }
        })
    }

    /**
     * 获取授权 token
     *
     * @param timeout 超时：毫秒
     */
    fun getLoginToken(timeout: Int) {
        // Reapplies the auth-page UI configuration before every token request.
        mUIConfig?.configAuthPage()
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                dismissProgress()
                try {
                    val ret: TokenRet = TokenRet.fromJson(s)
                    // "600001" is only logged. "600000" carries the token: it is sent to oneLogin
                    // and the listener is detached, so later SDK callbacks no longer reach this
                    // object.
                    if ("600001" == ret.code) {
                        Log.i("OneLogin", s)
                    }
                    if ("600000" == ret.code) {
                        Log.i("OneLogin", ret.code)
                        token = ret.token
                        //一键登陆
                        mViewModel.oneLogin(token!!)
                        mPhoneNumberAuthHelper?.setAuthListener(null)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Any code other than "700000", including a null code, opens LoginActivity. If the
            // string cannot be parsed, no fallback page opens. In every case the SDK page is then
            // closed and the listener detached.
            override fun onTokenFailed(s: String) { //授权登陆失败
                Log.e("", "获取token失败：$s")
                dismissProgress()
                mPhoneNumberAuthHelper?.hideLoginLoading()
                try {
                    val ret: TokenRet? = TokenRet.fromJson(s)
                    if ("700000" != ret?.code) {
                        //启动自己的登录页面
                        val intent = Intent(activity, LoginActivity::class.java)
                        startActivityForResult(intent, 1002)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper?.quitLoginPage()
                mPhoneNumberAuthHelper?.setAuthListener(null)
            }
        }

        mPhoneNumberAuthHelper?.setAuthListener(mTokenResultListener)

        // Requests the token asynchronously; the result arrives at mTokenResultListener.
        mPhoneNumberAuthHelper?.getLoginToken(activity, timeout);
    }

    /**
     * 在主线程关闭授权页
     *
     * @param token
     */
    fun getResultWithToken(token: String) {
        // Runs on ExecutorManager and then switches to the UI thread to close the auth page. It
        // does nothing if the fragment is no longer attached to an activity.
        ExecutorManager.run {
            activity?.runOnUiThread {
                mPhoneNumberAuthHelper!!.quitLoginPage()
            }
        }
    }

}
