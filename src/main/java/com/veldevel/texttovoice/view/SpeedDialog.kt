/*
 * Bottom-sheet picker for a playback speed given as text. The speed string passed in is matched
 * against the on-screen labels to mark the active option. Tapping any of the six options reports a
 * fixed string through CallBackSpeed and closes the sheet.
 */
package com.veldevel.texttovoice.view

import android.annotation.SuppressLint
import android.view.View

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogSpeedBinding

@SuppressLint("SetTextI18n")
class SpeedDialog(var callBack: CallBackSpeed, private var speed: String) : BaseBottomSheetDialogFragment<DialogSpeedBinding>() {
    override fun getLayoutResId(): Int = R.layout.dialog_speed

    override fun initView() {
        // Matching is an exact string comparison against each label's displayed text, and the
        // first match wins; if the caller's string matches no label, no icon is shown.
        if (speed == mBinding.speed05xText.text.toString()){
            mBinding.speed05xIcon.visibility = View.VISIBLE
        }else if (speed == mBinding.speed075xText.text.toString()){
            mBinding.speed075xIcon.visibility = View.VISIBLE
        }else if (speed == mBinding.speed10xText.text.toString()){
            mBinding.speed10xIcon.visibility = View.VISIBLE
        }else if (speed == mBinding.speed125xText.text.toString()){
            mBinding.speed125xIcon.visibility = View.VISIBLE
        }else if (speed == mBinding.speed15xText.text.toString()){
            mBinding.speed15xIcon.visibility = View.VISIBLE
        }else if (speed == mBinding.speed20xText.text.toString()){
            mBinding.speed20xIcon.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        mBinding.speed05x.setOnClickListener {
            // Each option sends a hard-coded string rather than its label text, so the marker
            // appears on reopening only if the caller passes that string back and it equals the
            // label exactly.
            callBack.selectSpeed("0.5x")
            dismiss()
        }
        mBinding.speed075x.setOnClickListener {
            callBack.selectSpeed("0.75x")
            dismiss()
        }
        mBinding.speed10x.setOnClickListener {
            callBack.selectSpeed("1.0x")
            dismiss()
        }
        mBinding.speed125x.setOnClickListener {
            callBack.selectSpeed("1.25x")
            dismiss()
        }
        mBinding.speed15x.setOnClickListener {
            callBack.selectSpeed("1.5x")
            dismiss()
        }
        mBinding.speed20x.setOnClickListener {
            callBack.selectSpeed("2.0x")
            dismiss()
        }
    }

    interface CallBackSpeed {
        fun selectSpeed(selectSpeed: String)
    }
}
