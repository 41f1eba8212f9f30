package com.veldevel.texttovoice.module.File

import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.File.activity.ToActivity
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils
import com.veldevel.texttovoice.module.File.bean.TextParagraphBean
import com.veldevel.texttovoice.module.File.bean.TextPersonBean
import com.veldevel.texttovoice.module.Main.fragment.WorkFragment
import com.veldevel.texttovoice.module.login.bean.UserBean
import com.veldevel.texttovoice.view.FileMoreDialog
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SpeechToTextTest : FileTestBase() {
    private val phone = "13800000000"

    private fun until(what: String, check: () -> Boolean) {
        repeat(200) {
            idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    private fun row(name: String) = LitePal.where("name = ?", name).find(FileBean::class.java)[0]

    private fun toText(f: WorkFragment) {
        f.mBinding.fileListRv.row(0).click(R.id.iv_file_more_icon)
        f.childFragmentManager.fragments.filterIsInstance<FileMoreDialog>().last().mBinding.fileToText.performClick()
        idle()
    }

    @Test
    fun upload_task_poll_storesTranscript() {
        val audio = file("talk.mp3", bytes = 16000 * 12)
        val f = host(WorkFragment())
        until("OSS client") { OSSUtils.oss != null }

        toText(f)          // not signed in: nothing happens
        assertNull(shadowOf(f.requireActivity()).peekNextStartedActivity())
        app.userInfo = UserBean(phone, null, null, "")
        toText(f)          // no membership: the membership prompt
        assertEquals("去看看", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_cancel)!!.text)
        ShadowDialog.getLatestDialog().dismiss()

        app.token = server.api.login(phone)
        app.userInfo = UserBean(phone, "2099-01-01", null, "")
        toText(f)
        until("upload") { shadowOf(f.requireActivity()).peekNextStartedActivity() != null }
        val key = OSSUtils.ossFilePath!!
        assertEquals(audio.length(), server.api.`object`(key)!!.size.toLong())

        val to = start(ToActivity::class.java, shadowOf(f.requireActivity()).nextStartedActivity)
        idle()
        to.mBinding.audioToText.performClick()
        until("task") { row("talk.mp3").status == 1 }
        assertNotNull(row("talk.mp3").task_id)

        until("transcript") {
            f.getDataList()
            row("talk.mp3").status == 2
        }
        val task = row("talk.mp3").task_id
        assertTrue(LitePal.where("task_id = ?", task).find(TextParagraphBean::class.java).isNotEmpty())
        assertTrue(LitePal.where("task_id = ?", task).find(TextPersonBean::class.java).any { it.person_name == "说话人1" })
    }

    @Test
    fun failedTask_setsStatus3() {
        val token = server.api.login(phone)
        val body = FormBody.Builder().add("audioUrl", "http://bucket.oss.example/audios/none.mp3")
            .add("audioDuration", "1").add("engineModelType", "16k_zh").add("audioName", "none").build()
        val json = OkHttpClient().newCall(Request.Builder().url(server.api.address() + "/api/asr")
            .header("Authorization", "Bearer $token").post(body).build()).execute().body!!.string()
        val taskId = Regex("\"task_id\":\"([^\"]+)\"").find(json)!!.groupValues[1]
        file("none.mp3")
        app.token = token
        FileBean().apply { name = "none.mp3"; path = root.path + "/none.mp3"; status = 1; task_id = taskId; save() }
        val f = host(WorkFragment())
        until("failure") {
            f.getDataList()
            row("none.mp3").status == 3
        }
    }
}
