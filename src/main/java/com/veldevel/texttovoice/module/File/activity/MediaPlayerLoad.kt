package com.veldevel.texttovoice.module.File.activity

import android.media.MediaPlayer
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.ToastUtils

/**
 * Sets the file as the player's source and prepares it synchronously. A missing, unreadable or
 * unsupported file is logged and reported with a toast instead of thrown; false then tells the
 * caller that the player is not prepared.
 */
fun MediaPlayer.prepareOrReport(path: String?): Boolean = try {
    setDataSource(path)
    prepare()
    true
} catch (e: Exception) {
    LogUtils.e(e)
    ToastUtils.show("播放失败")
    false
}
