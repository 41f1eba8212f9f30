package com.veldevel.texttovoice.module.File

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.activity.AudioDetailActivity
import com.veldevel.texttovoice.module.File.activity.AudioInputActivity
import com.veldevel.texttovoice.module.File.activity.RecordActivity
import com.veldevel.texttovoice.module.File.activity.RecordInputActivity
import com.veldevel.texttovoice.module.File.activity.SearchActivity
import com.veldevel.texttovoice.module.File.activity.VideoInputActivity
import com.veldevel.texttovoice.module.File.adapter.FileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.view.SpeedDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileScreensTest : FileTestBase() {

    @Test
    fun search_findsByName() {
        File(root, "d1").mkdirs()
        file("d1/meeting.mp3")
        file("memo.mp3")
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle()
        val adapter = a.mBinding.fileListRv.adapter as FileListAdapter
        assertEquals(2, adapter.data.size)
        a.mBinding.searchView.setText("mem")
        assertEquals(listOf("memo.mp3"), adapter.data.map { it.name })
    }

    @Test
    fun record_pauseResumeSave_withMicrophone() {
        val a = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        idle()
        a.mBinding.btnRecord.performClick()
        assertTrue(a.mBinding.recordSave.isShown)
        a.mBinding.btnRecord.performClick()
        assertFalse(a.mBinding.recordSave.isShown)
        a.mBinding.btnRecord.performClick()
        a.mBinding.recordName.setText("memo")
        a.mBinding.recordSave.performClick()
        idle()
        assertTrue(a.isFinishing)
        assertTrue(File(root, "memo.mp3").exists())
    }

    @Test
    fun record_withoutMicrophone_asksAndDoesNotRecord() {
        shadowOf(app).denyPermissions("android.permission.RECORD_AUDIO")
        val a = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        idle()
        assertTrue(shadowOf(a).lastRequestedPermission.requestedPermissions.contains("android.permission.RECORD_AUDIO"))
        assertEquals(0, root.listFiles()!!.size)
    }

    /** MediaStore rows for the device's audio and video. */
    class Media(private val files: List<File>) : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val c = MatrixCursor(p)
            files.filter { (u.path!!.contains("video")) == it.name.endsWith(".mp4") }.forEach {
                c.addRow(arrayOf(it.name, it.path, it.length(), it.lastModified() / 1000, "audio/mpeg"))
            }
            return c
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun import_audioVideoRecording_copiedIntoAppFolder() {
        val music = File("/storage/emulated/0/Music").apply { mkdirs() }
        val song = File(music, "song.mp3").apply { writeBytes(ByteArray(10)) }
        val clip = File(music, "clip.mp4").apply { writeBytes(ByteArray(20)) }
        val rec = File("/storage/emulated/0/Recordings/call.m4a").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(30)) }
        try {
            Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
            shadowOf(app.contentResolver).let { }
            org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Media(listOf(song, clip)))
            for (cls in listOf(AudioInputActivity::class.java, VideoInputActivity::class.java, RecordInputActivity::class.java)) {
                val a = Robolectric.buildActivity(cls).setup().get()
                idle()
                val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.file_list_rv)
                rv.row(0).click(R.id.iv_file_input_icon)
                assertTrue(a.isFinishing)
            }
            assertEquals(10, File(root, "song.mp3").length())
            assertEquals(20, File(root, "clip.mp4").length())
            assertEquals(30, File(root, "call.m4a").length())
        } finally {
            music.deleteRecursively()
            rec.parentFile!!.deleteRecursively()
        }
    }

    @Test
    fun play_skipSeekSpeedShareRename() {
        val f = file("voice.mp3")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val bean = FileBean().apply { name = "voice.mp3"; path = f.path; duration = 60_000; save() }
        app.fileInfo = bean
        val a = Robolectric.buildActivity(AudioDetailActivity::class.java).setup().get()
        idle()
        a.mBinding.btnAudio.performClick()
        a.mBinding.audioForward.performClick()
        a.mBinding.audioForward.performClick()
        assertEquals(30_000, a.player().currentPosition)
        a.mBinding.audioBack.performClick()
        assertEquals(15_000, a.player().currentPosition)

        a.mBinding.audioSpeed.performClick()
        idle()
        a.supportFragmentManager.fragments.filterIsInstance<SpeedDialog>().last().mBinding.speed15x.performClick()
        idle()
        assertEquals("1.5x", a.mBinding.audioSpeed.text.toString())

        a.mBinding.audioShare.performClick()
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)

        a.mBinding.recordName.performClick()
        dialog().findViewById<EditText>(R.id.tv_content).setText("renamed")
        dialog().findViewById<android.view.View>(R.id.tv_sure).performClick()
        assertTrue(File(root, "renamed.mp3").exists())
        assertEquals(File(root, "renamed.mp3").path, LitePal.find(FileBean::class.java, bean.id).path)
    }

    private fun AudioDetailActivity.player(): android.media.MediaPlayer =
        AudioDetailActivity::class.java.getDeclaredField("mPlayer").apply { isAccessible = true }.get(this) as android.media.MediaPlayer
}
