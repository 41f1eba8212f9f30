/*
 * Screen that hands its layout ID to BaseActivity, which supplies the MemberModel view model and
 * the mBinding binding, and whose only behaviour is closing itself when the back button is tapped.
 */
package com.veldevel.texttovoice.module.home.activity

import com.selvenor.baselibrary.base.BaseActivity
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityOtherAppInputBinding
import com.veldevel.texttovoice.module.My.viewModel.MemberModel

class OtherAppInputActivity :BaseActivity<MemberModel, ActivityOtherAppInputBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_other_app_input
    }

    private val tag= "OtherAppInputActivity"


    override fun initView() {
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        // finish() ends this activity, so the user returns to the screen that launched it.
        mBinding.btnBack.setOnClickListener {finish()}
    }
}
