/*
 * Reports the soft keyboard showing and hiding by measuring, on each global layout, how far the
 * visible window frame falls short of the root view's height. The callbacks fire only when that
 * state flips, and stopListening detaches the layout listener.
 */
package com.veldevel.texttovoice.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 监听软键盘显示/隐藏：可见区域比根视图矮出 15% 以上即视为键盘弹出。
 */
class KeyboardVisibilityDetector {

    interface OnKeyboardVisibilityChangeListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    private var listener: OnKeyboardVisibilityChangeListener? = null
    private var view: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var shown = false

    fun setOnKeyboardVisibilityChangeListener(listener: OnKeyboardVisibilityChangeListener) {
        this.listener = listener
    }

    fun listenForKeyboardVisibilityChanges(view: View) {
        this.view = view
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // E.g. with a root height of 2000, a visible bottom of 1650 leaves a gap of 350, which
            // is above 300, so the keyboard counts as shown.
            val isShown = screenHeight - rect.bottom > screenHeight * 0.15
            if (isShown != shown) {
                shown = isShown
                if (isShown) listener?.onKeyboardShown() else listener?.onKeyboardHidden()
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun stopListening() {
        // shown is kept, so a later listen reports only a change from the last known state.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        view = null
    }
}
