package com.veldevel.texttovoice.utils

/**
 * A media file of the device (audio or video), as listed by MusicUtils for import.
 * lastModified is in seconds (MediaStore DATE_MODIFIED).
 */
data class Song(
    var name: String = "",
    var path: String = "",
    var size: Long = 0,
    var lastModified: Long = 0,
    var fileType: String = ""
)
