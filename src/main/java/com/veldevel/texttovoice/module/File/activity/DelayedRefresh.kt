/*
 * A Runnable that reloads the held DirDetailActivity's list by calling its getDataList.
 */
package com.veldevel.texttovoice.module.File.activity

class DelayedRefresh(private val activity: DirDetailActivity) : Runnable {
    override fun run() {
        activity.getDataList()
    }
}
