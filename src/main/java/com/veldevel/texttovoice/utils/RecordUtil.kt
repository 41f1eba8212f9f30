/*
 * Collects recordings by walking a fixed list of recorder folders on primary shared storage and
 * keeping the files whose names end in a known audio or video extension.
 */
package com.veldevel.texttovoice.utils

import android.os.Environment
import java.io.File

/**
 * Finds the recordings the device's recorder apps leave on shared storage.
 */
object RecordUtil {
    private val recordDirs = arrayOf(
        Environment.DIRECTORY_RECORDINGS, "Music/Recordings", "Sounds", "Recorder",
        "Record", "MIUI/sound_recorder"
    )

    /**
     * Case-insensitive, and it needs a name before the dot, so "a.MP3" matches but ".mp3" does
     * not.
     */
    fun matchFileNameIsRecord(name: String): Boolean =
        name.matches(Regex("(?i).+\\.(mp3|wav|m4a|aac|amr|ogg|flac|3gp|mp4|opus)$"))

    fun getAllRecordFiles(): List<File> {
        val list = ArrayList<File>()
        for (dir in recordDirs) {
            FileUtils.listFilesInDir("/storage/emulated/0/$dir", true)
                .filterTo(list) { it.isFile && matchFileNameIsRecord(it.name) }
        }
        return list
    }
}
