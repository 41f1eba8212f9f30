/*
 * A progress dialog centered at wrap-content width. Back-key events are consumed and touches
 * outside do nothing, so setCancelable(true) alone does not let the user dismiss it.
 */
package com.selvenor.baselibrary.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import com.selvenor.baselibrary.R

class ProgressDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_progress)

        window?.attributes?.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }?.run {
            // Assigns the edited attributes back so the window applies the new width and gravity.
            window?.attributes=this

        }


        setCancelable(true)
        setCanceledOnTouchOutside(false)

        window?.setBackgroundDrawableResource(R.drawable.shape_progress_bg)
        // 拦截返回键
        setOnKeyListener { dialog, keyCode, _ ->
            when (keyCode) {
                // Returning true consumes both the down and the up event, so the back key never
                // reaches the dialog's own cancel handling.
                KeyEvent.KEYCODE_BACK ->true
                    else -> false
            }
        }
    }
}
