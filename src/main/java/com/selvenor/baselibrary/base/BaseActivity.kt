/*
 * Generic base activity that sets a data-binding layout, gets its ViewModel from Koin using the
 * subclass's first type argument, and runs the subclass hooks in a fixed order during onCreate. It
 * also filters rapid touches and keeps one reused progress dialog. While the activity is resumed,
 * a timer checks once a second and, when a token is set and no touch has come for five minutes,
 * logs out through BaseApplication. Every touch stamps BaseApplication.mLastActionTime, which that
 * timer reads.
 */
package com.selvenor.baselibrary.base

import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.selvenor.baselibrary.Constants
import com.selvenor.baselibrary.widget.ProgressDialog
import com.gyf.immersionbar.ImmersionBar
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseActivity<T : ViewModel, M : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: T
    lateinit var mBinding: M
    private var lastClickTime: Long = 0
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so an override sees the saved state first; the Bundle it
        // returns is ignored here.
        getSavedInstanceState(savedInstanceState)

        super.onCreate(savedInstanceState)

        // Must come before setContentView below, because a window feature can't be requested once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        setStatusBar()

        mBinding = DataBindingUtil.setContentView(this, getLayoutResId())

        // mBinding and mViewModel are both set before the hooks run, so initView and the later
        // hooks can use either one.
        initViewModel()

        initView()

        initListener()

        initObserver()

        initData()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    // Only the resumed activity keeps an idle timer, so a paused one, or an app in the
    // background, opens no logout of its own; onResume starts it again.
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    protected open fun getSavedInstanceState(savedInstanceState: Bundle?): Bundle? {
        return savedInstanceState
    }

    /**
     * 获取布局
     */
    abstract fun getLayoutResId(): Int


    /**
     * 设置状态栏
     */
    protected open fun setStatusBar() {
        if (isTranStatusBar()) {
            ImmersionBar.with(this)
                .fitsSystemWindows(isFitsSystemWindows())
                .statusBarDarkFont(isDarkFont())
                .navigationBarColor(android.R.color.transparent)
                .init()
        }
    }

    /**
     * 状态栏字体是否深色
     */
    protected open fun isDarkFont(): Boolean {
        return true
    }

    /**
     * 是否使用透明状态栏
     */
    protected open fun isTranStatusBar(): Boolean {
        return true
    }

    /**
     * 是否自动适应 fitsSystemWindows
     */
    protected open fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * 是否开启快速点击过滤
     */
    protected open fun isFastClickEnable(): Boolean {
        return true
    }

    /**
     * 初始化ViewModel，类型取自子类的第一个泛型参数
     */
    private fun initViewModel() {
        // Takes the first type argument of the direct supertype, so a class declared as
        // BaseActivity<FooViewModel, FooBinding> yields FooViewModel; it needs that argument to be
        // a concrete class on the direct superclass.
        val entityClass = javaClass.kotlin
            .supertypes[0]
            .arguments[0]
            .type!!
            .classifier!! as KClass<T>
        mViewModel = getViewModel(entityClass)
    }


    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 初始化观察者
     */
    abstract fun initObserver()

    /**
     * 初始化数据
     */
    abstract fun initData()

    private var progressDialog: ProgressDialog? = null

    /**
     * 显示加载框
     */
    fun showProgress() {
        // Created once on first use and reused for every later call.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
        }
        progressDialog?.show()
    }

    /**
     * 关闭加载框
     */
    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Stamped for every event, including presses the filter below drops, so any touch resets
        // the idle timer.
        BaseApplication.instance.mLastActionTime = System.currentTimeMillis()
        // Only ACTION_DOWN is filtered; returning true consumes the press, so no view sees it.
        if (isFastClickEnable() &&
            ev?.action == MotionEvent.ACTION_DOWN &&
            isFastClick()
        ) { //过滤快速点击
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 快速点击过滤，只有被放行的点击才更新上次点击时间
     */
    private fun isFastClick(): Boolean {
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        // With a 500 ms delay, a press 300 ms after the last accepted one lies in 0..500 and is
        // dropped while lastClickTime stays put; a press at 600 ms is let through and becomes the
        // new reference. A negative gap, from a clock set back, also falls outside the range and
        // is accepted.
        if ((currentClickTime - lastClickTime) !in 0..Constants.MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentClickTime
            flag = false
        }
        return flag
    }

    protected fun startTimer() {
        // Cancelling the old timer first means repeated onResume calls leave only one timer
        // running.
        timer?.cancel()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                if ((BaseApplication.instance.mLastActionTime != null) &&
                    (BaseApplication.instance.token != null) &&
                    (BaseApplication.instance.token != "")
                ) {
                    // 300000 ms is five minutes since the last stamped touch.
                    if (System.currentTimeMillis() - BaseApplication.instance.mLastActionTime!! > 300000) {
                        BaseApplication.instance.logOutActivity("Login information has expired, please log in again!")
                        // Stopping here means the logout fires once for this timer.
                        stopTimer()
                    }
                }
            }
        }
        // Resetting the stamp makes the five minutes count from this resume, not from a touch
        // before the pause.
        BaseApplication.instance.mLastActionTime = System.currentTimeMillis()
        // The first check runs at once, then one every 1000 ms.
        timer?.schedule(timerTask, 0, 1000)
    }

    protected fun stopTimer() {
        timer?.cancel()
    }



    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        // The dialog is dismissed and then released, so it doesn't outlive the activity.
        dismissProgress()
        progressDialog = null
    }
}
