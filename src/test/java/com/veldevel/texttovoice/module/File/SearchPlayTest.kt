/*
 * Drives the search screen and the audio detail player under Robolectric, using the FileTestBase
 * fixtures. Each test makes files under root, starts a screen, idles the main looper, and then
 * reads the outcome back from four places: the list adapter, the disk, the LitePal database and
 * the shadowed MediaPlayer. The search tests check three things: filtering by name, an empty list
 * when storage access is refused, and the file and folder more-menu actions. The play test walks
 * one file through skip, seek, speed, pause, share and rename.
 */
package com.veldevel.texttovoice.module.File

import android.app.AppOpsManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.activity.AudioDetailActivity
import com.veldevel.texttovoice.module.File.activity.SearchActivity
import com.veldevel.texttovoice.module.File.adapter.FileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils
import com.veldevel.texttovoice.module.login.bean.UserBean
import com.veldevel.texttovoice.view.DirMoreDialog
import com.veldevel.texttovoice.view.FileMoreDialog
import com.veldevel.texttovoice.view.SpeedDialog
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
class SearchPlayTest : FileTestBase() {

    @Test
    fun search_findsByName() {
        // Three entries exist on disk (a folder, a nested file and a top-level file), yet the
        // unfiltered list must hold exactly 2 rows.
        File(root, "d1").mkdirs()
        file("d1/meeting.mp3")
        file("memo.mp3")
        val a = start(SearchActivity::class.java)
        idle()
        val adapter = a.mBinding.fileListRv.adapter as FileListAdapter
        assertEquals(2, adapter.data.size)
        // "mem" matches memo.mp3 but not meeting.mp3 ("mee"), so one row remains. Setting the text
        // alone refilters; no idle is needed before reading the adapter.
        a.mBinding.searchView.setText("mem")
        assertEquals(listOf("memo.mp3"), adapter.data.map { it.name })
        a.mBinding.fileListRv.row(0).performClick()
        assertEquals(AudioDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Opening a row must leave the tapped bean in app.fileInfo, which is where the detail
        // screen reads its file from.
        assertEquals("memo.mp3", app.fileInfo!!.name)
    }

    @Test
    fun search_withoutAppFolder_opensEmpty() {
        // Both the runtime storage permissions and the all-files app-op are refused, and root is
        // then removed. The screen must still start and show 0 rows instead of failing.
        shadowOf(app).denyPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        root.deleteRecursively()
        val a = start(SearchActivity::class.java)
        idle()
        assertEquals(0, (a.mBinding.fileListRv.adapter as FileListAdapter).data.size)
    }

    @Test
    fun search_moreMenu_renameFileAndFolder_deleteFolder_toTextWithoutStorageClient() {
        File(root, "d1").mkdirs()
        // Only the nested file gets a saved row, so that the folder rename can be checked to
        // rewrite a stored path. a.m4a exists on disk only.
        FileBean().apply { name = "in.mp3"; path = file("d1/in.mp3").path; save() }
        file("a.m4a")
        val a = start(SearchActivity::class.java)
        idle()
        val adapter = a.mBinding.fileListRv.adapter as FileListAdapter
        // Looks rows up by name rather than by position, because the renames and the delete
        // reorder and shrink the list.
        fun more(name: String) = a.mBinding.fileListRv.row(adapter.data.indexOfFirst { it.name == name }).click(R.id.iv_file_more_icon)
        // Fills the input dialog's text field, confirms, then idles so that the rename and the
        // list refresh both finish before the asserts.
        fun rename(to: String) {
            dialog().findViewById<EditText>(R.id.tv_content)!!.setText(to)
            dialog().findViewById<View>(R.id.tv_sure)!!.performClick()
            idle()
        }
        more("a.m4a")
        a.supportFragmentManager.fragments.filterIsInstance<FileMoreDialog>().last().mBinding.fileNew.performClick()
        rename("b.m4a")
        // File.list gives no defined order, hence sorted() before comparing.
        assertEquals(listOf("b.m4a", "d1"), root.list()!!.sorted())
        more("d1")
        a.supportFragmentManager.fragments.filterIsInstance<DirMoreDialog>().last().mBinding.fileNewDir.performClick()
        rename("d2")
        // Renaming the folder must also rewrite the saved path of the file inside it, from
        // d1/in.mp3 to d2/in.mp3.
        assertEquals(File(root, "d2/in.mp3").path, LitePal.where("name = ?", "in.mp3").find(FileBean::class.java)[0].path)
        more("d2")
        a.supportFragmentManager.fragments.filterIsInstance<DirMoreDialog>().last().mBinding.fileInputRecord.performClick()
        dialog().findViewById<View>(R.id.tv_cancel)!!.performClick()    // 删除
        idle()
        // Deleting the folder drops its list row and the database row of in.mp3, leaving only
        // b.m4a in both places.
        assertEquals(listOf("b.m4a"), adapter.data.map { it.name })
        assertEquals(listOf("b.m4a"), LitePal.findAll(FileBean::class.java).map { it.name })

        // With no storage client but a signed-in member, to-text gets past the user checks and
        // stops at the upload step. It must close its progress dialog and show the not-ready
        // toast.
        OSSUtils.oss = null
        app.userInfo = UserBean("13800000000", "2099-01-01", null, "")
        more("b.m4a")
        a.supportFragmentManager.fragments.filterIsInstance<FileMoreDialog>().last().mBinding.fileToText.performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)     // the progress dialog
        assertEquals("上传服务未就绪，请稍后重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun play_skipSeekSpeedShareRename() {
        val f = file("voice.mp3")
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it: 60 000 ms long, no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val bean = FileBean().apply { name = "voice.mp3"; path = f.path; duration = 60_000; save() }
        app.fileInfo = bean
        val a = start(AudioDetailActivity::class.java)
        idle()
        // btnAudio toggles: this click starts playback, and the later click on the same button
        // pauses it.
        a.mBinding.btnAudio.performClick()
        assertTrue(a.player().isPlaying)
        // Each forward tap moves 15 s: 0 → 15 000 → 30 000. The back tap then moves 30 000 → 15
        // 000.
        a.mBinding.audioForward.performClick()
        idle()      // a seek completes on the player's looper
        a.mBinding.audioForward.performClick()
        idle()
        assertEquals(30_000, a.player().currentPosition)
        a.mBinding.audioBack.performClick()
        idle()
        assertEquals(15_000, a.player().currentPosition)
        val bar = a.mBinding.mSeekBar     // 1000 wide, thumb radius 50: x 725 is 3/4 of 60 s
        // Robolectric does no real layout, so the bar is measured and laid out by hand. Worked
        // example: the track spans x 50 to 950 (900 px), (725 − 50) / 900 = 0.75, and 0.75 × 60
        // 000 = 45 000 ms.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 100)
        // A DOWN and an UP at the same point form a tap on the bar. The position is read only
        // after the following idle.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 725f, 50f, 0))
        idle()
        assertEquals(45_000, a.player().currentPosition)

        a.mBinding.audioSpeed.performClick()
        idle()
        // Picking 1.5x in the speed dialog must relabel the speed button.
        a.supportFragmentManager.fragments.filterIsInstance<SpeedDialog>().last().mBinding.speed15x.performClick()
        idle()
        assertEquals("1.5x", a.mBinding.audioSpeed.text.toString())
        a.mBinding.btnAudio.performClick()
        assertFalse(a.player().isPlaying)

        a.mBinding.audioShare.performClick()
        val share = shadowOf(a).nextStartedActivity
        // Share starts a chooser intent, which is read from the activity's shadow rather than
        // shown.
        assertEquals(Intent.ACTION_CHOOSER, share.action)

        // The typed name "renamed" has no extension, yet the file becomes renamed.mp3: the old
        // extension is kept. The database path follows the file.
        a.mBinding.recordName.performClick()
        dialog().findViewById<EditText>(R.id.tv_content)!!.setText("renamed")
        dialog().findViewById<android.view.View>(R.id.tv_sure)!!.performClick()
        assertTrue(File(root, "renamed.mp3").exists())
        assertEquals(File(root, "renamed.mp3").path, LitePal.where("name = ?", "renamed.mp3").find(FileBean::class.java)[0].path)
    }

    /**
     * Reads the private mPlayer field by reflection to get its playing state and position.
     * Renaming that field breaks this helper at run time, not at compile time.
     */
    private fun AudioDetailActivity.player(): android.media.MediaPlayer =
        AudioDetailActivity::class.java.getDeclaredField("mPlayer").apply { isAccessible = true }.get(this) as android.media.MediaPlayer
}
