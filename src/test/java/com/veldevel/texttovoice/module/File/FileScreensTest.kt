/*
 * Runs the file screens against real files in the app folder that FileTestBase prepares. Recording
 * goes through delete, pause, resume and save. Importing audio, video and recordings relies on a
 * Media provider registered under the MediaStore authority. Moving a file into a folder changes
 * the disk and the LitePal rows together. Every click is followed by idle() so the posted work
 * runs before the checks. Recorder output is written on another thread, so those tests poll the
 * disk.
 */
package com.veldevel.texttovoice.module.File

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.activity.AudioInputActivity
import com.veldevel.texttovoice.module.File.activity.MoveActivity
import com.veldevel.texttovoice.module.File.activity.MoveDirActivity
import com.veldevel.texttovoice.module.File.activity.RecordActivity
import com.veldevel.texttovoice.module.File.activity.RecordInputActivity
import com.veldevel.texttovoice.module.File.activity.VideoInputActivity
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import com.zlw.main.recorderlib.recorder.RecordHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileScreensTest : FileTestBase() {

    @Test
    fun record_deleteThenPauseResumeSave_withMicrophone() {
        val a = start(RecordActivity::class.java)
        idle()
        // The first click starts a take; the delete button asks for confirmation in a dialog.
        a.mBinding.btnRecord.performClick()
        a.mBinding.recordDel.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_cancel).performClick()    // 删除: a new take starts
        idle()      // the deleted take's states so far, so RECORDING below is the new take's
        // recordState is private, so it is read through reflection.
        val state = RecordActivity::class.java.getDeclaredField("recordState").apply { isAccessible = true }
        waitFor("the new take") {   // once the deleted one has ended
            // Elvis binds tighter than ">", so a missing file counts as 0 bytes; singleOrNull also
            // requires that the deleted take's file is already gone.
            state.get(a) == RecordHelper.RecordState.RECORDING && root.listFiles()!!.singleOrNull()?.length() ?: 0 > 44
        }
        a.mBinding.btnRecord.performClick()
        // A paused take shows the save button.
        assertTrue(a.mBinding.recordSave.isShown)
        a.mBinding.btnRecord.performClick()
        // Resuming hides the save button again.
        assertFalse(a.mBinding.recordSave.isShown)
        // Paused once more so that the take can be saved.
        a.mBinding.btnRecord.performClick()
        a.mBinding.recordName.setText("memo")
        a.mBinding.recordSave.performClick()
        idle()
        assertTrue(a.isFinishing)
        // The recorder hands its file over from its own thread once the last frames are written.
        val saved = File(root, "memo.mp3")
        // Polls for up to 100 × 50 ms = 5 s, draining the main looper between checks.
        repeat(100) { if (!saved.exists()) { Thread.sleep(50); idle() } }
        assertTrue(saved.length() > 44)
        assertEquals(listOf("memo.mp3"), root.list()!!.toList())    // the deleted take is gone
    }

    @Test
    fun record_withoutMicrophone_asksAndDoesNotRecord() {
        shadowOf(app).denyPermissions("android.permission.RECORD_AUDIO")
        val a = start(RecordActivity::class.java)
        idle()
        assertTrue(shadowOf(a).lastRequestedPermission.requestedPermissions.contains("android.permission.RECORD_AUDIO"))
        // No permission means no file is ever created in the folder.
        assertEquals(0, root.listFiles()!!.size)
    }

    /** MediaStore rows for the device's audio and video. */
    class Media(private val files: List<File>) : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor uses the caller's projection, and each row below fills its columns in order:
         * name, path, size, modification time in seconds, type.
         */
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val c = MatrixCursor(p)
            // A URI whose path contains "video" gets only the .mp4 files; any other URI gets only
            // the rest.
            files.filter { (u.path!!.contains("video")) == it.name.endsWith(".mp4") }.forEach {
                // Every row gives audio/mpeg as its type, the .mp4 clip included.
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
        // These files lie outside the app folder, so the finally block has to delete them itself.
        val music = File("/storage/emulated/0/Music").apply { mkdirs() }
        val song = File(music, "song.mp3").apply { writeBytes(ByteArray(10)) }
        val clip = File(music, "clip.mp4").apply { writeBytes(ByteArray(20)) }
        // The recording is not among the Media rows passed in below.
        val rec = File("/storage/emulated/0/Recordings/call.m4a").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(30)) }
        try {
            org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Media(listOf(song, clip)))
            // Opening the song or the recording makes the shadow MediaPlayer throw, so the preview
            // of those rows fails.
            for (f in listOf(song, rec)) ShadowMediaPlayer.addException(DataSource.toDataSource(f.path), java.io.IOException("unreadable"))
            for (cls in listOf(AudioInputActivity::class.java, VideoInputActivity::class.java, RecordInputActivity::class.java)) {
                val a = start(cls)
                idle()
                val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.file_list_rv)!!
                // The video screen's preview is not clicked, and the clip has no exception
                // registered.
                if (cls != VideoInputActivity::class.java) {    // a preview that can't be read is reported
                    rv.row(0).click(R.id.iv_file_icon)
                    assertEquals("播放失败", ShadowToast.getTextOfLatestToast())
                }
                // Importing a row copies its file and closes the screen.
                rv.row(0).click(R.id.iv_file_input_icon)
                assertTrue(a.isFinishing)
            }
            // The distinct sizes 10, 20 and 30 show that each copy came from its own source file.
            assertEquals(10, File(root, "song.mp3").length())
            assertEquals(20, File(root, "clip.mp4").length())
            assertEquals(30, File(root, "call.m4a").length())
        } finally {
            music.deleteRecursively()
            rec.parentFile!!.deleteRecursively()
        }
    }

    @Test
    fun move_fileIntoFolder() {
        // Both the folder and the file exist on disk and as LitePal rows, since the move screens
        // list them from the database.
        File(root, "d1").mkdirs()
        val x = file("x.mp3")
        FileBean().apply { name = "d1"; path = File(root, "d1").path; isDir = true; save() }
        FileBean().apply { name = "x.mp3"; path = x.path; save() }
        val move = Intent(app, MoveActivity::class.java).putExtra("bundle", android.os.Bundle().apply {
            putString("type", "0"); putString("name", "x.mp3"); putString("path", x.path)
        })
        val moveAct = start(MoveActivity::class.java, move)
        idle()
        // Row 0 is expected to be the folder d1; clicking it opens MoveDirActivity.
        moveAct.mBinding.fileListRv.row(0).performClick()
        // The intent that MoveActivity started is fed to a newly built MoveDirActivity.
        val moveDir = start(MoveDirActivity::class.java, shadowOf(moveAct).nextStartedActivity)
        moveDir.mBinding.btnFileMove.performClick()
        idle()
        assertTrue(File(root, "d1/x.mp3").exists())
        // Exactly one row must carry the new path, so the row was updated and not copied.
        assertEquals(1, LitePal.where("path = ?", File(root, "d1/x.mp3").path).find(FileBean::class.java).size)
    }
}
