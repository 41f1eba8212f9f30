package com.veldevel.texttovoice.utils

import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.module.File.bean.FileBean
import java.io.File
import org.litepal.LitePal

/**
 * Each method changes only the first FileBean row its query returns (rename and delFile also
 * carry a folder's file rows along). When no row matches, nothing is saved.
 */
class DataUtils {

    /**
     * Status moves from 0 to 1 on any call. From 1 it goes to 2 on success or 3 on failure. Any
     * other status is left unchanged.
     */
    fun changeFileStatus(success : Boolean) {
        // The !! throws if the application holds no current file info. The same applies to every
        // path lookup below.
        val findData =
            LitePal.where(
                "path ==?", MVVMApplication.instance.fileInfo!!.path
            ).find(FileBean::class.java)
        if(findData.isNotEmpty()){

            when(findData[0].status){

                0->{
                    findData[0].status = 1
                    findData[0].save()
                }
                1->{
                    if(success){
                        findData[0].status = 2
                        findData[0].save()

                    }else{
                        findData[0].status = 3
                        findData[0].save()
                    }
                }
            }

        }
    }


    fun changeFileStatus(status : Int) {
        val findData =
            LitePal.where(
                "path ==?", MVVMApplication.instance.fileInfo!!.path
            ).find(FileBean::class.java)
        if(findData.isNotEmpty()){

            findData[0].status = status
            findData[0].save()

        }
    }
    /**
     * Storing task_id here lets the task_id based updates below find this row later.
     */
    fun changeFileStatus(status : Int,task_id : String) {
        val findData =
            LitePal.where(
                "path ==?", MVVMApplication.instance.fileInfo!!.path
            ).find(FileBean::class.java)
        if(findData.isNotEmpty()){

            findData[0].status = status
            findData[0].task_id = task_id
            findData[0].save()

        }
    }

    fun changeTaskFileStatus(status : Int,taskId :String){
        val findData = LitePal.where(
            "task_id ==?", taskId
        ).find(FileBean::class.java)

        if(findData.isNotEmpty()){
            findData[0].status = status
            findData[0].save()
        }

    }
    /**
     * Writing the text also marks the row finished with status 2.
     */
    fun changeTaskFileText(text : String,task_id :String){
        val findData = LitePal.where(
            "task_id ==?", task_id
        ).find(FileBean::class.java)

        if(findData.isNotEmpty()){
            findData[0].status = 2
            findData[0].text = text
            findData[0].save()
        }

    }

    fun changeFileText(text : String){
        val findData = LitePal.where(
            "path ==?", MVVMApplication.instance.fileInfo!!.path
        ).find(FileBean::class.java)

        if(findData.isNotEmpty()){
            findData[0].status = 2
            findData[0].text = text
            findData[0].save()
        }

    }

    /**
     * Only the stored name and path change; the file on disk is not touched here. The new path
     * keeps the old folder, e.g. /a/b.txt renamed to c.txt gives /a/c.txt. The rows of a folder's
     * files follow it to the new path.
     */
    fun rename(path: String,newName : String){
        val findData = LitePal.where("path ==?",path).find(FileBean::class.java)
        val result = File(FileUtils.getFileByPath(path).parent+File.separator+newName)
        if(findData.isNotEmpty()){
            findData[0].name = newName
            findData[0].path = result.path
            findData[0].save()
        }
        LitePal.findAll(FileBean::class.java).filter { it.path.startsWith("$path/") }.forEach {
            it.path = result.path + it.path.substring(path.length)
            it.save()
        }
    }

    fun move(path: String, newPath: String) {
        val findData = LitePal.where("path ==?",path).find(FileBean::class.java)
        FileUtils.getFileByPath(path)
        val result = File(newPath)
        if(findData.isNotEmpty()){

            findData[0].path = result.path
            findData[0].save()
        }
    }

    /**
     * An empty path returns before any query is run. A folder's row goes with the rows of its
     * files.
     */
    fun delFile(path : String){
        if (path.isEmpty()){
            return
        }
        val findData = LitePal.where("path ==?",path).find(FileBean::class.java)
        if(findData.isNotEmpty()){
            findData[0].delete()
        }
        LitePal.findAll(FileBean::class.java).filter { it.path.startsWith("$path/") }.forEach { it.delete() }
    }
}
