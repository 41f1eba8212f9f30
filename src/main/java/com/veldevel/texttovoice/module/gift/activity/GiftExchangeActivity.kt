/*
 * Shows goods that can be exchanged for points in a two-column grid, with the user's current
 * points above it. initData asks the view model for the goods list, and its observer copies the
 * result into dataList, which the adapter holds. Tapping an item's tv_pay view requests an
 * exchange by product_id. A success or empty result shows a toast and calls user(), whose result
 * is stored in the application and written back to the points label.
 */
package com.veldevel.texttovoice.module.gift.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityGiftExchangeBinding
import com.veldevel.texttovoice.module.gift.adapter.GiftPayAdapter
import com.veldevel.texttovoice.module.gift.bean.GoodsBean
import com.veldevel.texttovoice.module.gift.viewModel.GiftModel

class GiftExchangeActivity : BaseActivity<GiftModel, ActivityGiftExchangeBinding>() {
    var mAdapter: GiftPayAdapter? = null
    private val tag: String = "GiftExchangeActivity"
    /**
     * The adapter is built on this same list object, so the observers refill it in place with
     * clear and addAll rather than replacing it.
     */
    var dataList: ArrayList<GoodsBean> = arrayListOf()
    override fun getLayoutResId(): Int = R.layout.activity_gift_exchange

    override fun initView() {
        mBinding.barView.let {
            ImmersionBar.with(this)
                .fitsSystemWindows(isFitsSystemWindows())
                .statusBarDarkFont(true)
                .titleBar(mBinding.barView)
                .navigationBarColor(android.R.color.transparent)
                .init()
        }

        mBinding.tvIntegral.text = MVVMApplication.instance.getUserInfo()?.integral.toString()
        mAdapter = GiftPayAdapter(dataList)
        mBinding.grid.adapter = mAdapter
        mBinding.grid.layoutManager = GridLayoutManager(this, 2)
        mAdapter?.setEmptyView(R.layout.invite_empty)
        mAdapter?.notifyDataSetChanged()

    }


    override fun initListener() {
        mBinding.backIcon.setOnClickListener {
            this.finish()
        }
        // Both calls use safe access, so no click handling is registered if mAdapter has not been
        // created yet.
        mAdapter?.addChildClickViewIds(R.id.tv_pay)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            var bean = dataList.get(position)
            mViewModel.giftIntegralExchangeGood(bean.product_id)

        }
    }

    override fun initObserver() {
        mViewModel.userLiveData.observeState(this) {
            onSuccess {
                MVVMApplication.instance.setUserInfo(it)
                // Reads the points from the user info that was just stored, so the label matches
                // the application's copy.
                mBinding.tvIntegral.text = MVVMApplication.instance.getUserInfo()?.integral.toString()
            }
            onFailed { errCode, errMsg ->
            }
            onComplete { dismissProgress() }
        }

        mViewModel.giftIntegralGoodLiveData.observeState(this) {
            onSuccess {
                dataList.clear()
                dataList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
            onFailed { errCode, errMsg ->
                LogUtils.e(errMsg.toString())
            }

            onComplete {
                LogUtils.e("complete")
            }
        }
        mViewModel.giftIntegralExchangeGoodLiveData.observeState(this) {
            onSuccess {
                ToastUtils.show("兑换成功")
                // Refreshing the user reloads the points, so the label shows the balance after the
                // exchange.
                mViewModel.user()
            }
            // An empty response also counts as a successful exchange
            onEmpty {
                ToastUtils.show("兑换成功")
                mViewModel.user()
            }
            onFailed { errCode, errMsg ->
                ToastUtils.show(errMsg)
            }
        }

    }

    override fun initData() {
        mViewModel.giftIntegralGood()
    }

}
