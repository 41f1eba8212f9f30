package com.veldevel.texttovoice.module.File.activity

import android.app.Activity
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.utils.NewWordUtils
import com.veldevel.texttovoice.view.ShareSetDialog
import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2
import java.io.File

/**
 * 当前类注释:导出为TXT of the activity's selected file, with the ShareSetDialog options.
 */
class ShareTextCallBack(private val activity: Activity, private val file: () -> FileBean?) :
    ShareSetDialog.CallBack {
    constructor(activity: DirDetailActivity) : this(activity, { activity.selectFile })

    override fun callBackShowPerson(show: Boolean) {
        file()!!.isShowPerson = show
    }

    override fun callBackShowTime(show: Boolean) {
        file()!!.isShowTime = show
    }

    /**
     * No-space mode hides both speaker and time, and turning it off shows both again.
     */
    override fun callBackShowNoSpace(show: Boolean) {
        file()!!.isShowPerson = !show
        file()!!.isShowTime = !show
        file()!!.isNoSpace = show
    }

    override fun callBackOutPut() {
        NewWordUtils.saveText(activity, file()!!)
        val path = NewWordUtils.selectFileTxtPath
        if (!path.isNullOrEmpty()) {
            Share2.Builder(activity)
                .setContentType("*/*")
                .setShareFileUri(FileUtil.getFileUri(activity, "*/*", File(path)))
                .setTitle("导出")
                .build()
                .shareBySystem()
        }
    }
}
