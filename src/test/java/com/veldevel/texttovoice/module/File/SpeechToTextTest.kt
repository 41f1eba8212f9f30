/*
 * Follows a speech-to-text request from the work list to a stored transcript, against the test
 * server. The path runs through the sign-in and membership checks, the storage client, the upload,
 * the language choice, the task submission, and polling until paragraph and speaker rows exist.
 * The file row's status records the progress the waits expect: 0 before submission, 1 once a task
 * is accepted, 2 with a transcript, 3 on failure. Work runs off the main thread, hence waitFor
 * instead of a single idle.
 */
package com.veldevel.texttovoice.module.File

import android.view.View
import android.view.ViewGroup
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.activity.ToActivity
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils
import com.veldevel.texttovoice.module.File.bean.TextParagraphBean
import com.veldevel.texttovoice.module.File.bean.TextPersonBean
import com.veldevel.texttovoice.module.Main.fragment.WorkFragment
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import com.veldevel.texttovoice.module.login.bean.UserBean
import com.veldevel.texttovoice.view.FileMoreDialog
import com.veldevel.texttovoice.view.LanSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpeechToTextTest : FileTestBase() {
    /**
     * The same number is used to sign in, to be granted membership days and to build the local
     * user.
     */
    private val phone = "13800000000"

    @Before
    fun noStorageClient() {
        // Clearing the static client means the client-missing path runs first, and the test then
        // waits for a new client.
        OSSUtils.oss = null       // none left from an earlier test's server
    }

    /**
     * Queries afresh on every call, so status changes saved by background work are seen. Throws if
     * no row has that name.
     */
    private fun row(name: String) = LitePal.where("name = ?", name).find(FileBean::class.java)[0]

    /**
     * Assumes the file of interest is row 0 of the list. Opens its more menu and taps the to-text
     * entry.
     */
    private fun toText(f: WorkFragment) {
        f.mBinding.fileListRv.row(0).click(R.id.iv_file_more_icon)
        f.childFragmentManager.fragments.filterIsInstance<FileMoreDialog>().last().mBinding.fileToText.performClick()
        idle()
    }

    /**
     * Depth-first search for the first view that is an instance of cls. Returns null when the tree
     * has none.
     */
    private fun View.find(cls: Class<*>): View? = if (cls.isInstance(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(cls) } }

    @Test
    fun upload_language_task_poll_storesTranscript() {
        // 192 000 bytes, so the upload size check compares a non-trivial length.
        val audio = file("talk.mp3", bytes = 16000 * 12)
        val f = host(WorkFragment())   // not signed in: the storage token is refused
        val started = shadowOf(f.requireActivity())
        toText(f)          // no user loaded: nothing happens
        assertNull(started.peekNextStartedActivity())
        // A server login token plus a user with a null second field stands for a signed-in
        // non-member.
        app.token = server.api.login(phone)
        app.userInfo = UserBean(phone, null, null, "")
        toText(f)          // no membership: the prompt leads to the membership screen
        // Confirming the membership prompt must open MemberActivity.
        dialog().findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertEquals(MemberActivity::class.java.name, started.nextStartedActivity.component!!.className)

        // Membership is granted on the server and mirrored in the local user, so both sides agree.
        server.api.addVipDays(phone, 30)
        app.userInfo = UserBean(phone, "2099-01-01", null, "")
        toText(f)          // no storage client yet: it is asked for again
        assertEquals("上传服务未就绪，请稍后重试", ShadowToast.getTextOfLatestToast())
        // The refused attempt asked for the client again; the next attempt must wait for it to
        // arrive.
        waitFor("OSS client") { OSSUtils.oss != null }
        toText(f)
        waitFor("upload") { started.peekNextStartedActivity() != null }
        // The object stored under ossFilePath must be exactly as many bytes as the local file.
        assertEquals(audio.length(), server.api.`object`(OSSUtils.ossFilePath!!)!!.size.toLong())

        // The upload ends by starting ToActivity. Its intent is handed to start() so the screen
        // runs with the same extras.
        val to = start(ToActivity::class.java, started.nextStartedActivity)
        waitFor("languages") { to.languages.isNotEmpty() }
        to.mBinding.toLanSelect.performClick()
        idle()
        val lan = dialog().window!!.decorView.find(LanSelectDialog::class.java) as LanSelectDialog
        lan.recyclerView!!.row(1).performClick()
        // Row 1 of the language list must set the label to English.
        assertEquals("英语", to.mBinding.toLanText.text.toString())
        to.mBinding.audioToText.performClick()
        // Submitting must mark the row as status 1 and close ToActivity.
        waitFor("task") { row("talk.mp3").status == 1 }
        assertTrue(to.isFinishing)

        // getDataList is called inside the wait so each poll lets the work list check the task
        // again. The transcript rows are keyed by the row's task_id.
        waitFor("transcript") {
            f.getDataList()
            row("talk.mp3").status == 2
        }
        val task = row("talk.mp3").task_id
        assertTrue(LitePal.where("task_id = ?", task).find(TextParagraphBean::class.java).isNotEmpty())
        // The first speaker gets the default name 说话人1.
        assertTrue(LitePal.where("task_id = ?", task).find(TextPersonBean::class.java).any { it.person_name == "说话人1" })
    }

    @Test
    fun tooLittleTimeLeft_refused_taskWithoutAudio_status3() {
        app.token = server.api.login(phone)
        val bean = FileBean().apply { name = "none.mp3"; path = file("none.mp3").path; duration = 700_000; save() }
        app.fileInfo = bean
        // Points at an object that was never uploaded, so the server task has no audio to work on.
        OSSUtils.ossFileUrl = server.api.address() + "/tts-audio/audios/none.mp3"   // never uploaded
        val f = host(WorkFragment())
        val to = start(ToActivity::class.java)
        to.mBinding.audioToText.performClick()      // 700 s, a new account has 600 s
        // The refusal must leave status 0 and keep ToActivity open.
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "转写时长不足，请购买时长卡" }
        assertEquals(0, row("none.mp3").status)
        assertFalse(to.isFinishing)

        // bean is the same object as app.fileInfo, so shortening it to 1000 ms changes the next
        // request. That request is within the allowance, so the task is accepted and later fails
        // with status 3.
        bean.duration = 1000
        to.mBinding.audioToText.performClick()
        waitFor("task") { row("none.mp3").status == 1 }
        waitFor("failure") {
            f.getDataList()
            row("none.mp3").status == 3
        }
    }
}
