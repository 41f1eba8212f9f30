/*
 * Writes error logs under the tag "baselibrary", from either a message or a throwable.
 */
package com.selvenor.baselibrary.utils

import android.util.Log

/**
 * 日志管理
 */
object LogUtils {
    fun e(msg: String?) {
        Log.e("baselibrary", msg!!)
    }

    @JvmStatic
    fun e(e: Throwable?){
        Log.e("baselibrary", "出错啦！请查看下面的错误日志：" ,e)
    }
}
