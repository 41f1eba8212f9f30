/*
 * Runnable that requests the fragment's data list again, for posting to a Handler.
 */
package com.veldevel.texttovoice.module.Main.fragment

class ReloadDataList(private val workFragment: WorkFragment) : Runnable {
    override fun run() {
        workFragment.getDataList()
    }
}
