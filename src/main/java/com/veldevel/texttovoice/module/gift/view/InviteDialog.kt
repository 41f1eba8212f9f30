package com.veldevel.texttovoice.module.gift.view

import android.os.Bundle
import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogInviteBinding

/**
 * Shows an invite code in a bottom sheet. Copy and share are left to the host through callBack.
 * The defaults give the no-argument constructor the fragment manager recreates the sheet with
 * after a rotation or a process restore; the code comes back from the arguments, and the host
 * hands its callBack to the recreated sheet again.
 */
class InviteDialog(var callBack: CallBackSpeed? = null, private var code:String = "") :
    BaseBottomSheetDialogFragment<DialogInviteBinding>() {
    init {
        // A recreated sheet gets its saved arguments after this, so they keep the first code.
        arguments = Bundle().apply { putString("code", code) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_invite
    }

    override fun initView() {
        mBinding.tvCode.setText(arguments?.getString("code"))
    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        // The host callback runs first, then the sheet closes, so every action ends the dialog.
        mBinding.btnCopy.setOnClickListener {
            callBack?.copyAction()
            dismiss()
        }
        mBinding.btnShare.setOnClickListener {
            callBack?.shareAction()
            dismiss()
        }
    }
    interface CallBackSpeed {
        fun copyAction()
        fun shareAction()
    }
}
