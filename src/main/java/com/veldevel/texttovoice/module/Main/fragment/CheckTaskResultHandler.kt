/*
 * Reacts to a checked task by its status. "1" writes the returned text to the task file and to the
 * fragment, then reloads the list. "0" reloads the list after ten seconds. "-1" sets the file
 * status to 3. Any other value does nothing.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.os.Handler

import com.veldevel.texttovoice.module.File.bean.CheckTaskBean
import com.veldevel.texttovoice.utils.DataUtils

class CheckTaskResultHandler(private val workFragment: WorkFragment) : (CheckTaskBean) -> Unit {
    override fun invoke(it: CheckTaskBean) {
        when (it.status) {
            //刷新退出
            "1" -> {
                DataUtils().changeTaskFileText(it.text, it.task_id)
                workFragment.saveText(it.text, it.task_id)
                workFragment.getDataList()
            }
            //重试
            "0" -> Handler().postDelayed(ReloadDataList(workFragment), 10000)
            //失败退出
            "-1" -> DataUtils().changeTaskFileStatus(3, it.task_id)
        }
    }
}
