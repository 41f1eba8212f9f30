/*
 * Stores strings, longs, booleans and string sets in one private SharedPreferences file opened in
 * init. Operator set and get let callers write sp[key] = value, and every write commits
 * synchronously before returning.
 */
package com.selvenor.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences

import java.util.HashSet

/**
 * SharedPreferences 管理工具类
 */
class SPUtils(mContext: Context) {
    private val mSp: SharedPreferences

    operator fun set(key: String?, value: String?) {
        mSp.edit().putString(key, value).commit()
    }

    operator fun set(key: String?, value: Long) {
        mSp.edit().putLong(key, value).commit()
    }

    operator fun get(key: String?, defaultValue: String?): String? {
        return mSp.getString(key, defaultValue)
    }

    operator fun get(key: String?): String? {
        // A missing key reads as "" here and as -1 from getLong, so those values cannot be told
        // apart from stored ones.
        return mSp.getString(key, "")
    }

    fun getLong(key: String?): Long {
        return mSp.getLong(key, -1)
    }

    operator fun set(key: String?, value: Boolean) {
        mSp.edit().putBoolean(key, value).commit()
    }

    operator fun get(key: String?, defaultValue: Boolean): Boolean {
        return mSp.getBoolean(key, defaultValue)
    }

    fun getSetString(key: String?): Set<String>? {
        return mSp.getStringSet(key, HashSet())
    }

    fun setSetString(key: String?, value: Set<String>?) {
        mSp.edit().putStringSet(key, value).commit()
    }

    fun clear() {
        // Removes every key in this preferences file at once.
        mSp.edit().clear().commit()
    }

    init {
        mSp = mContext.getSharedPreferences("deepXin", Context.MODE_PRIVATE)
    }
}
