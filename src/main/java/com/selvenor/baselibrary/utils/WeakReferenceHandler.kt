/*
 * A main-looper Handler that holds its target only weakly. It passes each message to the
 * two-argument handleMessage only while the target is still reachable, and drops messages that
 * arrive after the target is collected.
 */
package com.selvenor.baselibrary.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

abstract class WeakReferenceHandler<T>(act : T) : Handler(Looper.getMainLooper()) {
    private val mActRef: WeakReference<T>

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val act = mActRef.get()
        act?.let {
            handleMessage(msg, it)
        }
    }

    abstract fun handleMessage(msg: Message, act: T)

    init {
        mActRef = WeakReference<T>(act)
    }
}
