/*
 * Shows a web page inside the app. The title and the address come from the "bundle" extra of the
 * launching intent, and initView loads the page once; with no bundle, both the title and the page
 * stay empty.
 */
package com.veldevel.texttovoice.module.My.activity

import android.webkit.WebViewClient
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityMainWebBinding

/**
 * 网页（用户协议、隐私政策等）：bundle 中的 title 与 url
 */
class MainWebActivity : BaseActivity<EmptyViewModel, ActivityMainWebBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_main_web

    override fun initView() {
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        mBinding.webView.webViewClient = WebViewClient()
        intent.getBundleExtra("bundle")?.let {
            mBinding.webTitle.text = it.getString("title")
            it.getString("url")?.let { url -> mBinding.webView.loadUrl(url) }
        }
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    override fun initData() {
    }
}
