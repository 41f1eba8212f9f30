/*
 * Shows text in a toast with a custom black layout, centered, and keeps only one visible at a
 * time. The previous toast is canceled before each new one. show drops a null application
 * instance, null text or empty text, and defaults to LENGTH_LONG.
 */
package com.selvenor.baselibrary.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.selvenor.baselibrary.R
import com.selvenor.baselibrary.base.BaseApplication

object ToastUtils {

    /**
     * Last toast shown, kept so the next call can cancel it.
     */
    private var mToast: Toast? = null

    /**
     * 默认吐司
     */
    @JvmOverloads
    fun show(text: CharSequence?,duration:Int = Toast.LENGTH_LONG) {
        val context = BaseApplication.getInstance()
        if (context != null && text != null) {
            if (text.toString() != null && text.toString().length > 0) {
                showBlackToast(context,text,duration)
            }
        }
    }

    /**
     * 黑色背景吐司
     */
    private fun showBlackToast(context: Context, text: CharSequence, vararg duration: Int) {
        if (mToast != null) {
            mToast!!.cancel()
        }
        val view = LayoutInflater.from(context).inflate(R.layout.common_black_toast, null)
        val mTvToast = view.findViewById<TextView>(R.id.tv_toast_message)!!
        mTvToast.text = text
        // The first vararg value is the duration and the optional second is the vertical offset.
        // show always passes one value, for example LENGTH_LONG with offset 0.
        if (duration.isNotEmpty()) {
            mToast = Toast.makeText(context, text, duration[0])
            if (duration.size > 1) {
                mToast?.setGravity(Gravity.CENTER, 0, duration[1])
            }else{
                mToast?.setGravity(Gravity.CENTER, 0, 0)
            }
        } else {
            // With no values at all, 800 is passed as the duration.
            mToast = Toast.makeText(context, text, 800)
            mToast?.setGravity(Gravity.CENTER, 0, 0)
        }
        mToast?.setView(view)
        mToast?.show()
    }
}
