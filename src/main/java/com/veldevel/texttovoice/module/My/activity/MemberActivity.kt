/*
 * Shows the membership screen. It registers the app with WeChat for payment, draws an immersive
 * status bar and pages between two fragments. All setup runs in initView, and the only listener
 * closes the screen. The fragment list is built once per activity creation and handed to the pager
 * adapter along with supportFragmentManager.
 */
package com.veldevel.texttovoice.module.My.activity

import androidx.fragment.app.Fragment
import com.selvenor.baselibrary.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityMemberBinding
import com.veldevel.texttovoice.module.My.adapter.ViewPagerFragmentAdapter
import com.veldevel.texttovoice.module.My.bean.ProductBean
import com.veldevel.texttovoice.module.My.fragment.MemSubFragment
import com.veldevel.texttovoice.module.My.fragment.MemTimeFragment
import com.veldevel.texttovoice.module.My.viewModel.MemberModel
import com.veldevel.texttovoice.utils.WXPayUtil

class MemberActivity : BaseActivity<MemberModel, ActivityMemberBinding>() {
    private val tag = "MemberActivity"

    private var products = ArrayList<ProductBean>()
    private val mineTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()//数据源

    override fun initData() {

    }

    override fun initListener() {
        mBinding.backIcon.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {

    }

    override fun getLayoutResId() = R.layout.activity_member

    override fun initView() {
        //向微信发送 AppId 完整流程
        WXPayUtil.regToWx(this)

        // titleBar offsets barView by the status bar height, so the header does not sit under the
        // light-text status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(isFitsSystemWindows())    // 使用该属性,必须指定状态栏颜色.不指定则默认透明
                .statusBarDarkFont(false)
                .titleBar(mBinding.barView)
                .navigationBarColor(android.R.color.transparent).init()

        // The pager holds the subscription and time-card pages. products and mineTitles are never filled here.
        mFragments.add(MemSubFragment())
        // Page order follows list order: MemSubFragment is page 0 and MemTimeFragment is page 1.
        mFragments.add(MemTimeFragment())

        // The adapter receives the same list object, so it holds the fragments added above.
        mBinding.memSubViewPager.adapter = ViewPagerFragmentAdapter(supportFragmentManager, mFragments)
    }
}
