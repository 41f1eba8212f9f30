/*
 * Bottom sheet that lets the user pick mp3 or wav as the export format and confirm it. Tapping an
 * option clears both highlights, records the choice in outType and highlights the tapped option.
 * The sure button then calls the callback, stores outType on the application instance and closes.
 */
package com.veldevel.texttovoice.view

import androidx.core.content.ContextCompat

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.DialogOutTypeBinding

class OutTypeDialog(
    var callBack: CallBack,
) : BaseBottomSheetDialogFragment<DialogOutTypeBinding>() {
    /**
     * Stays "mp3" if the user confirms without tapping an option.
     */
    var outType = "mp3"

    interface CallBack {
        fun callSure()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_out_type
    }

    override fun initView() {

    }

    override fun initListener() {
        mBinding.btnSure.setOnClickListener {
            // callSure runs before outType is written to the application, so code inside it that
            // reads MVVMApplication.instance.outType sees the earlier value.
            callBack.callSure()
            MVVMApplication.instance.outType = outType
            dismiss()
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.outMp3.setOnClickListener {
            clearSelection()
            outType = "mp3"
            mBinding.outMp3.background = (ContextCompat.getDrawable(requireContext(), R.drawable.bg_8dp))
        }
        mBinding.outWav.setOnClickListener {
            clearSelection()
            outType = "wav"
            mBinding.outWav.background = (ContextCompat.getDrawable(requireContext(), R.drawable.bg_8dp))
        }
    }

    /**
     * Resets both options to the unselected background so that only the one set afterwards appears
     * selected.
     */
    private fun clearSelection() {
        mBinding.outMp3.background = (ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_8dp))
        mBinding.outWav.background = (ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_8dp))
    }
}
