/*
 * Applies the share dialog's display choices to the selected FileBean and, on export, writes the
 * file out as text and hands it to the system share sheet. The file is fetched through the lambda
 * on every call. Each callback therefore acts on whatever is selected at that moment, not on the
 * file that was selected when this object was built.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.app.Activity
import com.veldevel.texttovoice.module.File.activity.DirDetailActivity
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.utils.NewWordUtils
import com.veldevel.texttovoice.view.ShareSetDialog
import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2
import java.io.File

/**
 * 当前类注释:导出为TXT
 */
class OutTextCallBack(private val activity: Activity, private val file: () -> FileBean?) :
    ShareSetDialog.CallBack {
    constructor(fragment: WorkFragment) : this(fragment.requireActivity(), { fragment.selectFile })
    constructor(activity: DirDetailActivity) : this(activity, { activity.selectFile })

    /**
     * All callbacks expect the selected file to be set; the !! throws otherwise.
     */
    override fun callBackShowPerson(show: Boolean) {
        file()!!.isShowPerson = show
    }

    override fun callBackShowTime(show: Boolean) {
        file()!!.isShowTime = show
    }

    override fun callBackShowNoSpace(show: Boolean) {
        // No-space mode excludes the speaker and time options: turning it on hides both, and
        // turning it off shows both again.
        file()!!.isShowPerson = !show
        file()!!.isShowTime = !show
        file()!!.isNoSpace = show
    }

    override fun callBackOutPut() {
        // The export path is read from NewWordUtils only after saveText returns. If that path is
        // null or empty, nothing is shared.
        NewWordUtils.saveText(activity, file()!!)
        val path = NewWordUtils.selectFileTxtPath
        if (!path.isNullOrEmpty()) {
            Share2.Builder(activity)
                .setContentType("*/*")
                .setShareFileUri(
                    FileUtil.getFileUri(
                        activity,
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
