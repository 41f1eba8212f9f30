/*
 * A bottom sheet with two toggles for showing the person and the time on a file's detail view.
 * initView seeds both selected states from the FileBean, and each tap flips one state and reports
 * the new value through CallBack. The dialog never writes the change back into the bean, so the
 * caller has to keep it.
 */
package com.veldevel.texttovoice.view

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogDetailMoreBinding
import com.veldevel.texttovoice.module.File.bean.FileBean

class DetailMoreDialog(var callBack: CallBack, fileBean: FileBean) : BaseBottomSheetDialogFragment<DialogDetailMoreBinding>() {
    /**
     * Read only in initView to set the starting toggle states.
     */
    private var file: FileBean = fileBean
    override fun getLayoutResId(): Int {
        return R.layout.dialog_detail_more
    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener { dismiss() }
        mBinding.showPersonBtn.setOnClickListener {
            // The state is flipped before the callback, so the callback gets the new value: false
            // becomes true and callBackShowPerson(true) is called.
            mBinding.showPersonBtn.isSelected = !mBinding.showPersonBtn.isSelected
            callBack.callBackShowPerson(mBinding.showPersonBtn.isSelected)
        }
        mBinding.showTimeBtn.setOnClickListener {
            mBinding.showTimeBtn.isSelected = !mBinding.showTimeBtn.isSelected
            callBack.callBackShowTime(mBinding.showTimeBtn.isSelected)
        }

    }

    override fun initView() {
       mBinding.showPersonBtn.isSelected = file.isShowPerson
       mBinding.showTimeBtn.isSelected = file.isShowTime
    }

    interface CallBack {
        fun callBackShowTime(show: Boolean)
        fun callBackShowPerson(show: Boolean)
    }
}
