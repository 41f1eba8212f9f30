package com.veldevel.texttovoice.module.Main.fragment

/**
 * Re-requests the data list; it is posted with a delay while a task is pending.
 */
class InitObserver5Retry(private val workFragment: WorkFragment) : Runnable {
    override fun run() {
        workFragment.getDataList()
    }
}
