package com.selvenor.baselibrary.utils

import java.security.MessageDigest

object Md5Utils {
    /**
     * 32-character lower-case hex MD5 of the UTF-8 bytes.
     */
    fun toMd5B32(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it) }
}
