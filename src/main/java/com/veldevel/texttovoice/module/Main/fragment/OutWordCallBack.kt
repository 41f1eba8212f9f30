package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.utils.NewWordUtils
import com.veldevel.texttovoice.view.ShareSetDialog
import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2
import java.io.File

/**
 * 当前类注释:导出Word
 */
class OutWordCallBack(private val fragment: WorkFragment) : ShareSetDialog.CallBack {
    /**
     * All callbacks expect fragment.selectFile to be set; the !! throws otherwise.
     */
    override fun callBackShowPerson(show: Boolean) {
        fragment.selectFile!!.isShowPerson = show
    }

    override fun callBackShowTime(show: Boolean) {
        fragment.selectFile!!.isShowTime = show
    }

    /**
     * No-space mode hides both speaker and time, and turning it off shows both again.
     */
    override fun callBackShowNoSpace(show: Boolean) {
        fragment.selectFile!!.isShowPerson = !show
        fragment.selectFile!!.isShowTime = !show
        fragment.selectFile!!.isNoSpace = show
    }

    override fun callBackOutPut() {
        NewWordUtils.saveWord(fragment.context!!, fragment.selectFile!!)
        val path = NewWordUtils.selectFileWordPath
        // Sharing happens only if saveWord left a non-empty path in selectFileWordPath.
        if (!path.isNullOrEmpty()) {
            Share2.Builder(fragment.activity)
                .setContentType("*/*")
                .setShareFileUri(
                    FileUtil.getFileUri(
                        fragment.context!!,
                        "*/*",
                        File(NewWordUtils.selectFileWordPath!!)
                    )
                )
                .setTitle("导出")
                .build()
                .shareBySystem()
        }
    }

}
