/*
 * Exports a finished transcription (status 2 with a task_id) as a Word document or a text file.
 * saveWord and saveText both load the TextParagraphBean and TextPersonBean rows that share the
 * file's task_id. Each builds the same text into the shared outContent builder, with the layout of
 * each paragraph chosen by the FileBean's isNoSpace, isShowPerson and isShowTime flags. saveWord
 * then fills a template copied out of assets, while saveText writes the text straight to a file.
 * Each stores its output path in selectFileWordPath or selectFileTxtPath, so overlapping calls
 * would overwrite each other's builder and paths.
 */
package com.veldevel.texttovoice.utils

import android.content.Context
import com.selvenor.baselibrary.utils.DateUtil
import com.miracleren.NiceDoc
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.TextParagraphBean
import com.veldevel.texttovoice.module.File.bean.TextPersonBean
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.litepal.LitePal

object NewWordUtils {
    /**
     * Set just before the text file is created and written. saveText never clears it, so it keeps
     * an earlier value when a file is not exported.
     */
    var selectFileTxtPath: String? = null
    var selectFileWordPath: String? = null
    /**
     * Replaced by a new builder on each export and left holding the last text that was built.
     */
    var outContent = StringBuilder()
    private val lineBreak = "\r\n"
    /**
     * Added after each paragraph's content in every layout except the isNoSpace one.
     */
    private val paragraphBreak = "\r\r\n\n"

    /**
     * Copies the template and image out of assets into the external cache, fills the "content"
     * label, and saves a .docx. Only files with status 2 and a task_id are exported. Any exception
     * is printed and swallowed, and selectFileWordPath stays null unless the document was saved.
     */
    fun saveWord(context: Context,selectFile : FileBean) {
        // Cleared first so that an early return or a caught exception leaves it null.
        selectFileWordPath = null
        val externalCacheDir: File = context.externalCacheDir!!
        val filePath: String = externalCacheDir.path + "/"
        try {
            val inputStream = context.getAssets().open("model.docx")
            writeToFile(filePath + "model.docx", inputStream)
            val imgInputStream: InputStream = context.getAssets().open("head.png")
            writeToFile(filePath + "head.png", imgInputStream)
            val doc = NiceDoc(filePath + "model.docx")


            //HashMap保存所有需要替换的数据
            val map: HashMap<String, Any?> = HashMap<String, Any?>()

            // Any other status saves nothing, but the template and image have already been copied
            // by this point.
            if(selectFile.status==2) {

                if(selectFile.task_id.isNullOrEmpty()){
                    // This return is inside the try block, so no document is saved and
                    // selectFileWordPath stays null.
                    return
                }
                val findTextParagraphBeans = LitePal.where(
                    "task_id ==?", selectFile.task_id
                ).find(TextParagraphBean::class.java)

                val findPersonData = LitePal.where(
                    "task_id ==?", selectFile.task_id
                )
                    .find(TextPersonBean::class.java)
                outContent = StringBuilder()
                for (item in findTextParagraphBeans) {

                    // When the task has no person rows, no paragraph is written and the "content"
                    // label gets an empty string.
                    if (findPersonData.isNotEmpty()) {
                        // A paragraph is kept only if some person row has its person_num. When
                        // several match, the first one supplies the name.
                        val personInfo: List<TextPersonBean> = findPersonData.filter { personInfo ->
                            item.person_num == personInfo.person_num
                        }

                        if (personInfo.isNotEmpty()) {
                            // In isNoSpace mode the contents are joined with no separators, and
                            // the speaker name and time are left out.
                            if (selectFile.isNoSpace) {
                                outContent.append(item.content)
                                continue
                            }
                            //换行拼接
                            if (selectFile.isShowPerson) {
                                outContent.append(personInfo[0].person_name)
                                outContent.append("  ")
                            }

                            if (selectFile.isShowTime) {
                                // Example: "1:2:30.450" is cut at the dot to "1:2:30", split into
                                // 1, 2 and 30, and becomes "01:02:30"; the fraction is dropped.
                                val timeArray = item.startTime.split(".")
                                if (timeArray.isNotEmpty()) {
                                    val timeFields = timeArray[0].split(":")
                                    val sb = StringBuilder()
                                    if (timeFields.isNotEmpty()) {
                                        for (i in timeFields.indices) {
                                            // Pad single-digit fields to two digits
                                            if (timeFields[i].length == 1) {
                                                sb.append("0" + timeFields[i])
                                            } else {
                                                sb.append(timeFields[i])
                                            }
                                            sb.append(":")
                                        }
                                    }
                                    // split always returns at least one field, so the builder
                                    // holds at least one colon and this removes the trailing one.
                                    // An empty startTime gives "".
                                    sb.deleteCharAt(sb.length - 1)
                                    outContent.append(sb.toString())
                                }

                            }
                            // Layout example: "Name  01:02:30\r\ncontent\r\r\n\n", with the header
                            // line followed by the content and the paragraph break.
                            outContent.append(lineBreak)
                            outContent.append(item.content)
                            outContent.append(paragraphBreak)
                        }
                    }
                }

                // The builder itself is stored as the value that fills the template's "content"
                // label.
                map["content"] = outContent

                //一次性替换
                doc.pushLabels(map)

                DocumentTool.checkFilePath(File("/storage/emulated/0/ttstoolWord"),true)

                // Name example: a file named "report" becomes "report", then the value of
                // DateUtil.getCurrentMillis(), then ".docx".
                val fileName = selectFile.name + DateUtil.getCurrentMillis() + ".docx"
                //保存
                doc.save("/storage/emulated/0/ttstoolWord/", fileName)
                // Set only after save returns without throwing.
                selectFileWordPath="/storage/emulated/0/ttstoolWord/$fileName"
            }
        } catch (e: Exception) {
            // Every failure, including a missing asset or a failed save, ends here and is only
            // printed.
            e.printStackTrace()
        }
    }

