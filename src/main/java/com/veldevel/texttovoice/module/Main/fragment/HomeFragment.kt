/*
 * Turns typed or imported text into speech, either as a streamed preview or as a saved audio file.
 * split cuts the input into short segments held in mTexts, each segment is submitted to the shared
 * TtsController, and the isWrite flag decides where the synthesized chunks go: to
 * QCloudMediaPlayer for preview, or into allByteArray until every segment has answered, after
 * which the file is written. Text can come from the edit box, a picked .txt/.doc/.docx file,
 * another app through EventBus, or a web address. Most actions first require a logged-in user,
 * reached through a one-tap phone-number login with LoginActivity as the fallback. initTTSTool,
 * run from onResume, must have run before play or convert can submit any text.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.AudioManager
import android.net.Uri
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseFragment
import com.selvenor.baselibrary.base.BaseHandler
import com.selvenor.baselibrary.permissions.XXPermissions
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.SPUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton
import com.selvenor.baselibrary.widget.shapeView.view.ShapeEditText
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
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
import com.veldevel.texttovoice.databinding.FragmentHomeBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.VoiceBean
import com.veldevel.texttovoice.module.File.viewModel.FileViewModel
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.module.home.activity.OtherAppInputActivity
import com.veldevel.texttovoice.module.login.activity.LoginActivity
import com.veldevel.texttovoice.module.login.bean.TokenBean
import com.veldevel.texttovoice.module.login.config.BaseUIConfig
import com.veldevel.texttovoice.module.login.config.ExecutorManager
import com.veldevel.texttovoice.utils.DocumentTool
import com.veldevel.texttovoice.utils.FileNameUtil
import com.veldevel.texttovoice.utils.KeyboardVisibilityDetector
import com.veldevel.texttovoice.utils.TTSSettingConfig
import com.veldevel.texttovoice.view.OutTypeDialog
import com.veldevel.texttovoice.view.VoiceSetDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.text.Charsets
import kotlin.text.Regex
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view model serves the login, user and upload requests observed in initObserver, while all
 * synthesis state lives in this fragment's fields and is shared by preview and conversion.
 */
class HomeFragment : BaseFragment<FileViewModel, FragmentHomeBinding>() {
    @Volatile
    private var mTtsController: TtsController? = null
    private lateinit var keyboardVisibilityDetector: KeyboardVisibilityDetector
    private var mediaPlayer: QCloudMediaPlayer? = null
    /**
     * During preview, holds the segments not yet handed to the engine. During conversion it keeps
     * every segment, so its size is the number of chunks to wait for. initTTSTool creates it once
     * and keeps it across resumes.
     */
    var mTexts: ArrayList<String>? = null
    /**
     * Set to false when the login SDK's environment check fails. From then on login opens
     * LoginActivity instead of the one-tap page.
     */
    private var sdkAvailable = true
    private var mCheckListener: TokenResultListener? = null
    private var mTokenResultListener: TokenResultListener? = null
    var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mUIConfig: BaseUIConfig? = null
    private var token: String? = null
    /**
     * Chooses where synthesized audio goes: true collects every chunk for a file, false streams it
     * to mediaPlayer. The convert and play buttons set it before they submit any text.
     */
    private var isWrite = false
    /**
     * Number of synthesis callbacks received in the current conversion; toConvertToFile resets it
     * to 0.
     */
    var allBytesNum = 0
    /**
     * Audio of the current conversion, with chunks appended in the order they arrive; reset to an
     * empty array before each conversion.
     */
    var allByteArray = ByteArray(0)
    /**
     * Path of the last written audio file, read afterwards by addLocalDB for the saved record.
     */
    private var targetPath = ""

    /** 0 初始化 1播放 2暂停 3 错误*/
    private var playStatus = 0

