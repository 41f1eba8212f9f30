/*
 * Dialog callback whose confirm action does nothing.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.view.OutTypeDialog

class OutTypeCallback: OutTypeDialog.CallBack {

    override fun callSure() {
    }
}
