// Stands in for EasyFloat's DefaultAnimator (com.lzf.easyfloat, not served): fades a float in
// when it shows and out when it is dismissed.
package com.lzf.easyfloat.anim

import android.view.View

class DefaultAnimator {

    internal fun enter(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(DURATION).start()
    }

    internal fun exit(view: View, end: () -> Unit) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(end).start()
    }

    private companion object {
        const val DURATION = 200L
    }
}
