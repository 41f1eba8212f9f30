/*
 * Lists the device's audio or video files by querying the MediaStore with a fixed set of columns
 * and mapping each row to a Song; formatFileSize turns byte counts into labels.
 */
package com.veldevel.texttovoice.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.text.DecimalFormat

/**
 * The device's audio and video files, read from the MediaStore.
 */
object MusicUtils {

    fun getMusicData(context: Context): List<Song> =
        query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

    fun getVideoData(context: Context): List<Song> =
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

    private fun query(context: Context, uri: Uri): List<Song> {
        val list = ArrayList<Song>()
        val projection = arrayOf(
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE
        )
        context.contentResolver.query(uri, projection, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                // Column indices follow the projection order. Rows without a file path are
                // skipped, and a missing display name falls back to the file name.
                val path = c.getString(1) ?: continue
                list.add(
                    Song(
                        c.getString(0) ?: FileUtils.getFileByPath(path).name, path,
                        c.getLong(2), c.getLong(3), FileUtils.getFileExtension(path).uppercase()
                    )
                )
            }
        }
        return list
    }

    fun formatFileSize(size: Long): String {
        val df = DecimalFormat("#.00")
        return when {
            // Uses binary units with two decimals, e.g. 1536 gives "1.50KB" and 500 gives "500B".
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> df.format(size / 1024.0) + "KB"
            size < 1024 * 1024 * 1024 -> df.format(size / 1048576.0) + "MB"
            else -> df.format(size / 1073741824.0) + "GB"
        }
    }
}
