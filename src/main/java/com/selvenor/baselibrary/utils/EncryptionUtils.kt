/*
 * Encrypts a string into Base64 text with AES, using a key built from Constants.
 */
package com.selvenor.baselibrary.utils

import android.util.Base64
import com.selvenor.baselibrary.Constants
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {
    /**
     * AES (Constants.KEY, zero-padded to KEY_SIZE bits), ECB/PKCS5, as Base64 without line breaks.
     */
    fun encrypt(text: String): String {
        // copyOf truncates or zero-pads the key bytes to KEY_SIZE / 8 bytes; for example, a size
        // of 128 gives 16 bytes.
        val key = Constants.KEY.toByteArray(Constants.UTF_8).copyOf(Constants.KEY_SIZE / 8)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Constants.UTF_8)), Base64.NO_WRAP)
    }
}
