/*
 * Shows a list of IntegralHisBean records in integralHisRv, using the activity_integral_history
 * layout. The adapter is built once over dataList. When giftIntegralHisLiveData reports success,
 * the observer refills that same list and redraws it. initData asks GiftModel for the records, and
 * failures appear as toasts.
 */
package com.veldevel.texttovoice.module.gift.activity

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityIntegralHistoryBinding
import com.veldevel.texttovoice.module.gift.adapter.IntegralHisAdapter
import com.veldevel.texttovoice.module.gift.bean.IntegralHisBean
import com.veldevel.texttovoice.module.gift.viewModel.GiftModel

class GiftMarkActivity: BaseActivity<GiftModel, ActivityIntegralHistoryBinding>(){

    internal var mAdapter: IntegralHisAdapter? = null
    /**
     * The adapter receives this list instance, so the observer clears and refills it in place
     * instead of reassigning it.
     */
    internal var dataList = ArrayList<IntegralHisBean>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_integral_history
    }

    override fun initView() {
        mAdapter = IntegralHisAdapter(dataList)
        mBinding.integralHisRv.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.invite_empty)
        mAdapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {
        mViewModel.giftIntegralHisLiveData.observeState(this) {
            onSuccess {
                // Clearing first makes each successful result replace the shown rows rather than
                // add to them.
                dataList.clear()
                dataList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
            onEmpty {

            }
            onException {
                ToastUtils.show("onException")
            }
            onFailed { errorCode, errorMsg ->
                ToastUtils.show(errorMsg)
            }
            onComplete {
                dismissProgress()
            }
        }
    }

    override fun initData() {
        mViewModel.giftIntegralHis()
    }
}
