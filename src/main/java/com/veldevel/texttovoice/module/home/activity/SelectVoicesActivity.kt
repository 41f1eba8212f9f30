/*
 * Hosts six voice-category pages, each a VoicesFragment tagged with its category, under a tab bar
 * bound to a pager. It also prepares a Tencent cloud TTS controller and a QCloudMediaPlayer for
 * playing synthesized audio. initView builds the pages and then calls initTTSTool, which
 * configures and initializes the controller, creates the player and requests audio focus, in that
 * order. Audio chunks flow from the controller's listener into the player's queue. Each time the
 * player advances, it submits the head of mTexts for synthesis, so mTexts and countNumber are
 * shared between the two callbacks. destroyPlayer releases focus and stops both objects.
 */
package com.veldevel.texttovoice.module.home.activity

import android.media.AudioManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.nirvana.tools.core.ComponentSdkCore
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudMediaPlayer
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import com.tencent.cloud.libqcloudtts.TtsController
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsMode
import com.tencent.cloud.libqcloudtts.TtsResultListener
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.AuthErrorCode
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivitySelectVoiceBinding
import com.veldevel.texttovoice.module.My.adapter.ViewPagerFragmentAdapter
import com.veldevel.texttovoice.module.My.bean.ProductBean
import com.veldevel.texttovoice.module.My.viewModel.MemberModel
import com.veldevel.texttovoice.module.home.fragment.VoicesFragment
import com.veldevel.texttovoice.utils.TTSSettingConfig
import com.veldevel.texttovoice.utils.WXPayUtil
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min

class SelectVoicesActivity : BaseActivity<MemberModel, ActivitySelectVoiceBinding>() {

    private val tag = "MemberActivity"

    /**
     * Read from the launching intent's "bundle" extra; stays null when that extra is absent.
     */
    var type: String? = null
    private var products = ArrayList<ProductBean>()
    /**
     * Tabs and pages are paired by position, so entry i must describe the fragment at index i of
     * mFragments.
     */
    private val mineTitles = ArrayList<String>()
    private val mFragments: MutableList<Fragment> = ArrayList()

    var mediaPlayer: QCloudMediaPlayer? = null
    var mTtsController: TtsController? = null

    /**
     * Also 0 when waiting or stopped, and 3 after a player error; every player callback rewrites
     * it.
     */
    var playStatus = 0 //记录播放状态  播放中，暂停 1 2
    /**
     * Pieces still to be synthesized, consumed from index 0; created in initTTSTool before the
     * player, so onTTSPlayNext finds it non-null.
     */
    var mTexts: ArrayList<String>? = null
    /**
     * Also used as the utterance id passed to synthesize, so successive submissions are tagged
     * "0", "1", "2" and so on.
     */
    var countNumber = 0 //执行的批次

    var targetPath = ""  //保存路径
    var listener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * Parsed with toFloat in initTTSTool and passed through realToArg; the default "1" maps to 0.
     */
    var speed = "1"  // 语速
    /**
     * Passed through changVolume; the default "5" maps to 0.
     */
    var volume = "5" // 音量

    override fun getLayoutResId(): Int {
        return R.layout.activity_select_voice
    }

    override fun onBackPressed() {
        // Back press usually finishes the activity, so onDestroy runs destroyPlayer again; by then
        // both fields are null and only the focus release repeats.
        super.onBackPressed()
        destroyPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyPlayer()
    }

    /**
     * 销毁播放器
     */
    private fun destroyPlayer() {
        abandonAudioFocus()
        if (mediaPlayer != null) {
            mediaPlayer!!.StopPlay()
            // With the field null, a second call skips this block and onSynthesizeData drops any
            // audio that still arrives.
            mediaPlayer = null
        }
        if (mTtsController != null) {
            // The engine is shared with HomeFragment, which releases it; only this screen's work stops.
            mTtsController?.cancel()
            mTtsController = null
        }
    }

