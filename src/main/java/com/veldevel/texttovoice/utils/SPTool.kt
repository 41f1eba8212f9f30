package com.veldevel.texttovoice.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences, opened once under the given name.
 */
object SPTool {
    private var sp: SharedPreferences? = null

    fun init(context: Context, name: String) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
