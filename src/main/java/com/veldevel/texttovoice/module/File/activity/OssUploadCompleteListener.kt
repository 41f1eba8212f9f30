/*
 * A no-argument callback that dismisses the held DirDetailActivity's progress indicator.
 */
package com.veldevel.texttovoice.module.File.activity

class OssUploadCompleteListener(private val activity: DirDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissProgress()
    }
}
