package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.utils.NewWordUtils
import com.veldevel.texttovoice.view.ShareSetDialog
import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2
import java.io.File

/**
 * 当前类注释:导出为TXT
 */
class OutTextCallBack(private val fragment: WorkFragment) : ShareSetDialog.CallBack {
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
        NewWordUtils.saveText(fragment.context!!, fragment.selectFile!!)
        val path = NewWordUtils.selectFileTxtPath
        // Sharing happens only if saveText left a non-empty path in selectFileTxtPath.
        if (!path.isNullOrEmpty()) {
            Share2.Builder(fragment.activity)
                .setContentType("*/*")
                .setShareFileUri(
                    FileUtil.getFileUri(
                        fragment.context!!,
                        "*/*",
                        File(NewWordUtils.selectFileTxtPath!!)
                    )
                )
                .setTitle("导出")
                .build()
                .shareBySystem()
        }
    }
}
