/*
 * Shared constants for the library: network timeouts, the click-filter interval, page addresses, a
 * storage path, and debug, channel and key-size settings, read by the base classes and other code.
 */
package com.selvenor.baselibrary

import java.nio.charset.Charset

object Constants {

    const val LOCAL_FILE_DB = "local_file_db"

    const val READ_TIMEOUT = 75L
    /**
     * In milliseconds; BaseActivity drops an ACTION_DOWN that arrives within this many ms of the
     * last press it let through.
     */
    const val MIN_CLICK_DELAY_TIME = 500

    const val CONNECT_TIMEOUT = 20L

    val UTF_8: Charset = Charset.forName("utf-8")

    const val ICP_SEARCH = "https://beian.miit.gov.cn/"

    /**
     * 用户协议
     * [User_Agreement]
     * 隐私政策
     * [Privacy_Policy]
     * 按时自动续费协议
     * [Renewal_Agreement]
     */
    const val User_Agreement = "http://static.example/h5/1734575386.html" //用户协议
    const val Privacy_Policy = "http://static.example/h5/1734575316.html" //用户隐私
    const val Renewal_Agreement = "http://static.example/h5/1734575139.html" //自动续约

    const val PATH = "/storage/emulated/0/ttsToolFile"

    const val APP_ID = "YOUR_WECHAT_APP_ID"

    const val TAG = "baselibrary"

    const val CHANNEL_NAME = "huawei"

    const val ISDEBUG = true

    const val KEY_SIZE = 128
    const val KEY = ""
}
