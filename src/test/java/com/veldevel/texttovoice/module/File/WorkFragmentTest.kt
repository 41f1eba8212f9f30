/*
 * Tests the work list fragment and the folder screen. It covers how entries on disk become list
 * rows and LitePal rows, edit mode selection with delete and move, the entries of the add menu,
 * and renaming, opening, moving out of and deleting folders. Each check compares the adapter, the
 * disk and the database, so every action must keep the three in step. Work in other activities is
 * checked by starting them from the intents the fragment fired, then reloading the list with
 * getDataList.
 */
package com.veldevel.texttovoice.module.File

import android.widget.EditText
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.activity.AudioInputActivity
import com.veldevel.texttovoice.module.File.activity.DirDetailActivity
import com.veldevel.texttovoice.module.File.activity.MoveActivity
import com.veldevel.texttovoice.module.File.activity.RecordActivity
import com.veldevel.texttovoice.module.File.activity.RecordInputActivity
import com.veldevel.texttovoice.module.File.activity.SearchActivity
import com.veldevel.texttovoice.module.File.activity.VideoInputActivity
import com.veldevel.texttovoice.module.File.adapter.FileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.Main.fragment.WorkFragment
import com.veldevel.texttovoice.view.DirMoreDialog
import com.veldevel.texttovoice.view.FileAdddialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WorkFragmentTest : FileTestBase() {

    /**
     * The names in adapter order, which is the order on screen.
     */
    private fun names(f: WorkFragment) = (f.mBinding.fileListRv.adapter as FileListAdapter).data.map { it.name }

    @Test
    fun workList_foldersFirstNewestFirst_editSelectDeleteMove() {
        // Folders come first, then files newest first: d1, then b.mp3 (modified 2 000 000), then
        // a.mp3 (1 000 000).
        File(root, "d1").mkdirs()
        file("a.mp3", modified = 1_000_000)
        file("b.mp3", modified = 2_000_000)
        val f = host(WorkFragment())
        assertEquals(listOf("d1", "b.mp3", "a.mp3"), names(f))
        // Listing saved a database row for each of the three entries, the folder included.
        assertEquals(3, LitePal.findAll(FileBean::class.java).size)

        f.mBinding.btnEdit.performClick()
        // Row 2 is a.mp3. Selecting it must show a count of one in the title and enable move.
        f.mBinding.fileListRv.row(2).click(R.id.btn_file_check)
        assertEquals("已选择1个文件", f.mBinding.fragmentTitle.text.toString())
        assertTrue(f.mBinding.editMoveText.isEnabled)
        f.mBinding.editDelView.performClick()
        // Confirming through tv_cancel must delete a.mp3 from disk, from the list and from the
        // database.
        dialog().findViewById<android.view.View>(R.id.tv_cancel)!!.performClick()
        idle()
        assertFalse(File(root, "a.mp3").exists())
        assertEquals(listOf("d1", "b.mp3"), names(f))
        assertEquals(2, LitePal.findAll(FileBean::class.java).size)

        f.mBinding.btnEdit.performClick()
        // All-select puts only files in the move list: d1 is listed but left out of pathArray.
        f.mBinding.btnAllSelect.performClick()
        f.mBinding.editMoveView.performClick()
        val intent = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(MoveActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf(File(root, "b.mp3").path), intent.getBundleExtra("bundle")!!.getStringArrayList("pathArray"))
    }

    @Test
    fun add_newFolder_record_importAudio_importVideo_search() {
        val f = host(WorkFragment())
        // Opens the add dialog from btnBack, taps one of its entries by id, and idles so the
        // dialog and any new screen settle.
        fun add(id: Int) {
            f.mBinding.btnBack.performClick()
            idle()
            val d = f.childFragmentManager.fragments.filterIsInstance<FileAdddialog>().last()
            d.mBinding.root.findViewById<android.view.View>(id)!!.performClick()
            idle()
        }
        add(R.id.file_new_dir)
        dialog().findViewById<EditText>(R.id.tv_content)!!.setText("新文件夹")
        dialog().findViewById<android.view.View>(R.id.tv_sure)!!.performClick()
        idle()
        assertTrue(File(root, "新文件夹").isDirectory)
        // The new folder must be both on disk and the only list row.
        assertEquals(listOf("新文件夹"), names(f))
        val shadow = shadowOf(f.requireActivity())
        add(R.id.file_input_record)
        assertEquals(RecordActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        add(R.id.file_input_voice)
        assertEquals(AudioInputActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        add(R.id.file_input_video)
        assertEquals(VideoInputActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        add(R.id.file_input_recording)
        assertEquals(RecordInputActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        f.mBinding.fragmentTitle.performClick()
        assertEquals(SearchActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    @Test
    fun folders_rename_open_moveOut_delete() {
        File(root, "d1").mkdirs()
        // a folder lists the rows of its files (a move stores them)
        FileBean().apply { name = "in.mp3"; path = file("d1/in.mp3").path; save() }
        // x.mp3 is old, and folders come first anyway, so d1 is row 0.
        file("x.mp3", modified = 1_000_000)
        val f = host(WorkFragment())
        fun folderMore(): DirMoreDialog {
            f.mBinding.fileListRv.row(0).click(R.id.iv_file_more_icon)
            return f.childFragmentManager.fragments.filterIsInstance<DirMoreDialog>().last()
        }
        // In the folder menu, fileNewDir is the rename entry.
        folderMore().mBinding.fileNewDir.performClick()
        idle()
        dialog().findViewById<EditText>(R.id.tv_content)!!.setText("d2")
        dialog().findViewById<android.view.View>(R.id.tv_sure)!!.performClick()
        idle()
        // The file on disk must move with its renamed folder.
        assertTrue(File(root, "d2/in.mp3").exists())

        f.mBinding.fileListRv.row(0).performClick()     // the folder's file row followed the rename
        val dir = start(DirDetailActivity::class.java, shadowOf(f.requireActivity()).nextStartedActivity)
        assertEquals(listOf("in.mp3"), (dir.mBinding.fileListRv.adapter as FileListAdapter).data.map { it.name })
        dir.mBinding.btnEdit.performClick()
        dir.mBinding.btnAllSelect.performClick()
        dir.mBinding.editMoveView.performClick()
        // The move screen's default target is root, so in.mp3 must come out of d2.
        start(MoveActivity::class.java, shadowOf(dir).nextStartedActivity).mBinding.btnFileMove.performClick()
        assertTrue(File(root, "in.mp3").exists())
        // The list is not refreshed while another activity works, so it is reloaded by hand. The
        // order stays folders first, then files.
        f.getDataList()
        assertEquals(listOf("d2", "in.mp3", "x.mp3"), names(f))

        folderMore().mBinding.fileInputRecord.performClick()
        idle()
        dialog().findViewById<android.view.View>(R.id.tv_cancel)!!.performClick()
        idle()
        // The emptied d2 is deleted, and the database is left with the two file rows.
        assertFalse(File(root, "d2").exists())
        assertEquals(listOf("in.mp3", "x.mp3"), names(f))
        assertEquals(2, LitePal.findAll(FileBean::class.java).size)
    }

    @Test
    fun subfolder_opensNested_deleteDropsItsRows() {
        // The sub folder's row is saved by hand with isDir set; d1 itself has no row.
        FileBean().apply { name = "sub"; path = File(root, "d1/sub").apply { mkdirs() }.path; isDir = true; save() }
        FileBean().apply { name = "x.mp3"; path = file("d1/sub/x.mp3").path; save() }
        // The folder screen is opened by the folder name "d1" inside the "bundle" extra.
        val open = android.content.Intent(app, DirDetailActivity::class.java).putExtra("bundle", android.os.Bundle().apply { putString("name", "d1") })
        val d1 = start(DirDetailActivity::class.java, open)
        val list = d1.mBinding.fileListRv.adapter as FileListAdapter
        // Row 0 is sub, and opening it must list the file saved inside it.
        d1.mBinding.fileListRv.row(0).performClick()
        val sub = start(DirDetailActivity::class.java, shadowOf(d1).nextStartedActivity)
        assertEquals(listOf("x.mp3"), (sub.mBinding.fileListRv.adapter as FileListAdapter).data.map { it.name })

        d1.mBinding.fileListRv.row(0).click(R.id.iv_file_more_icon)
        d1.supportFragmentManager.fragments.filterIsInstance<DirMoreDialog>().last().mBinding.fileInputRecord.performClick()
        dialog().findViewById<android.view.View>(R.id.tv_cancel)!!.performClick()
        idle()
        assertFalse(File(root, "d1/sub").exists())
        assertEquals(0, list.data.size)
        // Deleting sub must also drop x.mp3's row, so no row is left at all.
        assertEquals(0, LitePal.findAll(FileBean::class.java).size)
    }
}
