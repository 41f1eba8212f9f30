// Stands in for EasyFloat's OnInvokeView (com.lzf.easyfloat, not served): hands the caller the
// float's inflated layout.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
