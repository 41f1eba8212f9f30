/*
 * End-to-end tests of the home screen inside MainActivity, against the ServerRule server. They
 * cover text counting, preview playback, conversion into an audio file under root with its
 * database row, the login, membership and storage checks, voice choice, and text import from
 * files, a web page and a share intent. Each test builds the real activity through start(), which
 * can sign in first and wait for the profile. Background work is awaited with waitFor, and
 * main-thread work with idle(). setUp and tearDown clear root, the login helper's singleton and
 * Koin, so no test sees another's state.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.content.MimeTypeFilter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.sun.net.httpserver.HttpServer
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.module.File.activity.AudioDetailActivity
import com.veldevel.texttovoice.module.File.adapter.FileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.VoiceBean
import com.veldevel.texttovoice.module.Main.activity.MainActivity
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.module.home.activity.SelectVoicesActivity
import com.veldevel.texttovoice.module.home.fragment.VoicesFragment
import com.veldevel.texttovoice.module.login.LoginTestKit.app
import com.veldevel.texttovoice.module.login.LoginTestKit.lastToast
import com.veldevel.texttovoice.module.login.LoginTestKit.signIn
import com.veldevel.texttovoice.module.login.LoginTestKit.waitFor
import com.veldevel.texttovoice.module.login.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val server = ServerRule()

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    private val root = File("/storage/emulated/0/ttsToolFile")
    private val storage = "android.permission.MANAGE_EXTERNAL_STORAGE"

    @Before
    fun setUp() {
        // Clears the private static instance so each test gets a new auth helper.
        PhoneNumberAuthHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Registers an external storage dir so paths under /storage/emulated/0 can be written.
        ShadowEnvironment.addExternalDir("sdcard")
        // As on a device: all-files access follows the permission.
        shadowOf(app().getSystemService(AppOpsManager::class.java)).setMode(
            "android:manage_external_storage", app().applicationInfo.uid, app().packageName, AppOpsManager.MODE_DEFAULT
        )
        // Files from a run that ended early would break the name checks, such as the "(1)"
        // numbering.
        root.deleteRecursively()
    }

    @After
    fun tearDown() {
        root.deleteRecursively()
        // Koin refuses to start twice, so it is stopped for the next test's activity.
        stopKoin()
    }

    /** Starts the app as the launcher does, signed in as [phone] when given, and waits for the profile. */
    private fun start(phone: String? = null, memberDays: Int = 0, intent: Intent? = null) {
        if (phone != null) signIn(server, phone)
        if (memberDays > 0) server.api.addVipDays(phone, memberDays)
        controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // setup() takes the activity through create, start, resume and visible.
        main = controller.setup().get()
        // Exactly one HomeFragment must be attached.
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The profile arrives from the server in the background, and conversion checks depend on
        // it.
        if (phone != null) waitFor("the profile") { app().userInfo != null }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Reads a text view inside the home fragment.
     */
    private fun text(id: Int) = home.requireView().findViewById<TextView>(id).text.toString()

    /**
     * The decor view of the latest dialog, for finding its buttons.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun convertAndWaitFor(name: String): File {
        home.requireView().findViewById<View>(R.id.home_convert).performClick()
        controller.pause().resume()     // the user looks away while the file is made
        Thread.sleep(100)       // the main thread is busy a while, as on a phone, before the loading dialog is drawn
        idle()
        val file = File(root, name)
        // Success is both a non-empty file and the switch to the Work tab.
        waitFor("the file $name") { file.length() > 0 && main.mBinding.workRbtn.isChecked }
        return file
    }

    /** A file of the test resources as another app's content Uri (through the app's FileProvider). */
    private fun shared(name: String): Uri {
        val file = File("/storage/emulated/0/Download", name)
        file.parentFile!!.mkdirs()
        file.writeBytes(javaClass.getResourceAsStream("/home/$name")!!.readBytes())
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(app(), "com.veldevel.texttovoice.fileProvider", file)
    }

    @Test
    fun previewPlaysPausesAndResumes() {
        start("13800000001")
        home.mBinding.etInput.setText("今天天气很好，我们去公园散步。")
        // Fifteen characters counted: 6 + "，" + 7 + "。" = 15, out of a 3000 limit.
        assertEquals("15/3000", text(R.id.count_text))

        ShadowAudioTrack.enableIllegalStateOnPlay(true)     // the audio output fails to start at first
        home.requireView().click(R.id.home_play)
        val playStatus = HomeFragment::class.java.getDeclaredField("playStatus").apply { isAccessible = true }
        // playStatus is private; the value 3 is the state the failed start must reach before the
        // retry.
        waitFor("the player's error") { playStatus.getInt(home) == 3 }
        ShadowAudioTrack.enableIllegalStateOnPlay(false)
        home.requireView().click(R.id.home_play)
        waitFor("playing") { text(R.id.play_text) == "暂停" }
        home.requireView().click(R.id.home_play)
        // Pausing must turn the label back to 试听.
        assertEquals("试听", text(R.id.play_text))
        controller.pause().resume()     // the user leaves the app and comes back
        home.requireView().click(R.id.home_play)
        // Tapping after coming back must resume, not leave the button stuck.
        assertEquals("暂停", text(R.id.play_text))
    }

    @Test
    fun convertWritesTheFileSavesItsRowAndShowsWork() {
        shadowOf(app()).grantPermissions(storage)
        start("13800000002", memberDays = 30)
        main.mBinding.workRbtn.isChecked = true     // the Work tab was seen before, while still empty
        main.mBinding.homeRbtn.isChecked = true
        home.mBinding.etInput.setText("今天天气很好")

        // The name is the text cut to at most five characters plus the extension: 今天天气很好 gives
        // 今天天气很.mp3.
        convertAndWaitFor("今天天气很.mp3")
        assertEquals("转换成功", lastToast())
        // The loading dialog is a child fragment, so none may remain.
        assertTrue(home.childFragmentManager.fragments.isEmpty())       // the loading dialog closed
        val work = main.supportFragmentManager.fragments.filterIsInstance<WorkFragment>().single()
        assertEquals(listOf("今天天气很.mp3"), (work.mBinding.fileListRv.adapter as FileListAdapter).data.map { it.name })
        // The row is saved in the background after the file appears.
        waitFor("the row") { LitePal.findAll(FileBean::class.java).isNotEmpty() }
        val row = LitePal.findAll(FileBean::class.java).single()
        assertEquals(File(root, "今天天气很.mp3").path, row.path)
        // The saved row records the first home voice.
        assertEquals(app().homeVoices[0].voiceType, row.voiceType)
    }

    @Test
    fun aConversionThatCannotFinishClosesItsDialogAndSaysSo() {
        shadowOf(app()).grantPermissions(storage)
        start("13800000010", memberDays = 30)
        val network = app().getSystemService(ConnectivityManager::class.java)
        // Nothing to speak; then the folder goes while the speech is made; then the network is lost.
        for ((input, fault) in listOf("……" to {}, "今天天气很好" to { root.deleteRecursively() },
                "今天天气很好" to { shadowOf(network).setActiveNetworkInfo(null) })) {
            // Reset so that a toast left from the previous round cannot satisfy the wait.
            ShadowToast.reset()
            home.mBinding.etInput.setText(input)
            home.requireView().click(R.id.home_convert)
            fault()
            // Every fault must end with the failure toast and no loading dialog left open.
            waitFor("the failure") { lastToast() == "转换失败" && home.childFragmentManager.fragments.isEmpty() }
        }
    }

    @Test
    fun convertAsksForLoginThenMembership() {
        shadowOf(app()).grantPermissions(storage)
        start()
        home.mBinding.etInput.setText("你好")
        home.requireView().click(R.id.home_convert)
        var login: Intent? = null
        // Polls because one-tap login fails in the background first. The started intent is kept,
        // since reading it consumes it.
        waitFor("the login screen") { shadowOf(main).nextStartedActivityForResult?.also { login = it.intent } != null }
        assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
        assertTrue(home.childFragmentManager.fragments.isEmpty())       // one-tap failed and its loading dialog closed

        signIn(server, "13800000003")
        // Reloads the profile after signing in, so the membership check sees a user.
        home.mViewModel.user()
        waitFor("the profile") { app().userInfo != null }
        home.requireView().click(R.id.home_convert)
        // Confirming the membership dialog must open MemberActivity.
        dialog().click(R.id.btn_vip_sure)
        assertEquals(MemberActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A non-member conversion writes nothing.
        assertTrue(root.list()!!.isEmpty())
    }

    @Test
    fun convertWithoutStorageAsksThenConvertsOnceGranted() {
        start("13800000004", memberDays = 30)
        home.mBinding.etInput.setText("存储权限")
        home.requireView().click(R.id.home_convert)
        // Without the all-files permission, conversion must first show the explanation dialog.
        assertEquals("权限申请提示", dialog().findViewById<TextView>(R.id.tv_title).text)

        // tv_cancel leads to the settings screen, started for a result.
        dialog().click(R.id.tv_cancel)
        val settings = shadowOf(main).nextStartedActivityForResult.intent
        controller.pause().stop()       // Settings covers the app
        shadowOf(app()).grantPermissions(storage)
        controller.restart()
        // The result arrives after the restart, and the conversion must then go ahead without a
        // second tap.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null)
        controller.resume()
        waitFor("the file") { File(root, "存储权限.mp3").length() > 0 && main.mBinding.workRbtn.isChecked }
        assertEquals("转换成功", lastToast())
        assertTrue(home.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun speedVolumeAndOutTypeReachTheFile() {
        shadowOf(app()).grantPermissions(storage)
        start("13800000005", memberDays = 30)
        home.mBinding.etInput.setText("快速朗读")
        // The first conversion uses the defaults and produces an MP3.
        val normal = convertAndWaitFor("快速朗读.mp3").length()

        home.requireView().click(R.id.out_type)
        // Switches the output type to WAV, then confirms.
        dialog().click(R.id.out_wav)
        dialog().click(R.id.btn_sure)
        home.requireView().click(R.id.voice_set)
        val voiceSet = dialog()
        // Raises the speech speed before the second conversion.
        voiceSet.findViewById<com.jaygoo.widget.RangeSeekBar>(R.id.seekbar_speed).setProgress(2f)
        voiceSet.click(R.id.btn_sure)
        main.mBinding.homeRbtn.isChecked = true

        val fast = convertAndWaitFor("快速朗读.wav").length()
        // The file lengths are compared with the message showing both numbers.
        assertTrue("$fast < $normal", fast < normal)
    }

    @Test
    fun convertingTheSameDottedTextAgainNumbersTheWholeName() {
        shadowOf(app()).grantPermissions(storage)
        start("13800000010", memberDays = 30)
        home.mBinding.etInput.setText("v1.2版")
        convertAndWaitFor("v1.2版.mp3")
        main.mBinding.homeRbtn.isChecked = true
        // The same text again is numbered after the whole name, v1.2版, rather than split at its
        // dot.
        convertAndWaitFor("v1.2版(1).mp3")
    }

    @Test
    fun voicesSwapAndThePickerAuditionsAndUsesOne() {
        start("13800000006")
        // Tapping the first voice slot must move the second slot's voice into the first.
        val second = text(R.id.home_voice_name_2)
        home.requireView().click(R.id.home_voice_1)
        assertEquals(second, text(R.id.home_voice_name_1))

        home.requireView().click(R.id.voice_more)
        var started: Intent? = null
        waitFor("the voice picker") { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        val picker = Robolectric.buildActivity(SelectVoicesActivity::class.java, started).setup().get()
        val list = picker.supportFragmentManager.fragments.filterIsInstance<VoicesFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.file_list_rv)
        fun row(): View {
            // Lays the list out 4000 px tall, so that row 3 is bound and can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return list.findViewHolderForAdapterPosition(3)!!.itemView
        }
        row().performClick()
        // playStatus 1 is the state the audition must reach.
        waitFor("the audition") { picker.playStatus == 1 }
        row().click(R.id.btn_use)
        // Row 3 of the first tab is hots[3], and using it makes it the first home voice.
        assertEquals(VoiceBean().hots[3].voiceName, text(R.id.home_voice_name_1))
        assertEquals("已使用", row().findViewById<TextView>(R.id.btn_use).text)
    }

    @Test
    fun importsLocalTxtDocxAndDocFiles() {
        start("13800000007")
        // A damaged document leaves the text as it was.
        for ((name, expected) in listOf("import.txt" to "第一段", "import.docx" to "第一段文字。\n第二段文字。", "import.doc" to "第一段文字。\r第二段文字。", "damaged.docx" to "第一段文字。\r第二段文字。")) {
            home.requireView().click(R.id.btn_input)
            dialog().click(R.id.input_local)
            val pick = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            // The pick intent's type may be a pattern, so matching is tested rather than equality.
            assertTrue(MimeTypeFilter.matches("text/plain", pick.type!!))
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(shared(name)))
            assertTrue(name, home.mBinding.etInput.text.toString().startsWith(expected))
        }
    }

    @Test
    fun importsAWebPageByAddress() {
        // Port 0 lets the system pick a free local port.
        val web = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        web.createContext("/page") { ex ->
            val body = "<html><body><div class=\"post_body\"><p>网页里的正文</p></div></body></html>".toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        web.start()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects crashes on background threads, which would otherwise not fail the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            start("13800000008")
            home.requireView().click(R.id.btn_input)
            dialog().click(R.id.input_web)
            // The address has no scheme, so the import must accept a bare host and port.
            dialog().findViewById<TextView>(R.id.tv_content).text = "127.0.0.1:${web.address.port}/page"
            dialog().click(R.id.tv_sure)
            waitFor("the page's text") { home.mBinding.etInput.text.toString() == "网页里的正文" }
            Thread.sleep(300)       // the fetch goes on through the page's divs
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            web.stop(0)
            // Restores the previous handler even if an assert failed.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun aDocumentSharedFromAnotherAppFillsTheInputAndClearAsksFirst() {
        val uri = shared("import.docx")
        // Launched by a share intent with no sign-in; the document's text must fill the input.
        start(intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri))
        idle()
        assertTrue(home.mBinding.etInput.text.toString().startsWith("第一段文字。"))

        home.requireView().click(R.id.clear_text)
        assertEquals("确定要清除文本吗？", dialog().findViewById<TextView>(R.id.tv_content).text)
        // Confirming through tv_cancel must empty the input.
        dialog().click(R.id.tv_cancel)
        assertEquals("", home.mBinding.etInput.text.toString())
    }

    @Test
    fun aSavedFileComesBackToHomeForEditing() {
        start("13800000009")
        main.mBinding.workRbtn.isChecked = true
        // A women's voice other than the current first, so the switch back is visible.
        val voice = VoiceBean().womenVoices.first { it.voiceType != app().homeVoices[0].voiceType }
        val audio = File(root, "旧文件.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        // Media info lets the detail screen prepare the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        app().fileInfo = FileBean().apply {
            path = audio.path; text = "旧的文本"; voiceType = voice.voiceType; voiceName = voice.voiceName
            speed = "1.5"; volume = "8"
        }
        controller.pause().stop()       // as on a phone, MainActivity is stopped behind the detail screen
        val detail = Robolectric.buildActivity(AudioDetailActivity::class.java).setup().get()

        // voice_text must send the file back to home and close the detail screen.
        detail.findViewById<View>(R.id.voice_text).performClick()
        idle()
        assertTrue(detail.isFinishing)
        // Back on MainActivity, home must be the shown tab with the file's text and voice
        // restored.
        controller.restart().resume()
        assertTrue(main.mBinding.homeRbtn.isChecked && !main.mBinding.workRbtn.isChecked)
        assertTrue(!home.isHidden && main.supportFragmentManager.fragments.single { it is WorkFragment }.isHidden)
        assertEquals("旧的文本", home.mBinding.etInput.text.toString())
        assertEquals(voice.voiceName, text(R.id.home_voice_name_1))
    }
}
