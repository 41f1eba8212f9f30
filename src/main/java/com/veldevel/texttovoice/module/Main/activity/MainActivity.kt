/*
 * Hosts the three tabs and switches between them in response to app-wide events. initView restores
 * the saved token and fetches the user when a token exists. It then adds all three fragments to
 * fly_container at once with only the first visible, so later tab changes just show and hide
 * instances that keep their state. The radio group is the one place that picks the visible
 * fragment. EventBus messages, sign-out and shared documents all switch tabs by checking a radio
 * button, which reuses that path. A successful user fetch is passed on to SaveUserInfo.
 */
package com.veldevel.texttovoice.module.Main.activity

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.SPUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityMainBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.Main.fragment.HomeFragment
import com.veldevel.texttovoice.module.Main.fragment.MyFragment
import com.veldevel.texttovoice.module.Main.fragment.SaveUserInfo
import com.veldevel.texttovoice.module.Main.fragment.WorkFragment
import com.veldevel.texttovoice.module.login.viewModel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher: Home, Work and My tabs under one radio group. It also takes the "signOut" bundle
 * of IntentUtils.logoutActivity and documents shared from other apps.
 */
class MainActivity : BaseActivity<LoginViewModel, ActivityMainBinding>() {
    /**
     * Index order matters: 0 is Home, 1 is Work and 2 is My. Both initView and the radio listener
     * rely on these positions.
     */
    private val fragments: List<Fragment> = listOf(HomeFragment(), WorkFragment(), MyFragment())

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun initView() {
        // Written at login, read back here so a restart stays logged in.
        MVVMApplication.instance.token = SPUtils(this)["token"]
        // An empty token counts as logged out, matching the "" stored on sign-out, so no user
        // request is made.
        if (!MVVMApplication.instance.token.isNullOrEmpty()) mViewModel.user()
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { transaction.add(R.id.fly_container, it) }
        // Hides Work and My, leaving Home as the only visible tab.
        fragments.drop(1).forEach { transaction.hide(it) }
        transaction.commit()
        // Handles the launching intent. Later intents arrive through onNewIntent.
        handleIntent(intent)
    }

    override fun initListener() {
        mBinding.homeRadiogroup.setOnCheckedChangeListener { _, checkedId ->
            val shown = when (checkedId) {
                // Any other id, including home_rbtn, falls through to Home.
                R.id.work_rbtn -> fragments[1]
                R.id.my_rbtn -> fragments[2]
                else -> fragments[0]
            }
            val transaction = supportFragmentManager.beginTransaction()
            // Comparison is by identity, so exactly one fragment is shown.
            fragments.forEach { if (it === shown) transaction.show(it) else transaction.hide(it) }
            // Events such as "reEdit" arrive while another screen is on top and this one is stopped.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun initObserver() {
        mViewModel.userLiveData.observeState(this) {
            // The successful user reply goes to SaveUserInfo.
            onSuccess(SaveUserInfo)
        }
    }

    override fun initData() {
        // Paired with unregister in onDestroy, so the bus releases this activity once it is
        // destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A re-delivered intent, such as a sign-out or a new share, gets the same handling as the
        // launching one.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val bundle = intent.getBundleExtra("bundle")
        // With no bundle the safe call yields null, which never equals "signOut", so the block is
        // skipped.
        if (bundle?.getString("type") == "signOut") {
            MVVMApplication.instance.token = null
            MVVMApplication.instance.userInfo = null
            // Writes an empty string rather than removing the key. initView's isNullOrEmpty check
            // reads that as logged out.
            SPUtils(this)["token"] = ""
            ToastUtils.show(bundle.getString("message"))
            // Checking Home fires the radio listener, which shows Home. If Home is already
            // checked, no change event occurs and nothing else moves.
            mBinding.homeRbtn.isChecked = true
        }
        val shared: Uri? = when (intent.action) {
            // ACTION_SEND carries the document in EXTRA_STREAM and ACTION_VIEW carries it in the
            // data URI. Any other action gives null and the block below is skipped.
            Intent.ACTION_SEND -> intent.getParcelableExtra(Intent.EXTRA_STREAM)
            Intent.ACTION_VIEW -> intent.data
            else -> null
        }
        if (shared != null) {
            // The URI is stored application-wide before the event is posted, so it is already set
            // when "otherInput" is delivered.
            MVVMApplication.instance.uri = shared
            mBinding.homeRbtn.isChecked = true
            // Posted once HomeFragment's view exists and it listens.
            mBinding.root.post { EventBus.getDefault().post(MessageEvent("otherInput")) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Only "showWork" and "reEdit" change tabs. Every other message is ignored here.
        if (messageEvent.message == "showWork") {
            mBinding.workRbtn.isChecked = true
        } else if (messageEvent.message == "reEdit") {
            mBinding.homeRbtn.isChecked = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters last, so this subscriber stays registered until the activity's own teardown
        // has run.
        EventBus.getDefault().unregister(this)
    }
}
