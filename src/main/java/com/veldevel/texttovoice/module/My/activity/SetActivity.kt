/*
 * Settings screen offering three actions: go back, open LogOffActivity, or log out after a
 * confirmation dialog. It uses EmptyViewModel and has empty load and observe hooks, so all of its
 * work happens in the click listeners set in initListener. Confirming logout clears the session in
 * a fixed order. First the token stored through SPUtils is cleared, then the token and user info
 * held on the MVVMApplication singleton are cleared, and last logOutActivity is called with a
 * message.
 */
package com.veldevel.texttovoice.module.My.activity

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.SPUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivitySetBinding

class SetActivity : BaseActivity<EmptyViewModel, ActivitySetBinding>() {

    private val tag = "MemberActivity"

    override fun getLayoutResId(): Int = R.layout.activity_set

    override fun initView() {
    }


    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.logOffView.setOnClickListener {
            IntentUtils.startActivity(this, LogOffActivity::class.java)
        }
        mBinding.btnExit.setOnClickListener {
            sureDialog()
        }
    }

    /**
     * Builds the logout confirmation from the shared dialog_common layout, filling its title,
     * content, confirm and cancel views in code and hiding the title so that only the question is
     * shown.
     */
    private fun sureDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate: View = View.inflate(this, R.layout.dialog_common, null)
        // The !! assertions make a missing view id in dialog_common throw right away instead of
        // failing later on a click.
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)!!
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)!!
        val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)!!
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvSure.setOnClickListener {
            dialog.dismiss()
            // The saved token is overwritten with an empty string rather than removed. The
            // in-memory token and user info are nulled before logOutActivity runs, so code reached
            // from that call sees a signed-out state.
            val mSPUtils = SPUtils(this)
            mSPUtils.set("token", "")
            MVVMApplication.instance.token = null
            MVVMApplication.instance.userInfo = null
            MVVMApplication.instance.logOutActivity("退出成功")
        }
        tvTitle.text = ""
        tvTitle.visibility = View.GONE
        tvContent.text = "确定退出登录？"
        tvSure.text = "确定"
        tvCancel.text = "取消"
        tvContent.textAlignment = View.TEXT_ALIGNMENT_CENTER
        dialog.setContentView(inflate)
        // Touching outside the dialog does not close it, so the user must pick a button or press
        // back.
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog.window
        // dialog.window is nullable, and the !! assumes a window exists once content is set. The
        // window is centred, matches the parent's width and wraps its content's height.
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle)
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
}
