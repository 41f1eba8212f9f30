/*
 * Bottom-sheet dialog that lets the user choose how an export of a FileBean is laid out before it
 * is produced, and reports each choice to the host through CallBack as it happens. initView seeds
 * the person and time toggles from the file's flags and titles the sheet by the export type.
 * initListener wires three toggles, which also switch sample preview rows on and off, plus an
 * output button. The host must keep the callback values itself, because callBackOutPut carries no
 * arguments and the dialog never writes back into the file.
 */
package com.veldevel.texttovoice.view

import android.annotation.SuppressLint
import android.view.View

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogShareSetBinding
import com.veldevel.texttovoice.module.File.bean.FileBean

@SuppressLint("SetTextI18n")
class ShareSetDialog(var callBack: CallBack, private var file: FileBean, private var type: Int) : BaseBottomSheetDialogFragment<DialogShareSetBinding>() {
    override fun getLayoutResId(): Int = R.layout.dialog_share_set

    override fun initView() {
        // Selection state is the toggle's on/off value, which later handlers flip and read back,
        // so this sets their starting point from the file.
        mBinding.showPersonBtn.isSelected = file.isShowPerson;
        mBinding.showTimeBtn.isSelected = file.isShowTime;
        // Type 1 titles the sheet for Word export; any other value, including 0, falls back to the
        // TXT title.
        if (type == 1){
            mBinding.tvMarkTitle.text = "导出Word"
        }else{
            mBinding.tvMarkTitle.text = "导出TXT"
        }
        // With cancel disabled, back presses and outside taps do nothing, so the sheet closes only
        // through btnClose or btnOutPut.
        setCancelable(false);
    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener { dismiss() }
        mBinding.showPersonBtn.setOnClickListener {
            // Flip first, then read: the new state drives both the sample name rows and the value
            // reported to the host.
            mBinding.showPersonBtn.isSelected = !mBinding.showPersonBtn.isSelected
            if (mBinding.showPersonBtn.isSelected){
                mBinding.demoName1.visibility = View.VISIBLE
                mBinding.demoName2.visibility = View.VISIBLE
            }else{
                mBinding.demoName1.visibility = View.GONE
                mBinding.demoName2.visibility = View.GONE
            }
            callBack.callBackShowPerson(mBinding.showPersonBtn.isSelected)
        }
        mBinding.showTimeBtn.setOnClickListener {
            mBinding.showTimeBtn.isSelected = !mBinding.showTimeBtn.isSelected
            if (mBinding.showTimeBtn.isSelected){
                mBinding.demoTime1.visibility = View.VISIBLE
                mBinding.demoTime2.visibility = View.VISIBLE
            }else{
                mBinding.demoTime1.visibility = View.GONE
                mBinding.demoTime2.visibility = View.GONE
            }
            callBack.callBackShowTime(mBinding.showTimeBtn.isSelected)
        }
        // No-space mode disables and greys out the person/time toggles
        mBinding.showNoSpaceBtn.setOnClickListener {
            // These two lines copy the no-space state from before the flip, so turning no-space on
            // (was false) clears both toggles and turning it off (was true) selects both; neither
            // change is reported through callBackShowPerson or callBackShowTime.
            mBinding.showPersonBtn.isSelected = mBinding.showNoSpaceBtn.isSelected
            mBinding.showTimeBtn.isSelected = mBinding.showNoSpaceBtn.isSelected
            mBinding.showNoSpaceBtn.isSelected = !mBinding.showNoSpaceBtn.isSelected
            if (mBinding.showNoSpaceBtn.isSelected){
                mBinding.showPersonBtn.isEnabled = false;
                mBinding.showTimeBtn.isEnabled = false;
                mBinding.showTimeTv.isEnabled = false;
                mBinding.showPersonTv.isEnabled = false;
                mBinding.showPersonBtn.visibility = View.INVISIBLE
                mBinding.showTimeBtn.visibility = View.INVISIBLE
                mBinding.showTimeBtnGray.visibility = View.VISIBLE
                mBinding.showPersonBtnGray.visibility = View.VISIBLE
                // In no-space mode the preview shows only the single no-space sample, with the
                // name, time and text samples all hidden together.
                mBinding.demoTextNoSpace.visibility = View.VISIBLE
                mBinding.demoName1.visibility = View.GONE
                mBinding.demoName2.visibility = View.GONE
                mBinding.demoTime1.visibility = View.GONE
                mBinding.demoTime2.visibility = View.GONE
                mBinding.demoText1.visibility = View.GONE
                mBinding.demoText2.visibility = View.GONE
            }else{
                mBinding.showPersonBtn.isEnabled = true;
                mBinding.showTimeBtn.isEnabled = true;
                mBinding.showTimeTv.isEnabled = true;
                mBinding.showPersonTv.isEnabled = true;
                mBinding.showPersonBtn.visibility = View.VISIBLE
                mBinding.showTimeBtn.visibility = View.VISIBLE
                mBinding.showTimeBtnGray.visibility = View.INVISIBLE
                mBinding.showPersonBtnGray.visibility = View.INVISIBLE
                // Leaving no-space mode makes every sample row visible again, which matches both
                // toggles having just been selected above.
                mBinding.demoTextNoSpace.visibility = View.GONE
                mBinding.demoName1.visibility = View.VISIBLE
                mBinding.demoName2.visibility = View.VISIBLE
                mBinding.demoTime1.visibility = View.VISIBLE
                mBinding.demoTime2.visibility = View.VISIBLE
                mBinding.demoText1.visibility = View.VISIBLE
                mBinding.demoText2.visibility = View.VISIBLE
            }
            callBack.callBackShowNoSpace(mBinding.showNoSpaceBtn.isSelected)
        }
        mBinding.btnOutPut.setOnClickListener {
            // The host is told to export before the sheet dismisses, and must rely on what it
            // stored from the earlier toggle callbacks.
            callBack.callBackOutPut()
            dismiss()
        }
    }

    /**
     * Each show callback receives the toggle's new selected state right after it changes;
     * callBackOutPut is the only signal to go ahead with the export.
     */
    interface CallBack {
        fun callBackOutPut()
        fun callBackShowPerson(show:Boolean)
        fun callBackShowTime(show:Boolean)
        fun callBackShowNoSpace(show:Boolean)
    }
}
