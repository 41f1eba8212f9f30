/*
 * Bottom-sheet dialog for choosing a speech speed and volume with two sliders, returning both as
 * formatted strings when confirmed. The slider listeners keep the speed and volume fields and
 * their labels in step with each slider's position. Restore resets both sliders, Sure hands the
 * fields to CallBack, and Cancel closes without reporting anything.
 */
package com.veldevel.texttovoice.view

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogVoiceSetBinding

class VoiceSetDialog(var callBack: CallBack) : BaseBottomSheetDialogFragment<DialogVoiceSetBinding>() {
    override fun getLayoutResId(): Int = R.layout.dialog_voice_set
    /**
     * Both values are held as text because callSure takes strings; speed starts as "1", while
     * slider updates and Restore write the one-decimal form "1.0".
     */
    var speed = "1"
    var volume = "5"



    override fun initView() {
        // Speed runs from 0 to 2 and starts at 1; volume runs from 0 to 10 and starts at 5,
        // matching the field defaults.
        mBinding.seekbarSpeed.setRange(0F,2F)
        mBinding.seekbarSpeed.setProgress(1F)
        mBinding.seekbarVolume.setRange(0F,10F)
        mBinding.seekbarVolume.setProgress(5F)
    }

    override fun initListener() {
        mBinding.tvRestore.setOnClickListener {
            speed = "1.0"
            volume = "5"
            mBinding.seekbarVolume.setProgress(5F)
            mBinding.seekbarSpeed.setProgress(1F)
        }
        mBinding.seekbarSpeed.setOnRangeChangedListener(object : OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only the left thumb value is used, and "%.1f" rounds it to one decimal in the
                // default locale, so 1.26 shows as "1.3x" and stores "1.3".
                mBinding.tvSpeed.text =String.format("%.1f", leftValue) + "x"
                speed = String.format("%.1f", leftValue)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        mBinding.seekbarVolume.setOnRangeChangedListener(object : OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Volume is rounded to a whole number, so 7.6 becomes "8".
                mBinding.tvVolume.text =String.format("%.0f", leftValue)
                volume = String.format("%.0f", leftValue)
            }
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        mBinding.btnSure.setOnClickListener {
            // Sure reports whatever the fields hold at that moment; Cancel skips this call, so
            // slider moves followed by Cancel never reach the host.
            callBack.callSure(speed,volume)
            dismiss()
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    interface CallBack {
        fun callSure(speed: String,volume: String)
    }
}
