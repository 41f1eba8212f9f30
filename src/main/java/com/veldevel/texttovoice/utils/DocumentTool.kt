package com.veldevel.texttovoice.utils

import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Folders and media facts of the app's files.
 */
object DocumentTool {

    /**
     * Makes the folder (isDir) or the file's parent folder if it is missing.
     */
    fun checkFilePath(file: File, isDir: Boolean) {
        if (isDir) {
            if (!file.exists()) file.mkdirs()
        } else {
            file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        }
    }

    fun isFolderExists(path: String): Boolean = File(path).isDirectory

    /**
     * A new folder under the app's folder.
     */
    fun addFolder(name: String) {
        checkFilePath(File("/storage/emulated/0/ttsToolFile/$name"), true)
    }

    /**
     * Duration of an audio or video file in ms, 0 when it can't be read.
     */
    fun getMediaDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The file's type as its upper-case extension, e.g. "MP3".
     */
    fun getMediaType(path: String): String = FileUtils.getFileExtension(path).uppercase()

    fun writeData(path: String?, content: String) {
        val file = File(path ?: return)
        checkFilePath(file, false)
        file.writeText(content)
    }
}
