package com.selvenor.baselibrary.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    fun getCurrentMillis(): Long = System.currentTimeMillis()

    /**
     * Now as yyyyMMddHHmmss, safe in a file name.
     */
    fun getCurrentDateYMDHMS(): String =
        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())

    /**
     * Audio length in seconds as mm:ss, or HH:mm:ss from one hour on.
     */
    fun getDuration(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        return if (s >= 3600) {
            String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        }
    }

    /**
     * Recording time in seconds as HH:mm:ss; a count below 0 (before the first tick) shows 0.
     */
    fun getTimeCount(count: Int): String {
        val s = count.coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /**
     * A time balance in seconds in words, e.g. 1小时5分钟, 5分钟30秒, 30秒.
     */
    fun cal(duration: Number?): String {
        val s = duration?.toLong()?.coerceAtLeast(0) ?: 0
        val h = s / 3600
        val m = s % 3600 / 60
        return when {
            h > 0 -> "${h}小时" + (if (m > 0) "${m}分钟" else "")
            m > 0 -> "${m}分钟" + (if (s % 60 > 0) "${s % 60}秒" else "")
            else -> "${s}秒"
        }
    }

    fun cal(duration: String?): String = cal(duration?.trim()?.toDoubleOrNull())
}
