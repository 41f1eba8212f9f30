/*
 * A bottom sheet for a folder that shows its name and creation time and offers two actions. Each
 * action calls its CallBack method first and then dismisses the sheet.
 */
package com.veldevel.texttovoice.view

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogDirMoreBinding
import com.veldevel.texttovoice.module.File.bean.FileBean

class DirMoreDialog(var callBack: CallBack, fileBean: FileBean) : BaseBottomSheetDialogFragment<DialogDirMoreBinding>() {
    private var file: FileBean = fileBean
    override fun getLayoutResId(): Int {
        return R.layout.dialog_dir_more
    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener { dismiss() }
        mBinding.fileNewDir.setOnClickListener {
            callBack.callBackNew()
            dismiss()
        }
        // This button drives callBackDel.
        mBinding.fileInputRecord.setOnClickListener {
            callBack.callBackDel()
            dismiss()
        }

    }

    override fun initView() {
        mBinding.tvMarkTitle.text = file.name
        // Shown as given; no formatting is applied.
        mBinding.tvMarkTime.text = file.create_time
    }


    interface CallBack {
        fun callBackNew()
        fun callBackDel()
    }
}
