/*
 * Deletes the user's account after a confirmation dialog. The log-off button opens sureDialog, and
 * only its confirm button calls delUser on the view model. The observer then handles the reply. A
 * success or an empty reply blanks the saved token, clears the application's token and user info,
 * and hands off to logOutActivity with a success message.
 */
package com.veldevel.texttovoice.module.My.activity

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.SPUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityLogOffBinding
import com.veldevel.texttovoice.module.My.viewModel.MemberModel

class LogOffActivity : BaseActivity<MemberModel, ActivityLogOffBinding>() {
    private val tag = "MemberActivity"

    override fun getLayoutResId() = R.layout.activity_log_off

    override fun initView() {


    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }


        mBinding.btnLogOff.setOnClickListener {
           sureDialog()
        }
    }

    override fun initObserver() {
        mViewModel.delUserLiveData.observeState(this) {
            onSuccess {
                // The saved token is blanked before the in-memory session is cleared, so a restart
                // cannot reuse the old token.
                SPUtils(this@LogOffActivity).set("token","")
                MVVMApplication.getInstance().token = null
                MVVMApplication.getInstance().userInfo = null
                MVVMApplication.getInstance().logOutActivity("注销成功")
            }
            // Only code 0 opens the error screen. Other failure codes show the server's message and
            // leave this screen as it is.
            onFailed { code, msg ->
                if (code==0){
                    IntentUtils.startActivity(this@LogOffActivity, LogOffErrorActivity::class.java)
                } else {
                    ToastUtils.show(msg)
                }
            }
            // This repeats the success sequence step for step. A change to either branch must be
            // made in both.
            onEmpty {
                SPUtils(this@LogOffActivity).set("token","")
                MVVMApplication.getInstance().token = null
                MVVMApplication.getInstance().userInfo = null
                MVVMApplication.getInstance().logOutActivity("注销成功")
            }
            // Hides any progress indicator once the request finishes.
            onComplete {
                dismissProgress()
            }
        }
    }

    /**
     * Each call builds a new Dialog from dialog_common. Nothing is kept between clicks.
     */
    private fun sureDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_common, null)

        // The !! throws if dialog_common lacks any of these four ids.
        val title = inflate.findViewById<TextView>(R.id.tv_title)!!
        val content = inflate.findViewById<TextView>(R.id.tv_content)!!

        val btnCancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        val btOk = inflate.findViewById<TextView>(R.id.tv_sure)!!

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btOk.setOnClickListener {
            // The dialog is dismissed before the request starts, so it is already gone when the
            // observer reacts.
            dialog.dismiss()
            mViewModel.delUser()
        }
        title.text = "提示"
        content.text ="注销账号为不可逆操作，注销账号后你将无法再使用本账号找回你任何内容、信息和权益，也无权要求我们找回。"
        content.textAlignment =android.view.View.TEXT_ALIGNMENT_TEXT_START
        dialog.setContentView(inflate)
        // Touching outside does not close the dialog. Only cancel, confirm or the back key do.
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog.window
        // The window is asserted non-null here, after setContentView.
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle)
        // The dialog spans the full screen width, and its height fits the text.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
}
