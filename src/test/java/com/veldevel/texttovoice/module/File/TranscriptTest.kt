/*
 * Covers the transcript detail screen, the speaker editor and export, each starting from a file
 * that is already transcribed. Setup runs SaveTextRunnable over a two-line transcript, storing
 * paragraph and speaker rows under task id "t1". The screens read app.fileInfo and those rows.
 * Edits reach LitePal only through btnAllSelect on the detail screen or btnOver on the speaker
 * editor. Assertions read the database back, so they check what was saved, not only what is shown.
 */
package com.veldevel.texttovoice.module.File

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.activity.EditPersonActivity
import com.veldevel.texttovoice.module.File.activity.ToDetailActivity
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.TextParagraphBean
import com.veldevel.texttovoice.module.File.bean.TextPersonBean
import com.veldevel.texttovoice.module.Main.fragment.SaveTextRunnable
import com.veldevel.texttovoice.view.DetailMoreDialog
import com.veldevel.texttovoice.view.OutDialog
import com.veldevel.texttovoice.view.ShareSetDialog
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
class TranscriptTest : FileTestBase() {
    private lateinit var bean: FileBean

    @Before
    fun transcribed() {
        val f = file("talk.mp3")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), ShadowMediaPlayer.MediaInfo(10_000, 0))
        // Status 2 marks the file as transcribed. isShowPerson and isShowTime make the rows show
        // speaker names and start times.
        bean = FileBean().apply { name = "talk.mp3"; path = f.path; status = 2; task_id = "t1"; isShowPerson = true; isShowTime = true; save() }
        // Each line is "[start,end,speaker] words": two paragraphs, speaker 0 from 0 s and speaker
        // 1 from 5 s.
        SaveTextRunnable("t1", "[0:0:0.000,0:0:5.000,0] 你好 世界\n[0:0:5.000,0:0:9.000,1] 再见").run()
        app.fileInfo = bean
    }

    private fun persons() = LitePal.where("task_id = ?", "t1").find(TextPersonBean::class.java)

    @Test
    fun transcript_editSaveShowHideRenameSpeakers() {
        val a = start(ToDetailActivity::class.java)
        idle()
        val rv = a.mBinding.toListRv
        // The two words separated by a space in the input are shown joined.
        assertEquals("你好世界", rv.row(0).findViewById<TextView>(R.id.item_text_view)!!.text.toString())

        // Edit mode makes the speaker name clickable and the paragraph text an EditText.
        a.mBinding.detailEdit.performClick()
        // Renaming through one row must rename every row of speaker 0, not just that row.
        rv.row(0).click(R.id.item_person_name)
        dialog().findViewById<EditText>(R.id.tv_content)!!.setText("张三")
        dialog().findViewById<View>(R.id.tv_sure)!!.performClick()
        idle()
        assertTrue(persons().filter { it.person_num == "0" }.all { it.person_name == "张三" })
        rv.row(0).findViewById<EditText>(R.id.item_text_view)!!.setText("你好")
        // In edit mode this button saves: the typed paragraph text is in the database only after
        // it.
        a.mBinding.btnAllSelect.performClick()
        idle()
        assertEquals(listOf("你好", "再见"), LitePal.where("task_id = ?", "t1").find(TextParagraphBean::class.java).map { it.content })

        a.mBinding.detailMore.performClick()
        idle()
        // Turning speaker names off must hide the name view in the list rows.
        a.supportFragmentManager.fragments.filterIsInstance<DetailMoreDialog>().last().mBinding.showPersonBtn.performClick()
        idle()
        assertFalse(rv.row(0).findViewById<View>(R.id.item_person_name)!!.isShown)

        a.mBinding.detailPerson.performClick()
        // Robolectric does not launch started activities, so the editor is built from the intent
        // the detail screen fired.
        val edit = start(EditPersonActivity::class.java, shadowOf(a).nextStartedActivity)
        idle()
        val prv = edit.mBinding.fileListRv
        prv.row(0).findViewById<EditText>(R.id.item_person_name)!!.setText("李四")
        edit.mBinding.btnOver.performClick()
        assertTrue(persons().filter { it.person_num == "0" }.all { it.person_name == "李四" })
        // Speaker 1 keeps its default: speaker numbers count from 0, default names from 1, so
        // person_num "1" is 说话人2.
        assertTrue(persons().filter { it.person_num == "1" }.all { it.person_name == "说话人2" })
    }

    /** Scrolls row i into view; the list shows a few rows, so rows far from it leave the screen. */
    private fun RecyclerView.scrolledTo(i: Int): View {
        // scrollToPosition only requests a scroll. Measuring and laying out at the current size
        // makes the list bind that row, so the view-holder lookup is not null.
        scrollToPosition(i)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun longTranscript_editsAndRenamesAfterScrolling_allSaved() {
        // 30 paragraphs, each with its own speaker number i, running from i s to i.5 s with text
        // 第i段.
        SaveTextRunnable("t2", (0 until 30).joinToString("\n") { "[0:0:$it.000,0:0:$it.500,$it] 第${it}段" }).run()
        app.fileInfo = FileBean().apply { name = "long.mp3"; path = bean.path; status = 2; task_id = "t2"; isShowPerson = true; save() }
        fun names() = LitePal.where("task_id = ?", "t2").find(TextPersonBean::class.java).map { it.person_name }
        val a = start(ToDetailActivity::class.java)
        idle()
        val rv = a.mBinding.toListRv
        a.mBinding.detailEdit.performClick()
        // Rows 0 and 29 are not on screen together. Edits made before scrolling away must survive
        // row reuse and still be saved.
        rv.scrolledTo(0).findViewById<EditText>(R.id.item_text_view)!!.setText("首")
        rv.scrolledTo(29).click(R.id.item_person_name)
        dialog().findViewById<EditText>(R.id.tv_content)!!.setText("末人")
        dialog().findViewById<View>(R.id.tv_sure)!!.performClick()
        rv.scrolledTo(29).findViewById<EditText>(R.id.item_text_view)!!.setText("尾")
        a.mBinding.btnAllSelect.performClick()
        idle()
        val paras = LitePal.where("task_id = ?", "t2").find(TextParagraphBean::class.java).map { it.content }
        // Checks the first and last edited paragraphs and an untouched one between them.
        assertEquals(listOf("首", "第1段", "尾"), listOf(paras[0], paras[1], paras[29]))
        // Untouched speakers keep their defaults; only speaker 29 was renamed, through its row.
        assertEquals(listOf("说话人1", "说话人2", "末人"), names().slice(listOf(0, 1, 29)))

        a.mBinding.detailPerson.performClick()
        val edit = start(EditPersonActivity::class.java, shadowOf(a).nextStartedActivity)
        idle()
        // The editor list is long too, so the second edit scrolls the first row off screen before
        // saving.
        edit.mBinding.fileListRv.scrolledTo(0).findViewById<EditText>(R.id.item_person_name)!!.setText("甲")
        edit.mBinding.fileListRv.scrolledTo(29).findViewById<EditText>(R.id.item_person_name)!!.setText("乙")
        edit.mBinding.btnOver.performClick()
        assertEquals(listOf("甲", "说话人2", "乙"), names().slice(listOf(0, 1, 29)))

        // A task id with no speakers leaves only the empty view in the list, and btnOver must
        // still close the screen.
        app.fileInfo = FileBean().apply { task_id = "none" }    // no speakers: the empty view is the only row
        val empty = start(EditPersonActivity::class.java)
        idle()
        empty.mBinding.btnOver.performClick()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun aReusedRow_showsItsOwnParagraph_withOrWithoutASpeakerName() {
        val a = start(ToDetailActivity::class.java)
        idle()
        // Speaker 1's record is deleted and speaker 0's name blanked. Paragraph 1 then has no
        // speaker record, and paragraph 0 has an empty name.
        persons().forEach { if (it.person_num == "1") it.delete() else { it.person_name = ""; it.save() } }
        // One holder bound twice acts as a reused row: binding paragraph 1 must replace every
        // field left by paragraph 0.
        val holder = a.mAdapter!!.createViewHolder(a.mBinding.toListRv, 0)
        a.mAdapter!!.bindViewHolder(holder, 0)
        a.mAdapter!!.bindViewHolder(holder, 1)
        // Expected: no name, no number, the start time 5.000 s shown as 00:00:05, and the text 再见.
        assertEquals(listOf("", "", "00:00:05", "再见"), listOf(R.id.item_person_name, R.id.item_num, R.id.item_time_view, R.id.item_text_view)
            .map { holder.getView<TextView>(it).text.toString() })
    }

    @Test
    fun export_audioWordTxt_withShareOptions() {
        val a = start(ToDetailActivity::class.java)
        idle()
        // Opens the share dialog, taps one output option, and returns the settings dialog if that
        // option opened one. The audio option opens none.
        fun out(id: Int): ShareSetDialog? {
            a.mBinding.detailShare.performClick()
            idle()
            a.supportFragmentManager.fragments.filterIsInstance<OutDialog>().last().mBinding.root.findViewById<View>(id)!!.performClick()
            idle()
            return a.supportFragmentManager.fragments.filterIsInstance<ShareSetDialog>().lastOrNull()
        }
        out(R.id.file_out_audio)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).nextStartedActivity.action)

        out(R.id.file_out_word)!!.mBinding.btnOutPut.performClick()
        idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).nextStartedActivity.action)
        // Exactly one Word file must have been written to the export folder.
        val word = File("/storage/emulated/0/ttstoolWord").listFiles()!!.single()
        val text = XWPFDocument(word.inputStream()).paragraphs.joinToString("\n") { it.text }
        // The document must carry the speaker name, the joined text and the start time.
        assertTrue(text, text.contains("说话人1") && text.contains("你好世界") && text.contains("00:00:05"))
        File("/storage/emulated/0/ttstoolWord").apply { deleteRecursively(); writeText("") }  // the next save fails
        out(R.id.file_out_word)!!.mBinding.btnOutPut.performClick()
        idle()
        assertNull(shadowOf(a).nextStartedActivity)   // no earlier export is shared in its place

        val set = out(R.id.file_out_txt)!!
        // The no-space option drops separators between paragraphs, so the TXT file holds 你好世界再见
        // with no break.
        set.mBinding.showNoSpaceBtn.performClick()
        set.mBinding.btnOutPut.performClick()
        idle()
        val txt = File("/storage/emulated/0/ttstoolTxt").listFiles()!!.single().readText()
        assertEquals("你好世界再见", txt.trim())
    }
}
