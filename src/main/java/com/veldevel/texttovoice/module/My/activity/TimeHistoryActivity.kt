/*
 * Lists time-history records fetched by MemberModel. initView creates a TimeHisAdapter over this
 * activity's own dataList and attaches it with a LinearLayoutManager. initData asks the view model
 * for the records through timeHis(). The observer on timeHisLiveData replaces the list's contents
 * in place and notifies the adapter. Because the adapter holds this same list instance, the list
 * must be cleared and refilled in place, not reassigned, for the screen to update.
 */
package com.veldevel.texttovoice.module.My.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.audioconversion.module.My.adapter.TimeHisAdapter
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityTimeHistoryBinding
import com.veldevel.texttovoice.module.My.bean.TimeHisBean
import com.veldevel.texttovoice.module.My.viewModel.MemberModel
import java.util.ArrayList

class TimeHistoryActivity : BaseActivity<MemberModel, ActivityTimeHistoryBinding>() {

    override fun getLayoutResId(): Int =R.layout.activity_time_history
    var mAdapter: TimeHisAdapter?=null
    var dataList: ArrayList<TimeHisBean> = arrayListOf()

    override fun initView() {
        mAdapter = TimeHisAdapter(this,dataList)
        mBinding.timeHisRv.layoutManager = LinearLayoutManager(this)
        mAdapter?.showEmptyView(true)
        mBinding.timeHisRv.adapter= mAdapter
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
    }


    override fun initObserver() {
        mViewModel.timeHisLiveData.observeState(this) {
            onSuccess {
                // Clearing before addAll keeps the list equal to the latest result, so a repeated
                // load does not append duplicates.
                dataList.clear()
                dataList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
            onEmpty {

            }
            onException {
                ToastUtils.show("onException")

            }
            onFailed { code, errMsg ->
                ToastUtils.show(errMsg)
            }
            // The progress indicator is dismissed in the completion callback instead of separately
            // in each outcome branch.
            onComplete {
                dismissProgress()
            }
        }
    }

    override fun initData() {
        mViewModel.timeHis()
    }










}
