package com.veldevel.texttovoice.utils

import com.tencent.cloud.libqcloudtts.TtsMode

/**
 * Settings of the speech engine: the account keys (placeholders) and the online engine's
 * language, timeouts (ms) and network check interval (s).
 */
class TTSSettingConfig {
    val online_secret_id = "YOUR_TTS_SECRET_ID"
    val online_secret_key = "YOUR_TTS_SECRET_KEY"
    val primaryLanguage = 1 // 中文
    val connectTimeout = 15 * 1000
    val readTimeout = 30 * 1000
    val CheckNetworkIntervalTime = 5 * 60
    val ttsmode = TtsMode.ONLINE
}
