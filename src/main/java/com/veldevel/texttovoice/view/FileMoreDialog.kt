/*
 * An action sheet for a single file. It shows the file's name, creation time and duration, and
 * enables actions according to file.status. Word and TXT export are enabled only for status 2.
 * Convert-to-text is enabled for statuses 0 and 3 and disabled for 1 and 2. Every action calls its
 * CallBack method and then dismisses the sheet.
 */
package com.veldevel.texttovoice.view

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.selvenor.baselibrary.utils.DateUtil
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogFileMoreBinding
import com.veldevel.texttovoice.module.File.bean.FileBean

class FileMoreDialog(var callBack: CallBack, fileBean: FileBean) : BaseBottomSheetDialogFragment<DialogFileMoreBinding>() {
    private var file: FileBean = fileBean

    override fun getLayoutResId(): Int {
        return R.layout.dialog_file_more
    }

    override fun initListener() {

        mBinding.btnClose.setOnClickListener { dismiss() }

        // A click only reaches this listener while fileToText is enabled, because a disabled
        // Android view does not run its click listener.
        mBinding.fileToText.setOnClickListener {
            callBack.callBackToText()
            dismiss()
        }


        mBinding.fileMove.setOnClickListener {
            callBack.callBackMove()
            dismiss()
        }

        mBinding.fileNew.setOnClickListener {
            callBack.callBackNew()
            dismiss()
        }

        // Audio export is not gated by status.
        mBinding.fileOutAudio.setOnClickListener {
            callBack.callBackOutAudio()
            dismiss()
        }

        // Word and TXT export the transcript, so they are enabled only for status 2 (initView).
        mBinding.fileOutWord.setOnClickListener {
            callBack.callBackOutWord()
            dismiss()
        }

        mBinding.fileOutTxt.setOnClickListener {
            callBack.callBackOutText()
            dismiss()
        }

        mBinding.fileDel.setOnClickListener {
            callBack.callBackDel()
            dismiss()
        }

    }

    override fun initView() {
        mBinding.tvMarkTitle.text = file.name
        // The duration is divided by 1000 as an integer before formatting, so 65999 becomes 65.
        mBinding.tvMarkTime.text = file.create_time + " | " + DateUtil.getDuration(file.duration.toInt() / 1000)

        // Any status other than 2, including unknown values, disables both export buttons.
        mBinding.fileOutWord.isEnabled = file.status == 2
        mBinding.fileOutTxt.isEnabled = file.status == 2
        // There is no else branch, so a status outside 0 to 3 leaves the to-text widgets in their
        // layout default state.
        when (file.status) {
            // The icon, label and container are switched together so the row looks and acts the
            // same.
            0, 3 -> {
                mBinding.fileToTextIcon.isEnabled = true
                mBinding.fileToTextText.isEnabled = true
                mBinding.fileToText.isEnabled = true
            }
            1 -> {
                mBinding.fileToTextIcon.isEnabled = false
                mBinding.fileToTextText.isEnabled = false
                mBinding.fileToText.isEnabled = false
            }
            2 -> {
                mBinding.fileToTextIcon.isEnabled = false
                mBinding.fileToTextText.isEnabled = false
                mBinding.fileToText.isEnabled = false
            }
        }
    }

    interface CallBack {
        fun callBackToText()
        fun callBackNew()
        fun callBackOutText()
        fun callBackOutWord()
        fun callBackOutAudio()
        fun callBackDel()
        fun callBackMove()
    }
}
