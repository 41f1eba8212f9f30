package com.veldevel.texttovoice.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object ViewUtils {
    /**
     * Enlarges the view's touch area by extra px on each side, through its parent.
     */
    fun expandTouchArea(view: View?, extra: Int) {
        val parent = view?.parent as? View ?: return
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.left -= extra
            rect.top -= extra
            rect.right += extra
            rect.bottom += extra
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }
}
