/*
 * Shows the screen that LogOffActivity opens when account deletion fails with code 0. It reads no
 * data, and its back button only closes it.
 */
package com.veldevel.texttovoice.module.My.activity

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityLogOffErrorBinding

class LogOffErrorActivity : BaseActivity<EmptyViewModel, ActivityLogOffErrorBinding>() {
    private val tag = "MemberActivity"

    override fun getLayoutResId() = R.layout.activity_log_off_error

    override fun initView() {


    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {

    }
}