    /** 已提交合成的文本段数，用作 utteranceId */
    var countNumber = 0
    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy; messages arrive in onMessageEvent.
        EventBus.getDefault().register(this)
        // Runs before BaseUIConfig.init because that call takes mPhoneNumberAuthHelper, which
        // sdkInit creates.
        sdkInit("YOUR_AUTH_SDK_SECRET_INFO")
        mUIConfig = BaseUIConfig.init(0, activity, mPhoneNumberAuthHelper)
        // These three properties point Apache POI's XML stream factories at the Aalto classes, and
        // they are set here, before any .docx file is read with XWPFDocument.
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )
        homeSetVoice()
        // Tapping the second slot swaps it with index 0, so it becomes the voice used for
        // synthesis. The preview is stopped so audio in the old voice does not keep playing. For
        // example homeVoices [A, B, C] becomes [B, A, C].
        mBinding.homeVoice1.setOnClickListener {
            if (MVVMApplication.instance.userInfo == null) {
                login()
                return@setOnClickListener
            }
            if (MVVMApplication.instance.homeVoices.size > 2) {
                Collections.swap(MVVMApplication.instance.homeVoices, 0, 1)
            }
            playerStop()
            homeSetVoice()
        }
        // Works like the second slot but swaps with index 2, so [A, B, C] becomes [C, B, A].
        mBinding.homeVoice2.setOnClickListener {
            if (MVVMApplication.instance.userInfo == null) {
                login()
                return@setOnClickListener
            }
            if (MVVMApplication.instance.homeVoices.size > 2) {
                Collections.swap(MVVMApplication.instance.homeVoices, 0, 2)
            }
            playerStop()
            homeSetVoice()
        }
        // The first slot already shows the current voice, so tapping it only asks for login.
        mBinding.homeVoice0.setOnClickListener {
            if (MVVMApplication.instance.userInfo == null) {
                login()
                return@setOnClickListener
            }
        }
        val rootView = mBinding.root
        keyboardVisibilityDetector = KeyboardVisibilityDetector()
        // Hides the voice strip while the soft keyboard is open and shows it again once the
        // keyboard closes, leaving more room for the edit box.
        keyboardVisibilityDetector.setOnKeyboardVisibilityChangeListener(object :
            KeyboardVisibilityDetector.OnKeyboardVisibilityChangeListener {
            override fun onKeyboardShown() {
                println("Keyboard shown")
                mBinding.voicesView.visibility = View.GONE
            }

            override fun onKeyboardHidden() {
                println("Keyboard hidden")
                mBinding.voicesView.visibility = View.VISIBLE

            }
        })
        keyboardVisibilityDetector.listenForKeyboardVisibilityChanges(rootView)
    }

    override fun onResume() {
        super.onResume()
        // The engine is shared: SelectVoicesActivity inits it with its own listener, so Home takes
        // it back each time it shows.
        initTTSTool()
        homeSetVoice()
    }

    /**
     * Applies the voice at index 0 to the engine and fills the three avatar slots from indexes 0
     * to 2, so homeVoices must hold at least three entries. Avatars are looked up by name among
     * the mipmap resources, and an unknown name gives resource id 0.
     */
    private fun homeSetVoice() {
        val data = MVVMApplication.instance.homeVoices
        val voiceBean = data[0]
        if (mTtsController != null) mTtsController!!.setOnlineVoiceType(
            Integer.valueOf(
                voiceBean.voiceType
            )
        )
        val packName = requireContext().packageName
        for (i in 0..2) {
            val bean = MVVMApplication.instance.homeVoices[i]
            val ResId = resources.getIdentifier(bean.avatarName, "mipmap", packName)
            when (i) {
                0 -> {
                    mBinding.homeVoiceAvatar1.setImageResource(ResId)
                    mBinding.homeVoiceName1.text = bean.voiceName
                }

                1 -> {
                    mBinding.homeVoiceAvatar2.setImageResource(ResId)
                    mBinding.homeVoiceName2.text = bean.voiceName
                }

                2 -> {
                    mBinding.homeVoiceAvatar3.setImageResource(ResId)
                    mBinding.homeVoiceName3.text = bean.voiceName
                }
            }
        }

    }

    /**
     * Every engine setting is applied before init. The player is created last, once, and is the
     * only sink for preview audio. A resume keeps the segments and the player, so a conversion
     * still counts its chunks and a preview can still be paused or resumed.
     */
    private fun initTTSTool() {
        mTexts = mTexts ?: ArrayList()
        // getInstance returns the shared engine. Each setting below is guarded against a null
        // instance, and all of them are applied before init is called.
        mTtsController = TtsController.getInstance()
        val config = TTSSettingConfig()
        if (mTtsController != null) {
            mTtsController!!.setSecretId(config.online_secret_id)
        }

        if (mTtsController != null) {
            mTtsController!!.setSecretKey(config.online_secret_key)
        }
        if (mTtsController != null) {
            mTtsController!!.setOnlineProjectId(0)
        }
        // Speed and volume come from the string fields set by the settings dialog or by a re-edit,
        // converted by realToArg and changVolume. With the defaults "1" and "5", both become 0.
        val speed = realToArg(speed.toFloat())
        if (mTtsController != null) {
            mTtsController!!.setOnlineVoiceSpeed(speed)
        }
        val volume = changVolume(volume)
        if (mTtsController != null) {
            mTtsController!!.setOnlineVoiceVolume(volume)
        }
        val voiceBean = MVVMApplication.instance.homeVoices[0]
        if (mTtsController != null) {
            mTtsController!!.setOnlineVoiceType(Integer.valueOf(voiceBean.voiceType))
        }
        if (mTtsController != null) {
            mTtsController!!.setOnlineVoiceLanguage(config.primaryLanguage)
        }
        if (mTtsController != null) {
            mTtsController!!.setConnectTimeout(config.connectTimeout)
        }
        if (mTtsController != null) {
            mTtsController!!.setReadTimeout(config.readTimeout)
        }
        if (mTtsController != null) {
            mTtsController!!.setCheckNetworkIntervalTime(config.CheckNetworkIntervalTime)
        }
        if (mTtsController != null) {
            mTtsController!!.setOnlineParam("EnableSubtitle", true)
        }
        //初始化语音合成
        if (mTtsController != null) {
            // All synthesized audio arrives in this listener. Of the three onSynthesizeData
            // overloads, only the six-argument one does any work.
            mTtsController!!.init(context, config.ttsmode, object : TtsResultListener {
                override fun onSynthesizeData(bytes: ByteArray, utteranceId: String, text: String, engineType: Int) {

                }

                override fun onSynthesizeData(
                    bytes: ByteArray,
                    utteranceId: String,
                    text: String,
                    engineType: Int,
                    requestId: String,
                    info: String
                ) {
                    // In conversion mode, each callback counts as one answered segment.
                    if (isWrite) {
                        allBytesNum += 1
                        allByteArray += bytes
                        // The file is written only when the number of callbacks equals the number
                        // of submitted segments, so mTexts must keep its full size during
                        // conversion. Chunks are joined in callback arrival order. The text
                        // argument is only the last segment's text.
                        if (allBytesNum == mTexts!!.size) {
                            writerOutVoiceFile(text, allByteArray)
                        }
                    } else {
                        // In preview mode, each chunk is queued on the player with its text, id
                        // and info string. A chunk that arrives before the player exists is
                        // dropped.
                        if (mediaPlayer == null) {
                            return
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer!!.enqueue(bytes, text, utteranceId, info)
                        }
                    }

                }

                override fun onSynthesizeData(
                    bytes: ByteArray,
                    utteranceId: String,
                    text: String,
                    engineType: Int,
                    requestId: String
                ) {
                }

                override fun onOfflineAuthInfo(offlineAuthInfo: QCloudOfflineAuthInfo) {
                    if (offlineAuthInfo.error.code == AuthErrorCode.OFFLINE_AUTH_SUCCESS.code) {
                    } else {
                    }
                }

                // Called for a segment that could not be synthesized. What follows depends only on
                // isWrite.
                override fun onError(error: TtsError, utteranceId: String, text: String) {
                    error.throwable
                    if (error.serviceError != null) {
                        if (config.ttsmode == TtsMode.MIX) {
                        } else {
                        }
                    }
                    // Without this segment no file can be written, so the conversion stops here.
                    if (isWrite) {
                        mTtsController?.cancel()
                        convertFailed()
                    } else activity?.runOnUiThread { ToastUtils.show("合成失败") }
                }


            })
        }
        //初始化播放器
        mediaPlayer = mediaPlayer ?: QCloudMediaPlayer(object : QCloudPlayerCallback {
            // These player events keep playStatus in step with the player and redraw the play
            // button, so the next tap on play knows whether to start, pause or resume.
            override fun onTTSPlayWait() {
                playStatus = 0
                changePlayButtonState()
            }

            override fun onTTSPlayResume() {
                playStatus = 1
                changePlayButtonState()
            }

            override fun onTTSPlayPause() {
                playStatus = 2
                changePlayButtonState()
            }

            override fun onTTSPlayStop() {
                playStatus = 0
                changePlayButtonState()
            }

            override fun onTTSPlayStart() {
                playStatus = 1
                changePlayButtonState()
            }

            override fun onTTSPlayError(error: QPlayerError) {
                playStatus = 3
                changePlayButtonState()
            }

            override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
                playStatus = 1
            }

            // When the player moves on and still has audio queued, one more pending segment is
            // submitted with id countNumber and removed from mTexts. Segments left over after the
            // play button's loop therefore keep flowing.
            override fun onTTSPlayNext(text: String, utteranceId: String) {
                if (mediaPlayer!!.audioAvailableQueueSize > 0 && mTexts?.size!! > 0) {
                    val mTtsError = mTtsController?.synthesize(
                        mTexts?.get(0), countNumber.toString()
                    )
                    if (mTtsError == null) {
                        countNumber++
                        mTexts?.removeAt(0)
                    }
                }
            }
        })
        // Focus is requested only after the player exists, because the focus listener stops that
        // player.
        requestAudioFocus()
    }

    ///获取焦点
    private var listener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * Builds a new listener on each call and keeps it in listener, so abandonAudioFocus releases
     * the one from the most recent request. Only a permanent loss (AUDIOFOCUS_LOSS) stops
     * playback; transient losses leave it running.
     */
    private fun requestAudioFocus() {
        listener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> mediaPlayer!!.StopPlay()
            }
        }
        //获得焦点
        val audioManager = (requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        audioManager.requestAudioFocus(
            listener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    /**
     * Gives up the focus held through the last listener that requestAudioFocus stored.
     */
    private fun abandonAudioFocus() {
        val audioManager = (ComponentSdkCore.getApplicationContext()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        audioManager.abandonAudioFocus(listener)
    }

    override fun initListener() {
        // The confirm dialog appears only when there is text to clear.
        mBinding.clearText.setOnClickListener {
            if (mBinding.etInput.text.toString().length > 0) {
                clearDialog()
            }
        }
        mBinding.voiceSet.setOnClickListener {
            if (MVVMApplication.instance.userInfo == null) {
                login()
                return@setOnClickListener
            }
            voiceSetDialog()
        }
        mBinding.outType.setOnClickListener {
            if (MVVMApplication.instance.userInfo == null) {
                login()
                return@setOnClickListener
            }
            outTypeDialog()
        }
        // Play doubles as pause and resume: playStatus decides whether a tap starts a new preview,
        // pauses the current one or resumes it.
        mBinding.homePlay.setOnClickListener {
            isWrite = false
            if (MVVMApplication.instance.userInfo == null) {
                login()
                return@setOnClickListener
            }
            if (mBinding.etInput.text.toString().isEmpty()) {
                ToastUtils.show("请输入转换文字")
                return@setOnClickListener
            }
            when (playStatus) {
                // After a player error (3) play starts over, as from idle.
                0, 3 -> {
                    playerStop()
                    val mTxt = mBinding.etInput.text.toString()
                    // Preview reads at most the first 100 characters. For example, 250 typed
                    // characters give a preview of characters 0 to 99 only.
                    val inputTxt = if (mTxt.length > 100) {
                        mTxt.substring(0, 100)
                    } else {
                        mTxt
                    }
                    //判断是否为空
                    if (TextUtils.isEmpty(inputTxt)) {
                        ToastUtils.show("请输入要转换的文字")
                    }
                    if (mTtsController == null) {
                        return@setOnClickListener
                    }
                    // Segments are added after playerStop has cleared the list, so only this text
                    // is queued.
                    if (mTexts != null) {
                        mTexts!!.addAll(split(inputTxt))
                    }
                    // Each round submits the head segment with id countNumber and removes it, so
                    // the loop drains mTexts, and rounds after it is empty do nothing. On the
                    // first error the rest stay in mTexts, where onTTSPlayNext can pick them up.
                    for (i in 0 until 19998) {
                        // 合成开始
                        if (mTexts != null && mTexts!!.isNotEmpty()) {
                            val mTtsError: TtsError? =
                                mTtsController?.synthesize(mTexts!![0], countNumber.toString())
                            if (mTtsError != null) {
                                return@setOnClickListener
                            } else {
                                countNumber++
                                mTexts!!.removeAt(0)
                            }
                        }
                    }
                }

                1 -> {
                    mediaPlayer?.PausePlay()
                }

                2 -> {
                    mediaPlayer?.ResumePlay()
                }

                else -> {

                }
            }
            // Redraws at once; the player callbacks redraw again when the actual state changes.
            changePlayButtonState()
        }
        mBinding.homeConvert.setOnClickListener {
            // File mode is set before the permission and account checks run.
            isWrite = true
            permissionCheck()
        }
        // Stops any preview, then stores the first 15 characters as sample text for the voice list
        // and opens that list from a GlobalScope coroutine through openSelectVoicesAfterDelay. For
        // example, a 40-character input stores characters 0 to 14.
        mBinding.voiceMore.setOnClickListener {
            playerStop()
            playStatus = 0
            if (MVVMApplication.instance.userInfo == null) {
                login()
                return@setOnClickListener
            }
            val mTxt: String = mBinding.etInput.text.toString()
            val inputTxt = if (mTxt.length > 15) {
                mTxt.substring(0, 15)
            } else {
                mTxt
            }
            MVVMApplication.instance.tryString = inputTxt
            GlobalScope.launch { openSelectVoicesAfterDelay(this@HomeFragment) }
        }
        // Opens the chooser of input sources: a local file, another app, or a web address.
        mBinding.btnInput.setOnClickListener {
            if (MVVMApplication.instance.userInfo == null) {
                login()
                return@setOnClickListener
            }
            inputDialog()
        }
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Keeps the counter in the form "length/3000", for example 120/3000 after 120
            // characters.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.countText.text = "${mBinding.etInput.text?.length}/3000"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Only status 1 shows the pause icon and label. Idle, paused and error all show the play icon,
     * so after an error the user can start again.
     */
    private fun changePlayButtonState() {
        when (playStatus) {
            0 -> {
                mBinding.playImage.setImageResource(R.mipmap.home_play)
                mBinding.playText.text = "试听"
            }

            1 -> {
                mBinding.playImage.setImageResource(R.mipmap.home_stop)
                mBinding.playText.text = "暂停"
            }

            2 -> {
                mBinding.playImage.setImageResource(R.mipmap.home_play)
                mBinding.playText.text = "试听"
            }

            3 -> {
                mBinding.playImage.setImageResource(R.mipmap.home_play)
                mBinding.playText.text = "试听"
            }
        }
    }

    /**
     * Each request's state is observed with success, failure and completion handlers. Failures of
     * the user-info request go to IgnoreError, the others to ToastErrorMessage.
     */
    override fun initObserver() {
        mViewModel.oneLoginLiveData.observeState(this) {
            onSuccess(HomeOneTapLoginSuccess(this@HomeFragment))
            onFailed(ToastErrorMessage)
            onComplete(DismissProgress(this@HomeFragment))
        }
        mViewModel.loginLiveData.observeState(this) {
            onSuccess(HomeLoginSuccess(this@HomeFragment))
            onFailed(ToastErrorMessage)
            onComplete(DismissProgress(this@HomeFragment))
        }
        mViewModel.userLiveData.observeState(this) {
            onSuccess(SaveUserInfo)
            onFailed(IgnoreError)
            onComplete(DismissProgress(this@HomeFragment))
        }
        mViewModel.ossUploadLiveData.observeState(this) {
            onSuccess(OssClientSetup { requireContext() })
            onFailed(ToastErrorMessage)
            onComplete(DismissProgress(this@HomeFragment))
        }
    }

    override fun loadData() {
        activity?.let {
            BaseHandler(it).postDelayed({
                if (MVVMApplication.instance.token == "") {
                }
            }, 500)
        }
    }


    /**
     * While the SDK is usable, tries the one-tap page with a timeout of 2000. Otherwise it
     * detaches the auth listener and opens LoginActivity with request code 1002.
     */
    private fun login() {
        if (sdkAvailable) {
            showProgress()
            getLoginToken(2000)
        } else {
            mPhoneNumberAuthHelper?.setAuthListener(null)
            startActivityForResult(
                Intent(activity, LoginActivity::class.java),
                1002
            )
        }
    }

    /**
     * Stores the token both in the application object and in SPUtils under "token", then asks the
     * view model for the user details.
     */
    fun userInfo(it: TokenBean) {
        MVVMApplication.instance.token = it.token
        context?.let { ctx -> SPUtils(ctx).set("token", it.token) }
        mViewModel.user()
    }

    /**
     * Creates the auth helper with a check listener and starts the environment check for login. A
     * failed check sets sdkAvailable to false, and nothing in this class sets it back. A success
     * with code "600024" triggers accelerateLoginPage.
     */
    fun sdkInit(secretInfo: String?) {
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    Log.i("OneLogin", s)
                    if ("600024" == TokenRet.fromJson(s).getCode()) {
                        accelerateLoginPage(2000)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                sdkAvailable = false
                Log.e("OneLogin", s)
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, mCheckListener)

        mPhoneNumberAuthHelper?.reporter!!.setLoggerEnable(true)
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }


    /**
     * Asks the helper to prepare the login page within timeOut; the result goes to
     * AccelerateLoginPageListener.
     */
    fun accelerateLoginPage(timeOut: Int) {
        mPhoneNumberAuthHelper?.accelerateLoginPage(
            timeOut,
            AccelerateLoginPageListener()
        )
    }

    /**
     * Configures the auth page, installs a fresh token listener and requests the token. A success
     * with code "600000" sends the token to oneLogin and then detaches the listener. Any failure
     * except code "700000" falls back to LoginActivity, and every failure closes the page and
     * detaches the listener.
     */
    fun getLoginToken(timeout: Int) {
        mUIConfig?.configAuthPage()
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                dismissProgress()
                try {
                    val tokenRet: TokenRet = TokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                        Log.i("OneLogin", s)
                    }
                    if ("600000" == tokenRet.code) {
                        Log.i("OneLogin", tokenRet.code)
                        token = tokenRet.token
                        mViewModel.oneLogin(token!!)
                        mPhoneNumberAuthHelper?.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                dismissProgress()
                Log.e("", "获取token失败：$s")
                dismissProgress()
                mPhoneNumberAuthHelper?.hideLoginLoading()
                try {
                    val tokenRet: TokenRet? = TokenRet.fromJson(s)
                    if ("700000" != tokenRet?.code) {
                        val intent = Intent(
                            activity,
                            LoginActivity::class.java
                        )
                        startActivityForResult(
                            intent,
                            1002
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper?.quitLoginPage()
                mPhoneNumberAuthHelper?.setAuthListener(null)
            }
        }
        mPhoneNumberAuthHelper?.setAuthListener(mTokenResultListener)
        mPhoneNumberAuthHelper?.getLoginToken(activity, timeout)
    }

    /**
     * Closes the login page on the UI thread, from a block run through ExecutorManager.run.
     */
    fun getResultWithToken(token: String?) {
        ExecutorManager.run {
            activity?.runOnUiThread(Runnable {
                mPhoneNumberAuthHelper!!.quitLoginPage()
            })
        }
    }

    /**
     * Undoes initView and initTTSTool: unregisters from EventBus, stops and drops the player,
     * releases the shared engine, gives back audio focus and stops the keyboard listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (mediaPlayer != null) {
            mediaPlayer!!.StopPlay()
            mediaPlayer = null
        }
        if (mTtsController != null) {
            TtsController.release()
            mTtsController = null
        }
        abandonAudioFocus()
        keyboardVisibilityDetector.stopListening()
    }

    /**
     * Handles app-wide messages on the main thread: "use" reloads the voice slots, "reEdit"
     * restores a saved conversion, and "otherInput" loads a file shared from another app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.message == "refresh") {

        } else if (messageEvent.message == "use") {
            homeSetVoice()
        } else if (messageEvent.message == "reEdit") {
            // A re-edit restores text, speed and volume from fileInfo, falling back to "1" and
            // "5", and applies the converted speed and volume to the engine at once.
            mBinding.etInput.setText(MVVMApplication.instance.fileInfo?.text)
            speed = MVVMApplication.instance.fileInfo?.speed ?: "1"
            volume = MVVMApplication.instance.fileInfo?.volume ?: "5"
            mTtsController?.setOnlineVoiceSpeed(realToArg(speed.toFloat()))
            mTtsController?.setOnlineVoiceVolume(changVolume(volume))
            // The saved voice is looked up among all voices. If it is found, any copy already in
            // homeVoices is removed and the voice is put at index 0, so it becomes current without
            // appearing twice. For example, [A, B, C] with saved B becomes [B, A, C], and with
            // saved D it becomes [D, A, B, C].
            val voiceList: ArrayList<VoiceBean> = VoiceBean().getAllVoices()
            val voiceBean = voiceList.filter {
                it.voiceType == MVVMApplication.instance.fileInfo?.voiceType
            }
            if (voiceBean.isNotEmpty()) {
                val homeVoiceBean =
                    MVVMApplication.instance.homeVoices.filter {
                        it.voiceType == MVVMApplication.instance.fileInfo?.voiceType
                    }
                if (homeVoiceBean.isNotEmpty()) {
                    MVVMApplication.instance.homeVoices.remove(homeVoiceBean[0])
                }
                MVVMApplication.instance.homeVoices.add(0, voiceBean[0])
                homeSetVoice()
            }


        } else if (messageEvent.message == "otherInput") {

            // The shared file is read the same way as a file picked in onActivityResult. The
            // extension, taken from the MIME type, chooses the reader.
            val byteArray: ByteArray? =
                if (context != null && MVVMApplication.instance.uri != null) context?.let {
                    readFileFromUri(
                        it, MVVMApplication.instance.uri!!
                    )
                } else null
            val extension: String? = context?.let {
                getFileExtensionFromUri(
                    it, MVVMApplication.instance.uri!!
                )
            }
            when (extension) {
                "txt" -> {
                    if (byteArray != null && byteArray.isNotEmpty()) {
                        val text = String(byteArray, Charsets.UTF_8)
                        mBinding.etInput.setText(text)
                    }
                }

                "docx" -> {
                    val content =
                        context?.let { readDocxText(it, MVVMApplication.instance.uri!!) }
                    if (content != null) mBinding.etInput.setText(content)
                }

                "doc" -> {
                    val documentContent =
                        context?.let {
                            readWordDocumentFromUri(
                                it, MVVMApplication.instance.uri!!
                            )
                        }
                    val text = parseDocDocumentContent(documentContent!!)
                    if (text != null) mBinding.etInput.setText(text)
                }

                else -> {
                    ToastUtils.show("不支持的文件格式")
                }
            }
        }
    }


    /**
     * The view with id tv_cancel is labelled "确定" and clears the input, while tv_sure is labelled
     * "取消" and only closes the dialog.
     */
    private fun clearDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val viewContent: View = View.inflate(context, R.layout.dialog_common, null)
        val tv_title = viewContent.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = viewContent.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = viewContent.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel: TextView = viewContent.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            mBinding.etInput.setText(null)
            dialog.dismiss()
        }
        tv_sure.setOnClickListener {
            dialog.dismiss()
        }
        tv_title.text = "提示"
        tv_content.text = "确定要清除文本吗？"
        tv_content.textAlignment = View.TEXT_ALIGNMENT_CENTER
        dialog.setContentView(viewContent)
        tv_cancel.text = "确定"
        tv_sure.text = "取消"
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setWindowAnimations(R.style.main_menu_animStyle)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    private fun outTypeDialog() {
        // OutTypeCallback handles the chosen type; writerOutVoiceFile takes the file extension
        // from MVVMApplication.instance.outType.
        val typeDialog = OutTypeDialog(OutTypeCallback())
        typeDialog.show(childFragmentManager, "")
    }

    private var speed = "1"
    private var volume = "5"
    /**
     * The chosen speed and volume are kept as strings, which initTTSTool reuses and addLocalDB
     * saves with each file. Their converted values go to the engine at once.
     */
    private fun voiceSetDialog() {
        val voiceSetDialog = VoiceSetDialog(callBack = object : VoiceSetDialog.CallBack {
            override fun callSure(speed: String, volume: String) {
                this@HomeFragment.speed = speed
                this@HomeFragment.volume = volume
                val realToArg = realToArg(speed.toFloat())
                mTtsController?.setOnlineVoiceSpeed(realToArg)
                val changVolume = changVolume(volume)
                mTtsController?.setOnlineVoiceVolume(changVolume)
            }

        })
        voiceSetDialog.show(childFragmentManager, "")
    }

    /**
     * Shown by checkCondition when the user has no VIP expiry date; its button leads to
     * MemberActivity.
     */
    private fun vipDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val viewContent: View = View.inflate(context, R.layout.dialog_vip, null)
        val tv_sure = viewContent.findViewById<ShapeButton>(R.id.btn_vip_sure)!!
        val tv_close: ImageButton = viewContent.findViewById<ImageButton>(R.id.tv_close)!!
        tv_close.setOnClickListener {
            dialog.dismiss()
        }
        tv_sure.setOnClickListener {
            dialog.dismiss()
            IntentUtils.startActivity(context, MemberActivity::class.java)
        }
        dialog.setContentView(viewContent)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setWindowAnimations(R.style.main_menu_animStyle)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * Offers three sources for input text: a local document picker, another app through
     * OtherAppInputActivity, and a web address.
     */
    private fun inputDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val viewContent: View = View.inflate(context, R.layout.dialog_input, null)
        val input_local: RelativeLayout = viewContent.findViewById<RelativeLayout>(R.id.input_local)!!
        val input_other: RelativeLayout = viewContent.findViewById<RelativeLayout>(R.id.input_other)!!
        val input_web: RelativeLayout = viewContent.findViewById<RelativeLayout>(R.id.input_web)!!
        val tv_close: ImageButton = viewContent.findViewById<ImageButton>(R.id.tv_close)!!
        tv_close.setOnClickListener {
            dialog.dismiss()
        }
        input_local.setOnClickListener {
            dialog.dismiss()
            performFileSearchForDocuments()
        }
        input_other.setOnClickListener {
            dialog.dismiss()
            IntentUtils.startActivity(context, OtherAppInputActivity::class.java)
        }
        input_web.setOnClickListener {
            dialog.dismiss()
            webInputDialog()
        }
        dialog.setContentView(viewContent)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setWindowAnimations(R.style.main_menu_animStyle)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    //split 长文本处理方法
    private fun split(content: String): List<String> {
        // Replaces emoji, then cuts the text after sentence marks. Any sentence over 150 UTF-8
        // bytes is cut again after commas and semicolons and then into pieces of 80 characters.
        // Pieces that are blank or only ASCII punctuation are dropped. For example, a
        // 170-character clause gives ceil(170/80) = 3 pieces: 0–79, 80–159 and 160–169.
        val list: MutableList<String> = ArrayList()
        val text = filterEmoji(content, " ")
        // separatedText treats this string as a plain set of characters, not a regex, so each
        // listed mark ends a sentence, and so do the brackets themselves.
        val texts = separatedText(text, "[:：。！？!?]")
        for (str in texts) {
            if (str.toByteArray(Charsets.UTF_8).size > 150) {
                var parts = separatedText(str, "[，；,;]")
                for (part in parts) {
                    //因为一个汉字三个字节，三个汉字到达字节上线，若句子中均为汉字，则按80字切割
                    val x = ceil(part.length / 80.0f).toInt()
                    for (i in 0 until x) {
                        val endIndex = (i + 1) * 80
                        val endIndex2 = if (endIndex < part.length) endIndex else part.length
                        val s = part.substring(i * 80, endIndex2)
                        if (!isEmpty(s) && !isPunct(s)) list.add(s)
                    }

                }
            } else {
                if (!isEmpty(str) && !isPunct(str)) list.add(str)
            }
        }
        return list
    }


    // 判断字符串是否为标点符号
    private fun isPunct(str: String?): Boolean {
        // In Java, \p{Punct} covers only ASCII punctuation, so "!?" counts while "。" does not.
        val pattern: Pattern = Pattern.compile("\\p{Punct}+")
        val matcher: Matcher = pattern.matcher(str)
        return matcher.matches()
    }

    // 判断字符串是否为空
    private fun isEmpty(vararg args: String?): Boolean {
        // Trims characters up to and including the space character from both ends by hand. Returns
        // true if any argument is null or blank after trimming. For example, " \t" is empty and "
        // a " is not.
        var arg: String?
        for (j in args.indices) {
            arg = args[j]
            if (arg == null) {
                return true
            }
            var st = 0
            var end = arg.length - 1
            var isST = false
            // st moves right past leading blanks. Once a non-blank is found, end moves left past
            // trailing blanks, leaving st..end as the trimmed range.
            while (st <= end) {
                val index = if (isST) end else st
                val isBlank = arg[index] <= ' '
                if (isST) {
                    if (!isBlank) break
                    end--
                } else {
                    if (!isBlank) isST = true else st++
                }
            }
            if (arg.subSequence(st, end + 1).toString().isEmpty()) {
                return true
            }
        }
        return false
    }

    //按照标点符号自动分段
    private fun separatedText(text: String, split: String): List<String> {
        val stringList = mutableListOf<String>()
        var startIndex = 0
        val length = text.length
        for (i in 0 until length) {
            val str = text.substring(i, i + 1)
            if (split.contains(str)) {
                val piece = text.substring(startIndex, i + 1)
                val pattern = Pattern.compile("[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]")
                val matcher = pattern.matcher(piece)
                if (matcher.find()) {
                    stringList.add(piece)
                    startIndex = i + 1
                }
            }
            if (i + 1 == text.length) {
                if (!split.contains(str)) {
                    val piece = text.substring(startIndex, i + 1)
                    val pattern = Pattern.compile("[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]")
                    val matcher = pattern.matcher(piece)
                    if (matcher.find()) stringList.add(piece)
                    else if (stringList.size != 0) {
                        val lastStr = stringList[stringList.size - 1]
                        stringList[stringList.size - 1] = "$lastStr$piece"
                    }
                }
            }
        }
        return stringList
    }

    // 过滤表情
    private fun filterEmoji(source: String, slipStr: String): String {
        // The class covers code points from the first surrogate pair up to the last, plus lone
        // surrogate halves, so characters outside the Basic Multilingual Plane, where most emoji
        // lie, are replaced with slipStr.
        return if (!TextUtils.isEmpty(source)) {
            source.replace(
                Regex(
                    "[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]"
                ), slipStr
            )
        } else {
            source
        }
    }

    /**
     * Conversion needs MANAGE_EXTERNAL_STORAGE. Without it, an explanation dialog is shown first
     * and the request is made from there.
     */
    private fun permissionCheck() {
        if (XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (checkCondition()) toConvertToFile()
        } else {
            permissionWarmDialog()
        }
    }

    /**
     * Runs the gates for a conversion in order: output folder, login, VIP expiry date, non-empty
     * input. The first gate that fails shows its own prompt and returns false.
     */
    fun checkCondition(): Boolean {
        // This is the folder that writerOutVoiceFile writes into.
        DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
        if (MVVMApplication.instance.userInfo == null) {
            login()
            return false
        }
        if (MVVMApplication.instance.userInfo?.vip_expiry_date.isNullOrEmpty()) {
            vipDialog()
            return false
        }
        if (mBinding.etInput.text.toString().isEmpty()) {
            ToastUtils.show("请输入转换文字")
            return false
        }
        return true
    }

    /**
     * Requests the same storage permission directly; the result goes to FilePermissionCallback.
     */
    private fun getFilePermission() {
        XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(FilePermissionCallback())

    }

    private fun permissionWarmDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val viewContent: View = View.inflate(context, R.layout.dialog_common, null)
        val tv_title = viewContent.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = viewContent.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = viewContent.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = viewContent.findViewById<TextView>(R.id.tv_cancel)!!
        // As in clearDialog, tv_cancel acts as the confirm button. It is labelled "去开启" and starts
        // the permission request, whose result goes to PermissionWarmCallback.
        tv_cancel.setOnClickListener {
            dialog.dismiss()
            XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(PermissionWarmCallback(this@HomeFragment))
        }
        tv_sure.setOnClickListener {
            dialog.dismiss()
        }
        tv_title.text = "权限申请提示"
        tv_content.text = "APP需要获取手机存储权限，用来存储合成后的音频文件。拒绝则无法正常使用此功能！"
        tv_cancel.text = "去开启"
        tv_sure.text = "取消"
        dialog.setContentView(viewContent)
        // Unlike the other dialogs, this one does not close on a tap outside.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setWindowAnimations(R.style.main_menu_animStyle)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * Converts the whole input, not only the first 100 characters as preview does.
     */
    fun toConvertToFile() {
        if (MVVMApplication.instance.userInfo == null) {
            login()
            return
        }
        // Counters and buffer restart from zero, and pending preview text, engine work and
        // playback are stopped before new segments are sent. Chunk counting therefore covers only
        // this conversion.
        allBytesNum = 0
        allByteArray = ByteArray(0)
        showProgress()
        mTexts?.clear()
        mTtsController?.cancel()
        mediaPlayer?.StopPlay()
        val mTxt = mBinding.etInput.text.toString()

        if (TextUtils.isEmpty(mTxt)) {
            ToastUtils.show("请输入要转换的文字")
        }
        if (mTtsController == null) {
            return
        }
        mTexts!!.addAll(split(mTxt))
        // Text with nothing to speak (only marks or emoji) gives no segment, so no file either.
        if (mTexts!!.isEmpty()) convertFailed()
        // Unlike preview, segments are not removed here, because onSynthesizeData compares its
        // count against mTexts.size. The utterance ids are plain indices, 0 to n-1, and are
        // separate from countNumber.
        for (i in mTexts!!.indices) {
            // 合成开始
            val mTtsError: TtsError? = mTtsController?.synthesize(mTexts!![i], i.toString())
            if (mTtsError != null) {
                convertFailed()
                return
            }
        }
    }

    /**
     * Clears the pending segments so that onTTSPlayNext finds nothing more to submit, then cancels
     * the engine and stops the player.
     */
    private fun playerStop() {
        mTexts?.clear()
        mTtsController?.cancel()
        if (mediaPlayer != null) {
            mediaPlayer!!.StopPlay()
        }
    }

    /**
     * 输出音频文件
     */

    private fun writerOutVoiceFile(text: String, allByteArray: ByteArray) {
        // Called from onSynthesizeData once every segment has answered. The file name is built
        // from the edit box, not from the text argument.
        try {
            // The file name is the first five characters of the input plus the chosen output
            // extension. For example, "今天天气很好" with "mp3" gives "今天天气很.mp3". Characters
            // that a file name can't hold become "_".
            targetPath = "/storage/emulated/0/ttsToolFile/${
                (if (mBinding.etInput.text.toString().length > 5) {
                    mBinding.etInput.text.toString().substring(0, 5)
                } else mBinding.etInput.text.toString()).replace(Regex("[\\\\/:*?\"<>|\r\n]"), "_")
            }.${MVVMApplication.instance.outType}"

            // 获取一个不存在的文件路径
            targetPath = FileNameUtil.getUniqueFilePath(targetPath)
            // createNewFile makes an empty file at the path. The stream then writes all the
            // collected audio, and use closes the stream even when a write throws.
            val targetFile = File(targetPath)
            targetFile.createNewFile()
            FileOutputStream(targetFile).use { targetStream ->
                targetStream.write(allByteArray)
                targetStream.flush()
            }
        } catch (e: IOException) {
            // On an IOException no record is saved, the progress dialog is closed and the
            // failure shown.
            convertFailed()
            return
        }
        // The record is saved only after the bytes have been written. The success toast and
        // ShowWorkEvent are posted from the UI thread.
        addLocalDB()
        activity?.runOnUiThread {
            dismissProgress()
            ToastUtils.show("转换成功")
            EventBus.getDefault().post(ShowWorkEvent())
        }
    }

    /** Closes the conversion's progress dialog and says it failed; any thread may call it. */
    private fun convertFailed() {
        activity?.runOnUiThread {
            dismissProgress()
            ToastUtils.show("转换失败")
        }
    }

    /**
     * Saves a FileBean from a GlobalScope coroutine with the written path, the full input text,
     * the current voice at homeVoices[0] and the speed and volume strings, which a later reEdit
     * reads back.
     */
    fun addLocalDB() {
        GlobalScope.launch {
            val fileBean = FileBean()
            fileBean.path = targetPath
            fileBean.text = mBinding.etInput.text.toString()
            val voiceBean = MVVMApplication.instance.homeVoices[0]
            fileBean.voiceType = voiceBean.voiceType
            fileBean.voiceName = voiceBean.voiceName
            fileBean.speed = speed
            fileBean.volume = volume
            fileBean.save()
        }
    }
    //------------------------读取doc文档
    private val READ_REQUEST_CODE: Int = 42


    /**
     * The picked file comes back in onActivityResult under READ_REQUEST_CODE.
     */
    private fun performFileSearchForDocuments() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Documents and plain text files (.txt) can be chosen.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/*", "text/plain"))
        startActivityForResult(intent, READ_REQUEST_CODE)
    }

    /**
     * For a picked document, the extension derived from its MIME type selects the reader: txt is
     * decoded as UTF-8, docx goes through XWPFDocument and doc through HWPFDocument. Anything
     * else, including an unknown type, shows the unsupported-format toast. The text read replaces
     * the contents of the edit box.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultData.also { data ->
                val uri = data?.data
                uri?.let { fileUri ->

                    val byteArray: ByteArray? = context?.let {
                        readFileFromUri(
                            it, fileUri
                        )
                    }

                    val extension: String? = context?.let { getFileExtensionFromUri(it, fileUri) }
                    when (extension) {
                        "txt" -> {
                            if (byteArray != null && byteArray.isNotEmpty()) {
                                val text = String(byteArray, Charsets.UTF_8)
                                mBinding.etInput.setText(text)
                            }
                        }

                        "docx" -> {
                            val content = context?.let {
                                readDocxText(
                                    it, fileUri
                                )
                            }
                            if (content != null) mBinding.etInput.setText(content)
                        }

                        "doc" -> {
                            val documentContent =
                                context?.let {
                                    readWordDocumentFromUri(
                                        it, fileUri
                                    )
                                }
                            val text = parseDocDocumentContent(documentContent!!)
                            if (text != null) mBinding.etInput.setText(text)
                        }

                        else -> {
                            ToastUtils.show("不支持的文件格式")
                        }
                    }

                    val cursor: Cursor? = context?.contentResolver?.query(
                        fileUri, null, null, null, null
                    )
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val displayName: Int =
                                it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            val fileSize: Int = it.getColumnIndex(OpenableColumns.SIZE)
                            val fileNameStr: String = it.getString(displayName)
                            val fileSizeStr: Long = it.getLong(fileSize)
                        }
                    }
                }
            }
        }
    }

    //读取doc
    private fun readWordDocumentFromUri(context: Context, uri: Uri): ByteArray? {
        // Copies the whole stream into memory with 1024-byte reads; returns null when the resolver
        // gives no stream.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            return outputStream.toByteArray()
        }
        return null
    }

    // doc文档
    private fun parseDocDocumentContent(data: ByteArray?): String? {
        // A damaged file gives null, and the caller keeps the text as it was.
        val doc = try {
            // HWPFDocument reads the older binary Word format, and its documentText is the whole
            // body as one string.
            HWPFDocument(ByteArrayInputStream(data))
        } catch (e: Exception) {
            ToastUtils.show("不支持的文件格式")
            return null
        }
        val result = StringBuilder()
        result.append(doc.documentText)
        return result.toString()
    }

    // docx
    private fun parseDocXDocumentContent(data: ByteArray): String {
        val xwpf = XWPFDocument(ByteArrayInputStream(data))
        val extractor = XWPFWordExtractor(xwpf)
        return extractor.text
    }

    /**
     * Builds the text from the document's paragraphs and ends each one with a newline, so
     * paragraphs "A" and "B" give "A\nB\n". The stream is closed on both the failure path and the
     * success path.
     */
    fun readDocxText(context: Context, uri: Uri): String? {
        val inputStream = context.contentResolver.openInputStream(uri)
        // A damaged file is closed and gives null, and the caller keeps the text as it was.
        val document = try {
            XWPFDocument(inputStream)
        } catch (e: Exception) {
            inputStream?.close()
            ToastUtils.show("不支持的文件格式")
            return null
        }
        val text = StringBuilder()
        for (paragraph in document.paragraphs) {
            text.append(paragraph.text).append('\n')
        }
        inputStream?.close()
        return text.toString()
    }

    //读取txt
    private fun readFileFromUri(context: Context, uri: Uri): ByteArray? {
        // Reads the whole file into memory; returns null when no stream can be opened.
        return context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    }

    //读取txt
    @Throws(IOException::class)
    private fun InputStream.readBytes(): ByteArray {
        // Copies in 16 KB reads until read returns -1.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16 * 1024)
        var bytesRead: Int
        while (this.read(buffer).also { bytesRead = it } != -1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead)
        }
        return byteArrayOutputStream.toByteArray()
    }

    // 根据URI获取文件的MIME类型或扩展名
    private fun getFileExtensionFromUri(context: Context, uri: Uri): String? {
        // Maps the MIME type reported by the content resolver to an extension, for example
        // text/plain to txt. A null or unknown type gives null.
        return MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri))

    }

    //web内容

    fun isHttpUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    fun ensureValidUrl(url: String): String {
        return if (isHttpUrl(url)) {
            url
        } else {
            "http://$url"  // 默认添加 http://
        }
    }

    /**
     * The normalized address goes to webContentFetch on a GlobalScope coroutine.
     */
    fun getWebContent(web: String) {
        val web = ensureValidUrl(web)
        GlobalScope.launch {
            webContentFetch(web, this@HomeFragment)
        }
    }

    /**
     * Asks for a web address. An empty entry keeps the dialog open and shows a hint toast;
     * otherwise the address is fetched and the dialog closes.
     */
    fun webInputDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val viewContent: View = View.inflate(context, R.layout.dialog_new_dir, null)
        val tv_title = viewContent.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = viewContent.findViewById<ShapeEditText>(R.id.tv_content)!!
        val tv_sure = viewContent.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = viewContent.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_sure.setOnClickListener {
            if (tv_content.text.toString().isEmpty()) {
                ToastUtils.show("请输入网址")
                return@setOnClickListener
            }

            getWebContent(tv_content.text.toString())
            dialog.dismiss()
        }
        tv_title.text = "网址导入"
        tv_content.setHint("请输入网址")
        dialog.setContentView(viewContent)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setWindowAnimations(R.style.main_menu_animStyle)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * Maps a speed factor to the engine's speed argument piecewise linearly: 0.6–0.8 to -2…-1,
     * 0.8–1.0 to -1…0, 1.0–1.2 to 0…1, 1.2–1.5 to 1…2 and 1.5–2.5 to 2…6, rounded to two decimals.
     * Values below 0.6 count as 0.6, and values above 2.5 give -1. For example, 1.1 gives 0 +
     * 0.1/0.2 = 0.5, and 2.0 gives 2 + 0.5/1.0 × 4 = 4.0.
     */
    fun realToArg(real0: Float): Float {
        var real = real0
        var arg = 0f
        if (real > 2.5f) {
            return -1.0f
        }
        if (real < 0.6f) {
            real = 0.6f
        }
        if (real >= 0.6f && real < 0.8f) {
            arg = -2.0f + (real - 0.6f) / (0.8f - 0.6f) * 1.0f
        } else if (real >= 0.8f && real < 1.0f) {
            arg = -1.0f + (real - 0.8f) / (1.0f - 0.8f) * 1.0f
        } else if (real >= 1.0f && real < 1.2f) {
            arg = 0.0f + (real - 1.0f) / (1.2f - 1.0f) * 1.0f
        } else if (real >= 1.2f && real < 1.5f) {
            arg = 1.0f + (real - 1.2f) / (1.5f - 1.2f) * 1.0f
        } else if (real >= 1.5f && real <= 2.5f) {
            arg = 2.0f + (real - 1.5f) / (2.5f - 1.5f) * 4.0f
        }
        // 保留两位小数
        return Math.rint((arg * 100f).toDouble()).toFloat() / 100f
    }

    /**
     * Centres the volume string on 5 and doubles the difference: "5" gives 0, "10" gives 10 and
     * "0" gives -10. A string that is not a number throws NumberFormatException.
     */
    fun changVolume(volume: String): Float {
        return (volume.toFloat() - 5) * 2
    }
}