    /**
     * Builds the text the same way as saveWord but has no try block, so exceptions reach the
     * caller. Statuses other than 2 and an empty task_id write nothing.
     */
    fun saveText(context: Context,selectFile : FileBean) {
        if(selectFile.status == 2) {

            if(selectFile.task_id.isNullOrEmpty()){
                return
            }
            val findTextParagraphBeans = LitePal.where(
                "task_id ==?", selectFile.task_id
            ).find(TextParagraphBean::class.java)
            outContent = StringBuilder()


            val findPersonData = LitePal.where(
                "task_id ==?", selectFile.task_id
            )
                .find(TextPersonBean::class.java)
            for (item in findTextParagraphBeans) {

                if (findPersonData.isNotEmpty()) {
                    val personInfo: List<TextPersonBean> = findPersonData.filter { personInfo ->
                        item.person_num == personInfo.person_num
                    }

                    if (personInfo.isNotEmpty()) {
                        if (selectFile.isNoSpace) {
                            outContent.append(item.content)
                            continue
                        }
                        //换行拼接
                        if (selectFile.isShowPerson) {
                            outContent.append(personInfo[0].person_name)
                            outContent.append("  ")
                        }

                        if (selectFile.isShowTime) {
                            val timeArray = item.startTime.split(".")
                            if (timeArray.isNotEmpty()) {
                                val timeFields = timeArray[0].split(":")
                                val sb = StringBuilder()
                                if (timeFields.isNotEmpty()) {
                                    for (i in timeFields.indices) {
                                        // Pad single-digit fields to two digits
                                        if (timeFields[i].length == 1) {
                                            sb.append("0" + timeFields[i])
                                        } else {
                                            sb.append(timeFields[i])
                                        }
                                        sb.append(":")
                                    }
                                }
                                sb.deleteCharAt(sb.length - 1)
                                outContent.append(sb.toString())
                            }

                        }
                        outContent.append(lineBreak)
                        outContent.append(item.content)
                        outContent.append(paragraphBreak)
                    }
                }
            }



            val fileName = selectFile.name+ DateUtil.getCurrentMillis()+".txt"

            // The path is recorded before the folder and file are created.
            selectFileTxtPath = "/storage/emulated/0/ttstoolTxt/${fileName}"

            // Creates the folder and an empty file when they are missing, and ignores the returned
            // File.
            makeFilePath("/storage/emulated/0/ttstoolTxt/",fileName)

            DocumentTool.writeData(selectFileTxtPath, outContent.toString())
        }
    }


    /**
     * 把流中内容写入文件
     *
     * @param path 文件路径
     * @param inputStream 该资源流
     */
    @Throws(IOException::class)
    private fun writeToFile(path: String, inputStream: InputStream) {
        // Copies in 1024-byte chunks. FileOutputStream(path) truncates any existing file, so each
        // call overwrites the earlier copy.
        val buffer = ByteArray(1024)
        val fileOutputStream = FileOutputStream(path)
        var len: Int
        // read returns -1 at the end of the stream; otherwise len holds the number of bytes read
        // into buffer.
        while (inputStream.read(buffer).also { len = it } != -1) {
            fileOutputStream.write(buffer, 0, len)
            fileOutputStream.flush()
        }
        fileOutputStream.close()
        // This also closes the stream the caller passed in, so the caller cannot read from it
        // again.
        inputStream.close()
    }

    /**
     * Returns the File even when createNewFile fails or returns false; exceptions are printed, not
     * thrown.
     */
    private fun makeFilePath(filePath: String, fileName: String): File? {
        var file: File? = null
        makeRootDirectory(filePath)
        try {
            file = File(filePath + fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    private fun makeRootDirectory(filePath: String) {
        var file: File? = null
        try {
            file = File(filePath)
            if (!file.exists()) {
                // mkdir creates only the last folder, so the parent must already exist; any
                // exception below is dropped.
                file.mkdir()
            }
        } catch (e: Exception) {
        }
    }





}
