/*
 * Bottom sheet offering three export actions for one FileBean: audio, word and text. initView
 * enables the word and text controls only when the file's status is 2 and disables them for 0, 1
 * and 3. Any other status leaves the layout's own enabled state in place. initListener routes each
 * tap to the matching CallBack method and then dismisses the sheet. The audio action is never
 * changed by initView, so it keeps whatever state the layout gives it for every status.
 */
package com.veldevel.texttovoice.view

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogOutBinding
import com.veldevel.texttovoice.module.File.bean.FileBean

class OutDialog(
    var callBack: CallBack,
    fileBean: FileBean
) : BaseBottomSheetDialogFragment<DialogOutBinding>() {
    /**
     * Fixed at construction; initView reads only its status.
     */
    private var file: FileBean = fileBean

    interface CallBack {
        fun callBackOutAudio()
        fun callBackOutWord()
        fun callBackOutText()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_out
    }

    override fun initView() {
        // Each group sets icon, label and container together so they stay consistent; disabling
        // the container is what stops its click listener from firing.
        when (file.status) {
            0 -> {
                mBinding.fileOutWordIcon.isEnabled = false
                mBinding.fileOutWordText.isEnabled = false
                mBinding.fileOutWord.isEnabled = false
                mBinding.fileOutTxtIcon.isEnabled = false
                mBinding.fileOutTxtText.isEnabled = false
                mBinding.fileOutTxt.isEnabled = false
            }
            1 -> {
                mBinding.fileOutWordIcon.isEnabled = false
                mBinding.fileOutWordText.isEnabled = false
                mBinding.fileOutWord.isEnabled = false
                mBinding.fileOutTxtIcon.isEnabled = false
                mBinding.fileOutTxtText.isEnabled = false
                mBinding.fileOutTxt.isEnabled = false
            }
            2->{
                mBinding.fileOutWordIcon.isEnabled = true
                mBinding.fileOutWordText.isEnabled = true
                mBinding.fileOutWord.isEnabled = true
                mBinding.fileOutTxtIcon.isEnabled = true
                mBinding.fileOutTxtText.isEnabled = true
                mBinding.fileOutTxt.isEnabled = true
            }
            3->{
                mBinding.fileOutWordIcon.isEnabled = false
                mBinding.fileOutWordText.isEnabled = false
                mBinding.fileOutWord.isEnabled = false
                mBinding.fileOutTxtIcon.isEnabled = false
                mBinding.fileOutTxtText.isEnabled = false
                mBinding.fileOutTxt.isEnabled = false
            }
        }
    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so the host acts while the sheet is still attached.
        mBinding.fileOutAudio.setOnClickListener {
            callBack.callBackOutAudio()
            dismiss()
        }
        mBinding.fileOutWord.setOnClickListener {
            callBack.callBackOutWord()
            dismiss()

        }
        mBinding.fileOutTxt.setOnClickListener {
            callBack.callBackOutText()
            dismiss()

        }
    }
}
