/*
 * Generic base for bottom-sheet dialog fragments that inflate a data-binding layout into the
 * dialog and open it fully expanded, with an option to lock it against dragging. onCreate hides
 * the soft keyboard on the host window and applies the sheet theme. onCreateDialog builds the
 * dialog, installs the lock, inflates and wires the binding, then takes the behavior from the
 * content's parent. onStart expands the sheet each time the fragment starts.
 */
package com.selvenor.baselibrary.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selvenor.baselibrary.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<M : ViewDataBinding> : BottomSheetDialogFragment() {

    protected lateinit var mDialog: BottomSheetDialog
    protected var mBehavior: BottomSheetBehavior<*>? = null


    lateinit var mBinding: M

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            (context as Activity).window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        //创建dialog后设置是否可以滑动
        setIsSliding()

        // Inflated with no parent; setContentView below attaches the root.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutResId(),
            null,
            false
        )
        // initView and initListener run before the root is placed in the dialog.
        initView()
        initListener()
        mDialog.setContentView(mBinding.root)
        // The root only has a parent after setContentView, so this must come after it.
        mBehavior = BottomSheetBehavior.from(mBinding.root.parent as View)

        return mDialog
    }


    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * 设置弹出框是否可以滑动
     */
    protected fun setIsSliding() {
        if (!isSliding()) {
            // Installed on show, when the design_bottom_sheet view exists to look up.
            mDialog.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any drag is set back to expanded, and with isHideable false the sheet
                        // can't be swiped away.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
                behavior.isHideable = false
            }
        }
    }

    /**
     * Override to return false to lock the sheet open.
     */
    protected open fun isSliding(): Boolean {
        return true
    }

    /**
     * 获取布局ID
     */
    abstract fun getLayoutResId(): Int

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化监听
     */
    abstract fun initListener()

}