    override fun initData() {}
    override fun initView() {
        WXPayUtil.regToWx(this)
        // 管理你的沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(isFitsSystemWindows())
                .statusBarDarkFont(isDarkFont())
                .navigationBarColor(android.R.color.white).init()


        intent.getBundleExtra("bundle")?.let { bundle ->
            type = bundle.getString("type")
        }
        mineTitles.add("热门")
        mineTitles.add("女声")
        mineTitles.add("男声")
        mineTitles.add("童声")
        mineTitles.add("方言")
        mineTitles.add("英语")

        // All pages share one fragment class; only the type string set below tells them apart.
        val hotFragment = VoicesFragment()
        val womenFragment = VoicesFragment()
        val menFragment = VoicesFragment()
        val childFragment = VoicesFragment()
        val areaFragment = VoicesFragment()
        val englishFragment = VoicesFragment()
        hotFragment.type = "热门"
        womenFragment.type = "女声"
        menFragment.type = "男声"
        childFragment.type = "童声"
        areaFragment.type = "方言"
        englishFragment.type = "英语"
        mFragments.add(hotFragment)
        mFragments.add(womenFragment)
        mFragments.add(menFragment)
        mFragments.add(childFragment)
        mFragments.add(areaFragment)
        mFragments.add(englishFragment)

        for (i in mineTitles.indices) {
            mBinding.tabCustom.addTab(mBinding.tabCustom.newTab().setText(mineTitles[i]))
        }

        mBinding.fileListRv.adapter = ViewPagerFragmentAdapter(supportFragmentManager, mFragments)
        // setupWithViewPager rebuilds the tab list from the adapter's pages, replacing the tabs
        // added above; false means it does not refresh when the adapter changes later.
        mBinding.tabCustom.setupWithViewPager(mBinding.fileListRv, false)

        // Reapplies the titles after that rebuild so each tab shows the mineTitles entry for its
        // position.
        for (i in mineTitles.indices) {
            val tab: TabLayout.Tab? = mBinding.tabCustom.getTabAt(i)
            tab?.text = mineTitles[i]
        }

        initTTSTool()
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener { this.finish() }
    }

