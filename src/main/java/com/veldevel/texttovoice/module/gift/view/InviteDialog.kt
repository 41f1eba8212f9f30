package com.veldevel.texttovoice.module.gift.view

import com.selvenor.baselibrary.base.BaseBottomSheetDialogFragment
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.DialogInviteBinding

/**
 * Shows an invite code in a bottom sheet. Copy and share are left to the host through callBack.
 */
class InviteDialog(var callBack: CallBackSpeed, private var code:String) :
    BaseBottomSheetDialogFragment<DialogInviteBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_invite
    }

    override fun initView() {
        mBinding.tvCode.setText(code)
    }

    override fun initListener() {
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        // The host callback runs first, then the sheet closes, so every action ends the dialog.
        mBinding.btnCopy.setOnClickListener {
            callBack.copyAction()
            dismiss()
        }
        mBinding.btnShare.setOnClickListener {
            callBack.shareAction()
            dismiss()
        }
    }
    interface CallBackSpeed {
        fun copyAction()
        fun shareAction()
    }
}
