/*
 * Path-based helpers for the app's files. Each takes a possibly null path, turns it into a File
 * through getFileByPath, and reports failure as false or an empty list; moveFile falls back on
 * copyFile, and the name helpers split at the last dot.
 */
package com.veldevel.texttovoice.utils

import java.io.File

/**
 * File operations on paths of the app's folder.
 */
object FileUtils {

    /**
     * A null path becomes File(""), which does not exist, so the existence checks below return
     * false for it.
     */
    fun getFileByPath(path: String?): File = File(path ?: "")

    fun isFileExists(path: String?): Boolean = path != null && File(path).exists()

    /**
     * Renames the file or folder in place; newName is a plain name, not a path.
     */
    fun rename(path: String?, newName: String): Boolean {
        val file = getFileByPath(path)
        if (!file.exists() || newName.isEmpty()) return false
        // Keeping the same name counts as success, while an existing target name is refused rather
        // than overwritten.
        if (newName == file.name) return true
        val newFile = File(file.parent + File.separator + newName)
        return !newFile.exists() && file.renameTo(newFile)
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    fun delFile(path: String?): Boolean {
        val file = getFileByPath(path)
        return file.exists() && file.deleteRecursively()
    }

    fun copyFile(src: String?, dest: String): Boolean {
        val file = getFileByPath(src)
        if (!file.isFile) return false
        return try {
            // Overwrites dest if it already exists.
            file.copyTo(File(dest), true)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun moveFile(src: String?, dest: String): Boolean {
        val file = getFileByPath(src)
        val target = File(dest)
        if (!file.exists() || target.exists()) return false
        target.parentFile?.mkdirs()
        // renameTo fails across storage volumes, so the fallback copies and then deletes the
        // source; only a plain file can take this copy path.
        return file.renameTo(target) || (copyFile(src, dest) && file.delete())
    }

    fun listFilesInDir(dir: String, recursive: Boolean): List<File> {
        val files = File(dir).listFiles() ?: return emptyList()
        val list = ArrayList<File>()
        // Depth-first: each folder is listed before its contents.
        for (file in files) {
            list.add(file)
            if (recursive && file.isDirectory) list.addAll(listFilesInDir(file.path, true))
        }
        return list
    }

    fun getFileNameNoExtension(path: String?): String {
        val name = getFileByPath(path).name
        // Splits at the last dot, e.g. "talk.v2.mp3" gives "talk.v2" here and "mp3" from
        // getFileExtension.
        val dot = name.lastIndexOf('.')
        return if (dot == -1) name else name.substring(0, dot)
    }

    fun getFileExtension(path: String?): String {
        val name = getFileByPath(path).name
        val dot = name.lastIndexOf('.')
        return if (dot == -1) "" else name.substring(dot + 1)
    }
}