    override fun initObserver() {}
    private fun initTTSTool() {
        mTexts = ArrayList()
        mTtsController = TtsController.getInstance()
        val setConfig = TTSSettingConfig()
        mTtsController?.setSecretId(setConfig.online_secret_id)
        mTtsController?.setSecretKey(setConfig.online_secret_key)

        mTtsController?.setOnlineProjectId(0)
        val realToArg = realToArg(speed.toFloat())
        mTtsController?.setOnlineVoiceSpeed(realToArg)
        val changVolume = changVolume(volume)
        mTtsController?.setOnlineVoiceVolume(changVolume)
        // Requires homeVoices to be non-empty and voiceType
        // to be a numeric string. Otherwise this throws.
        val bean = MVVMApplication.instance.homeVoices[0]
        mTtsController?.setOnlineVoiceType(bean.voiceType.toInt())
        mTtsController?.setOnlineVoiceLanguage(setConfig.primaryLanguage)
        mTtsController?.setConnectTimeout(setConfig.connectTimeout)
        mTtsController?.setReadTimeout(setConfig.readTimeout)
        mTtsController?.setCheckNetworkIntervalTime(setConfig.CheckNetworkIntervalTime)
        mTtsController?.setOnlineParam("EnableSubtitle", true) //是否开启时间戳

        // The controller is initialized before mediaPlayer exists, so audio delivered in between
        // is dropped by the null check in onSynthesizeData.
        mTtsController?.init(this, setConfig.ttsmode, object : TtsResultListener {
            override fun onSynthesizeData(bytes: ByteArray, utteranceId: String, text: String, engineType: Int) {}
            override fun onSynthesizeData(bytes: ByteArray, utteranceId: String, text: String, engineType: Int, requestId: String) {}
            // Only this six-argument overload forwards audio; the other two ignore their data. The
            // response JSON goes to the player with the text and utterance id.
            override fun onSynthesizeData(bytes: ByteArray, utteranceId: String, text: String, engineType: Int, requestId: String, responseJson: String) {
                if (mediaPlayer == null) {
                    return
                }
                mediaPlayer?.enqueue(bytes, text, utteranceId, responseJson)
            }

            override fun onError(error: TtsError, utteranceId: String, text: String) {
                error.throwable

                if (error.serviceError != null) {
                    if (setConfig.ttsmode == TtsMode.MIX) {

                    }
                }
                // runOnUiThread shows the toast from the main thread whichever thread delivers the
                // error; every error shows the same message.
                runOnUiThread { ToastUtils.show("合成失败") }
            }

            override fun onOfflineAuthInfo(offlineAuthInfo: QCloudOfflineAuthInfo) {
                val resultCode = offlineAuthInfo.error.code
                if (resultCode != AuthErrorCode.OFFLINE_AUTH_SUCCESS.code) {

                }
            }
        })

        mediaPlayer = QCloudMediaPlayer(object : QCloudPlayerCallback {
            override fun onTTSPlayStart() {
                playStatus = 1
            }

            override fun onTTSPlayWait() {
                playStatus = 0
            }

            override fun onTTSPlayResume() {
                playStatus = 1
            }

            override fun onTTSPlayPause() {
                playStatus = 2
            }

            override fun onTTSPlayStop() {
                playStatus = 0
            }

            override fun onTTSPlayError(error: QPlayerError) {
                playStatus = 3
            }

            override fun onTTSPlayNext(text: String, utteranceId: String) {

                // Text is submitted only while the player reports free queue space and pieces
                // remain, so each advance sends at most one piece.
                if (mediaPlayer!!.getAudioAvailableQueueSize() > 0 && mTexts?.size!! > 0) {
                    // 合成成功（无错误返回）后才推进批次并移除已提交的文本
                    if (mTtsController?.synthesize(mTexts?.get(0), countNumber.toString()) == null) {
                        countNumber++
                        mTexts?.removeAt(0)
                    }
                }
            }

            // Progress updates also set playStatus to 1, even if no start callback preceded them.
            override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
                playStatus = 1
            }
        })
        // Requested after the player exists, because the focus listener stops mediaPlayer.
        requestAudioFocus()
    }

    fun requestAudioFocus() {
        // Only permanent loss stops playback; transient loss and regained focus are ignored.
        listener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) { //长期失去焦点
                mediaPlayer?.StopPlay()
            }

        }
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    fun abandonAudioFocus() {
        val audioManager = ComponentSdkCore.getApplicationContext().getSystemService(AUDIO_SERVICE) as AudioManager
        // The same listener instance given to requestAudioFocus identifies which request to drop.
        audioManager.abandonAudioFocus(listener)
    }

    /**
     * 真实进度条数值转为实际映射的TTS接口数值
     *
     * @param real           真实进度条数值
     * @return TTS接口真实对应数值
     */
    fun realToArg(real: Float): Float {
        // Local copy so the lower clamp below can change it.
        var real = real
        // Speeds above 2.5 return -1 without going through the mapping.
        if (real > 2.5f) {
            return -1f
        }
        // Anything below 0.6 is clamped, so it maps to -2.
        if (real < 0.6f) {
            real = 0.6f
        }

        val f: Float
        // Piecewise linear, one unit per band: 0.6→-2, 0.8→-1, 1.0→0, 1.2→1, 1.5→2, and 1.5–2.5
        // spans 2→6. For example, 0.7 gives -2 + 0.1/0.2 = -1.5 and 2.0 gives 2 + 0.5·4 = 4. NaN
        // passes both checks, matches no band and yields 0.
        f = when (real) {
            in 0.6f..0.79999995f -> {
                (real - 0.6f) / 0.19999999f * 1.0f + -2.0f
            }
            in 0.8f..0.99999994f -> {
                -1.0f + (real - 0.8f) / 0.19999999f * 1.0f
            }
            in 1.0f..1.1999999f -> {
                0.0f + (real - 1.0f) / 0.20000005f * 1.0f
            }
            in 1.2f..1.4999999f -> {
                1.0f + (real - 1.2f) / 0.29999995f * 1.0f
            }
            in 1.5f..2.5f -> {
                2.0f + (real - 1.5f) / 1f * 4f
            }
            else -> {
                0.0f
            }
        }
        // Rounds to two decimals with Math.rint (ties to even): 1.3 maps to 1.3333 and returns
        // 1.33.
        val scale = 100.0f
        return Math.rint((f * scale).toDouble()).toFloat() / scale
    }

    /**
     * 真实进度条数值转为实际映射的TTS接口数值
     *
     * @param volume         真实进度条数值
     * @return TTS接口真实对应数值
     */
    fun changVolume(volume: String): Float {
        // Linear around 5: "0" gives -10, "5" gives 0, "10" gives 10. A non-numeric string throws
        // NumberFormatException from toFloat.
        return (volume.toFloat() - 5) * 2
    }


    /**
     * 以：:。！!？?符号进行分段，超过150字节的段再以，；,;分段，每段最多80字
     */
    private fun split(text: String): List<String> {
        // Each character outside the Basic Multilingual Plane becomes one space before splitting.
        val str: String = filterEmoji(text, " ")
        val sentences = separatedText(str, "[:：。！？!?]")
        val subSentences: MutableList<String> = ArrayList()
        for (item in sentences) {
            val bytes: ByteArray = item.toByteArray()
            // The limit counts UTF-8 bytes, not characters: 51 Chinese characters make 153 bytes
            // and are split again, while 150 ASCII characters are not.
            if (bytes.size > 150) {
                val items = separatedText(item, "[，；,;]")
                for (i in items.indices) {
                    // A 170-character piece gives ceil(170/80) = 3 chunks covering 0–80, 80–160
                    // and 160–170.
                    val size = Math.ceil((items[i].length / 80f).toDouble()).toInt()
                    var j = 0
                    while (j < size) {
                        val s = items[i].substring(j * 80, min(items[i].length, (j + 1) * 80))
                        // Blank and punctuation-only chunks are dropped, so they never reach
                        // synthesis.
                        if (!isEmpty(s) && !isPunct(s)) subSentences.add(s)
                        j++
                    }
                }
            } else {
                if (!isEmpty(item) && !isPunct(item)) subSentences.add(item)
            }
        }
        return subSentences
    }

    private fun isPunct(str: String): Boolean {
        // Java's \p{Punct} covers only ASCII punctuation by default, so a piece made only of
        // full-width marks such as 。 does not match; an empty string does not match either.
        val pattern = Pattern.compile("\\p{Punct}+")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    /**
     * True if any argument is null or blank after stripping characters with code 32 or lower from
     * both ends, as String.trim does; with no arguments it returns false.
     */
    private fun isEmpty(vararg strings: String?): Boolean {
        for (str in strings) {
            if (str == null) {
                return true
            }
            val len = str.length
            val st = 0
            var startPad = true
            var endPad = true
            var start = st
            var end = len - 1
            // Trims the front until a non-blank character, then the back likewise. For an
            // all-blank string, start passes end and the substring is empty.
            while (start <= end) {
                val index = if (startPad) start else end
                val match = str[index].code <= 32
                if (startPad) {
                    if (!match) {
                        startPad = false
                    } else {
                        start++
                    }
                } else {
                    if (endPad) {
                        if (!match) {
                            endPad = false
                        } else {
                            end--
                        }
                    } else {
                        break
                    }
                }
            }
            val value = str.subSequence(start, end + 1).toString()
            if (value.isEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * A character is a delimiter when the split string contains it, so the argument works as a
     * plain character set, not as a regex.
     */
    private fun separatedText(text: String, split: String): ArrayList<String> {
        var start = 0
        var end = 0
        val sentences = ArrayList<String>()
        for (i in text.indices) {
            end = i + 1
            // A piece is emitted only if it holds a CJK ideograph, an ASCII letter or a digit.
            // Otherwise start stays put and the punctuation joins the next piece: "你好。世界" yields
            // "你好。" and "世界".
            if (split.contains(text.substring(i, end))) {
                val str = text.substring(start, end)
                val p: Pattern = Pattern.compile("[\u4E00-\u9FA5]|[A-Z]|[a-z]|[0-9]")
                val m: Matcher = p.matcher(str)
                if (m.find()) {
                    sentences.add(str)
                    start = end
                }
            }
            //最后结尾有多个。.，,符号
            if (end == text.length && !split.contains(text.substring(i, end))) {
                val str = text.substring(start, end)
                val p: Pattern = Pattern.compile("[\u4E00-\u9FA5]|[A-Z]|[a-z]|[0-9]")
                val m: Matcher = p.matcher(str)
                if (m.find()) {
                    sentences.add(str)
                } else {
                    if (sentences.size == 0) {

                    } else {
                        val lastStr = sentences[sentences.size - 1]
                        val newString = lastStr + str
                        sentences[sentences.size - 1] = newString
                    }
                }
            }
        }
        return sentences
    }

    private fun filterEmoji(source: String, slipStr: String): String {
        if (!TextUtils.isEmpty(source)) {
            // Matches every supplementary code point, written as a surrogate-pair range, plus any
            // lone surrogate; each match becomes one slipStr.
            val pattern = "[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]"
            return source.replace(pattern.toRegex(), slipStr)
        } else {
            return source
        }
    }
}
