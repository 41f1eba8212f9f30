/*
 * Shows the About page: the app version name, plus four rows that each open MainWebActivity on a
 * fixed web page. Every row passes its page title and address through a Bundle under the keys
 * "title" and "url". The back button just finishes the activity.
 */
package com.veldevel.texttovoice.module.My.activity

import android.os.Bundle
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.DeviceUtils
import com.selvenor.baselibrary.utils.IntentUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityAboutUsBinding
import com.veldevel.texttovoice.module.My.viewModel.MemberModel

class AboutUsActivity : BaseActivity<MemberModel, ActivityAboutUsBinding>() {
    private val tag = "MemberActivity"

    override fun getLayoutResId() = R.layout.activity_about_us

    override fun initView() {
        // The version text comes from DeviceUtils when the view is set up.
        mBinding.versionTv.text = DeviceUtils.appVersionName
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener { finish() }
        // The agreement, privacy and subscription rows differ only in the title and page they
        // pass.
        mBinding.userView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "用户协议")
            bundle.putString("url", "http://static.example/h5/1734575386.html")
            IntentUtils.startActivity(this, MainWebActivity::class.java, bundle)
        }
        mBinding.priView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "隐私政策")
            bundle.putString("url", "http://static.example/h5/1734575316.html")
            IntentUtils.startActivity(this, MainWebActivity::class.java, bundle)
        }
        mBinding.subView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "订阅协议")
            bundle.putString("url", "http://static.example/h5/1734575139.html")
            IntentUtils.startActivity(this, MainWebActivity::class.java, bundle)
        }

        // The filing entry opens an outside site in the same in-app web page used for the
        // agreements.
        mBinding.btnIcp.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "ICP备案")
            bundle.putString("url", "https://beian.miit.gov.cn/")
            IntentUtils.startActivity(this, MainWebActivity::class.java, bundle)
        }
    }

    /**
     * There are no observers and no data load; everything shown is set in initView and
     * initListener.
     */
    override fun initObserver() {
    }

    override fun initData() {
    }
}
