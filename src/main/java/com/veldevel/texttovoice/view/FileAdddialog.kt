/*
 * A bottom sheet offering five ways to add content. Each button forwards to its own CallBack
 * method and then dismisses the sheet. It holds no state of its own.
 */
package com.veldevel.texttovoice.view

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogFileAddBinding

class FileAdddialog(var callBack: CallBack) : BaseBottomSheetDialogFragment<DialogFileAddBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_file_add
    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener { dismiss() }
        mBinding.fileNewDir.setOnClickListener {
            // On every button the callback is called before dismiss, so the handler runs before
            // the sheet starts closing.
            callBack.callBackNew()
            dismiss()
        }
        mBinding.fileInputRecord.setOnClickListener {
            callBack.callBackRecord()
            dismiss()
        }
        mBinding.fileInputVoice.setOnClickListener {
            callBack.callBackVoice()
            dismiss()
        }
        mBinding.fileInputVideo.setOnClickListener {
            callBack.callBackVideo()
            dismiss()
        }
        mBinding.fileInputRecording.setOnClickListener {
            callBack.callBackRecordInput()
            dismiss()
        }

    }

    /**
     * Nothing needs seeding; all behaviour is wired in initListener.
     */
    override fun initView() {
    }

    /**
     * One method per button, so an implementer must handle all five.
     */
    interface CallBack {
        fun callBackNew()
        fun callBackRecord()
        fun callBackVoice()
        fun callBackVideo()
        fun callBackRecordInput()
    }
}
