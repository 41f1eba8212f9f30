package com.veldevel.texttovoice.utils

import java.io.File

class FileNameUtil {

    companion object{


        /**
         * 检查并重命名文件以避免命名冲突。
         *
         * @param filePath 原文件的路径
         * @return 实际要使用的文件路径
         */
       fun getUniqueFilePath(filePath: String): String {
            // A path that does not exist yet is returned unchanged.
            val file = File(filePath)
            if (!file.exists()) return filePath

            var currentName = file.name

            // The full file path is passed; getUniqueFilename takes its parent as the folder to
            // search.
            currentName = getUniqueFilename(filePath, currentName)

            // The folder and the new name are always joined with "/".
            return "${file.parent}/$currentName"
        }
        /**
         * 根据给定的路径和初始文件名，生成一个不重复的文件名。
         * 如果给定的文件名已经存在，则在文件名上添加一个递增的数字后缀，直到找到一个不存在的文件名为止。
         *
         * @param path 文件所在的路径
         * @param initialFilename 初始的文件名，即用户希望保存的名称
         * @return 一个不重复的文件名，可以根据需要直接使用以避免文件名冲突
         */
        fun getUniqueFilename(path: String, initialFilename: String): String {
            // 分割文件名为基本部分和扩展名（如果有）
            val name = if(initialFilename.lastIndexOf(".") > 0) initialFilename.substringBeforeLast(".") else initialFilename
            // The extension is the text after the last dot and the name everything before it; a
            // leading dot belongs to the name.
            val extension = if(initialFilename.lastIndexOf(".") > 0){
                initialFilename.split(".").last()
            }else{
                ""
            }

            // Numbering starts at 1, so the unchanged name is never returned. For example,
            // report.txt gives report(1).txt, or report(2).txt if report(1).txt exists.
            var currentFilename = if(extension.isNotBlank()) "$name(1).$extension" else "$name(1)"
            var file = File(File(path).parent, currentFilename)

            // 初始后缀数字
            var counter = 1

            // 当文件已存在时，尝试父目录的下一个可用文件名
            while (file.exists()) {
                counter++
                currentFilename = if(extension.isNotBlank()) "$name($counter).$extension" else "$name($counter)"
                file = File(file.parent, currentFilename)
            }

            return currentFilename
        }

        /**
         * 检查文件夹路径是否存在，如果存在则尝试生成不重复的文件夹路径。
         *
         * @param folderPath 要检查的原始文件夹路径。
         * @return 返回不重复的文件夹路径，如果原始路径不存在则返回原始路径。
         */
       fun getUniqueFolderPath(folderPath: String): String {
            val folder = File(folderPath)
            if (!folder.exists()) return folderPath

            var currentName = folder.name
            // The !! throws for a path with no parent folder.
            currentName = getUniqueFolderName(folder.parent!!, currentName)

            return "${folder.parent}/$currentName"
        }


        /**
         * 根据给定的路径和初始文件夹名，生成一个不重复的文件夹名。
         *
         * @param parentPath 父文件夹的路径。
         * @param initialFolderName 初始的文件夹名。
         * @return 一个不重复的文件夹名，可以根据需要直接使用以避免文件名冲突.
         */
       fun getUniqueFolderName(parentPath: String, initialFolderName: String): String {
            // 初始化当前文件夹名为初始名字
            var currentFolderName = "$initialFolderName(1)"
            // 创建一个File对象代表当前考虑的文件夹
            var folder = File(parentPath, currentFolderName)
            // 初始化计数器
            var counter = 1

            // 当文件夹已经存在时，尝试下一个可能的文件夹名
            while (folder.exists()) {
                // For example, data gives data(1), then data(2) while the earlier names exist.
                counter++
                currentFolderName = "$initialFolderName($counter)"
                folder = File(parentPath, currentFolderName)
            }

            return currentFolderName
        }



    }


}
