/*
 * Shows one saved audio file's name, duration, voice name and text, and plays it with a
 * MediaPlayer. The file comes from MVVMApplication.instance.fileInfo whenever mFile is still null.
 * initView fills the labels and registers for EventBus, and initListener prepares the player and
 * wires the controls: play and pause, 15-second skips, seek bar, speed, share and rename. While
 * playing, a Runnable reposts itself every second through handler to move the seek bar, and
 * hadDestroy gates that loop. Renaming goes through recordName, whose text watcher renames the
 * file on disk and in DataUtils. upload sends the file to an OSS bucket and opens ToActivity when
 * the upload succeeds.
 */
package com.veldevel.texttovoice.module.File.activity

import android.app.Dialog
import android.media.MediaPlayer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.BaseHandler
import com.selvenor.baselibrary.utils.DateUtil
import com.selvenor.baselibrary.utils.DeviceUtils
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.selvenor.baselibrary.widget.shapeView.view.ShapeEditText
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityAudioDetailBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils
import com.veldevel.texttovoice.module.File.viewModel.FileViewModel
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.utils.DataUtils
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.view.SpeedDialog

import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * FileViewModel supplies ossUploadLiveData, which initObserver watches, and the binding exposes
 * the views of activity_audio_detail.
 */
class AudioDetailActivity : BaseActivity<FileViewModel, ActivityAudioDetailBinding>() {
    /**
     * Holds the name with its extension; the rename watcher reads only its extension and replaces
     * it after a successful rename.
     */
    private var fileName: String? = null

    //用于循环刷新播放进度的handler
    private var handler: BaseHandler? = null
    /**
     * Stays null until initMediaPlayer builds it, which is why onDestroy checks it before removing
     * callbacks.
     */
    private var runnable: Runnable? = null
    /**
     * Created with the activity and reused for its whole life; onDestroy stops and releases it.
     */
    private var mPlayer: MediaPlayer = MediaPlayer()

    //是否已经销毁了，避免出现一些问题
    private var hadDestroy: Boolean = false

    /**
     * Later code dereferences this with !!, so a null fileInfo makes those calls throw.
     */
    private var mFile: FileBean? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_audio_detail
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        handler = BaseHandler(this)
        // initView and initListener both fall back to the shared fileInfo, so either one can run
        // first.
        if (mFile == null){
            mFile = MVVMApplication.instance.fileInfo
        }
        fileName = mFile?.name
        mBinding.recordName.text = FileUtils.getFileNameNoExtension(mFile?.path)
        // The stored duration is in milliseconds and is cut to whole seconds before formatting, so
        // 65400 becomes 65.
        mBinding.timeViewText.text = DateUtil.getDuration(mFile!!.duration.toInt()/1000)
        mBinding.voiceName.text = "配音师："+mFile?.voiceName
        mBinding.voiceText.text = mFile?.text
        OSSUtils.oss
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer.stop()
        // Set before release so that a tick already queued sees true and neither reposts nor reads
        // the released player.
        hadDestroy = true
        mPlayer.release()
        if (runnable != null && handler != null) {
            handler!!.removeCallbacks(runnable!!)
        }
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Only "finish" closes the screen; any other message is ignored here.
        when (messageEvent.message) {
            "finish" -> {
                finish()
            }
        }
    }

    private fun initMediaPlayer() {//初始化播放
        if (mPlayer == null) {
            mPlayer = MediaPlayer()
        }
        //文件播放
        // A file that can't be played is reported and leaves the player unprepared.
        LogUtils.e("播放文件文件"+mFile)
        mPlayer.prepareOrReport(mFile!!.path)

        // 播放器监听器
        mPlayer.setOnSeekCompleteListener { }
        //播放完成监听
        mPlayer.setOnCompletionListener {
            // Clearing the selection means the next tap on btnAudio starts playback again, from
            // the rewound start.
            mBinding.btnAudio.isSelected = false
            mPlayer.seekTo(0)
        }

        // The range is in milliseconds, so a 65400 ms file gives 0..65400; a duration of 1 or less
        // (-1 when unknown) falls back to 0..1 so the range is never empty.
        if (mPlayer.duration > 1) {
            mBinding.mSeekBar.setRange(0f, mPlayer.duration.toFloat())
        } else {
            mBinding.mSeekBar.setRange(0f, 1f)
        }
        // The tick queues its next run before updating, so the loop runs while hadDestroy is false
        // and stops on the first tick after a pause sets it true.
        runnable = Runnable {
            if (!hadDestroy) {
                if (handler != null)
                    handler?.postDelayed(runnable!!, 1000)
                val currentPosition = Math.round((mPlayer.currentPosition / 1000).toDouble())
                val m = String.format("%s%02d:%02d", "当前时间 ", currentPosition / 60, currentPosition % 60)
                // Progress is in milliseconds, matching the range set above.
                mBinding.mSeekBar.setProgress(mPlayer.currentPosition.toFloat())

            }
        }

    }


    override fun initListener() {
        if (mFile == null){
            mFile = MVVMApplication.instance.fileInfo
        }
        // initMediaPlayer dereferences mFile, so it must run after the fallback above.
        initMediaPlayer()
        mBinding.btnAudio.setOnClickListener {
            // The selection is flipped first, and the branch then follows the new state: selected
            // means play, unselected means pause.
            mBinding.btnAudio.setSelected(!mBinding.btnAudio.isSelected)
            if (mBinding.btnAudio.isSelected) {
                if (!mPlayer.isPlaying) {
                    mPlayer.start()
                    // Clearing the flag lets the self-reposting tick keep running, and the single
                    // post below starts it.
                    hadDestroy = false
                    if (handler != null)
                        handler?.postDelayed(runnable!!, 1000)
                }

            } else {
                if (mPlayer.isPlaying) {
                    mPlayer.pause()
                    hadDestroy = true
                }

            }
        }
        mBinding.audioBack.setOnClickListener {
            // Steps back 15 s, clamped to the start: 40000 ms goes to 25000 ms, and 10000 ms goes
            // to 0.
            if (mPlayer.currentPosition >= 15000) {
                mPlayer.seekTo(mPlayer.currentPosition - 15000)
            } else {
                mPlayer.seekTo(0)
            }
        }
        mBinding.audioForward.setOnClickListener {
            // Adds 15000 ms with no upper limit applied here, leaving the end position to
            // MediaPlayer.
            mPlayer.seekTo(mPlayer.currentPosition + 15000)
        }
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        // A tap on the text takes this file's text, voice, speed and volume back to Home.
        mBinding.voiceText.setOnClickListener {
            EventBus.getDefault().post(MessageEvent("reEdit"))
            finish()
        }
        mBinding.audioShare.setOnClickListener {
            // Shares through the system chooser with a wildcard MIME type and a content URI that
            // FileUtil builds from the file path.
            val share2: Share2 = Share2.Builder(this)
                .setContentType("*/*")
                .setShareFileUri(
                    FileUtil.getFileUri(
                        this,
                        "*/*",
                        File(mFile!!.path)
                    )
                )
                .setTitle("导出")
                .build()
            share2.shareBySystem()
        }

        mBinding.audioSpeed.setOnClickListener {
            val dialog = SpeedDialog(object : SpeedDialog.CallBackSpeed {
                override fun selectSpeed(selectSpeed: String) {
                    // Kept so the dialog reopens with the current choice selected.
                    speed = selectSpeed
                    mBinding.audioSpeed.text = selectSpeed
                    // Drops the trailing "x" from the label, so "1.5x" becomes 1.5f; a false
                    // result from setPlaySpeed is not acted on.
                    val value = selectSpeed.substring(0, selectSpeed.length - 1)
                    setPlaySpeed(value.toFloat())
                }
            }, speed)
            dialog.show(supportFragmentManager, "")
        }

        mBinding.mSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Reads the left thumb's progress in milliseconds and shows it as seconds, so 5300
                // shows as 5.
                val progress: Int = mBinding.mSeekBar.leftSeekBar.progress.toInt()

                mBinding.timeCurrent.text =
                    DateUtil.getDuration(progress / 1000).toString()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                // The player seeks only when the thumb is released, so dragging updates just the
                // time label.
                mPlayer.seekTo(mBinding.mSeekBar.leftSeekBar.progress.toInt())
            }

        })

        mBinding.recordName.apply {
            setOnClickListener {
                inputDialog()
            }
        }
        mBinding.recordName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every change to recordName, including the setText done by the rename
                // dialog.
                // The file keeps its folder and extension; its row and mFile follow the new name.
                val newName = mBinding.recordName.text.toString() + "." + FileUtils.getFileExtension(fileName)
                // The disk rename comes first, and the record and fields change only if it
                // succeeds. DataUtils gets the old path because mFile.path is updated after it;
                // for example, /d/x.wav with input "y" becomes /d/y.wav.
                if (FileUtils.rename(mFile!!.path, newName)) {
                    DataUtils().rename(mFile!!.path, newName)
                    mFile!!.path = File(mFile!!.path).parent + File.separator + newName
                    mFile!!.name = newName
                    fileName = newName
                }
            }

        })
    }
    /**
     * Label in the form number plus "x", which the speed callback parses back into a float.
     */
    var speed = "1.0x"
    /**
     * Returns false and logs when reading or applying the playback params throws. Otherwise the
     * new speed applies to the current player, which plays only if it was playing.
     */
    private fun setPlaySpeed(value: Float): Boolean {
        return try {
            val playing = mPlayer.isPlaying
            // The player's current params are changed and then set back, so only the speed
            // changes.
            val playbackParams = mPlayer.getPlaybackParams()
            playbackParams.setSpeed(value)
            mPlayer.setPlaybackParams(playbackParams)
            // A nonzero speed starts a paused or prepared player; one that was not playing stays so.
            if (!playing) mPlayer.pause()
            true
        } catch (e: java.lang.Exception) {
            LogUtils.e(e)
            false
        }
    }

    /**
     * Prefills the name without its extension; blank input shows a toast and leaves the dialog
     * open.
     */
    fun inputDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate: View = View.inflate(this, R.layout.dialog_new_dir, null)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)!!
        val tvContent = inflate.findViewById<ShapeEditText>(R.id.tv_content)!!
        val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)!!
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvSure.setOnClickListener {
            if (tvContent.text.toString().isEmpty()) {
                ToastUtils.show("请输入")
                return@setOnClickListener
            }
            // The recordName watcher renames the file, keeping its extension ("a.wav" with input
            // "b" becomes "b.wav").
            mBinding.recordName.setText(tvContent.text)
            dialog.dismiss()
        }
        tvTitle.text = "重命名"
        // A null path throws here through !!.
        tvContent.setText(FileUtils.getFileNameNoExtension(mFile?.path!!))
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(false)
        val window: Window? = dialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.main_menu_animStyle)
        // Centers the dialog at full screen width and content height.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    override fun initData() {
    }

    override fun initObserver() {
        // Stores the STS endpoint, bucket and credentials in OSSUtils and builds the shared client
        // from them. upload() reads the bucket, base URL and client from there.
        mViewModel.ossUploadLiveData.observeState(this) {
            onSuccess(OssUploadSuccessListener { this@AudioDetailActivity })
            // Failures show the message as a toast, and onComplete hides the progress indicator
            // after success or failure.
            onFailed { code: Int?, msg: String? ->
                ToastUtils.show(msg)
            }

            onComplete {
                dismissProgress()
            }
        }

    }


    /**
     * The button with id tv_cancel dismisses and opens MemberActivity, while tv_sure only
     * dismisses; their labels are set to match that.
     */
    fun showMemDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate: View = View.inflate(this, R.layout.dialog_common, null)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)!!
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)!!
        val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)!!
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        tvCancel.setOnClickListener {
            dialog.dismiss()
            IntentUtils.startActivity(this,MemberActivity::class.java)
        }
        tvSure.setOnClickListener {
            dialog.dismiss()
        }
        tvTitle.text = "提示"
        tvContent.text = "您不是VIP会员/时长卡不足，请开通订阅或增加时长卡使用此功能！"
        tvSure.text = "取消"
        tvCancel.text = "去看看"
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(false)
        val window: Window? = dialog!!.window
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.main_menu_animStyle)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Builds the object key "audios/" + device uuid + current millis + ".mp3" (uuid "abc" at 1700
     * gives "audios/abc1700.mp3") and stores it and its full URL in OSSUtils before uploading. It
     * uploads the path in the shared fileInfo, not mFile, and sends nothing when OSSUtils.oss is
     * null.
     */
    private fun upload() {
        showProgress()
        val pathPrefix = "audios/"
        val uniqueName: String = DeviceUtils.uuid + DateUtil.getCurrentMillis().toString()
        val extension = ".mp3"
        // 构造上传请求
        val ossFilePath: String = "$pathPrefix$uniqueName$extension"
        OSSUtils.ossFilePath = ossFilePath
        OSSUtils.ossFileUrl = OSSUtils.baseUrl +ossFilePath
        val put =
            PutObjectRequest(OSSUtils.bucketName, ossFilePath, MVVMApplication.instance.fileInfo!!.path)
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Log.d(
                "PutObject",
                "currentSize: $currentSize totalSize: $totalSize"
            )
            //这里可以处理进度条之类的信息
        }
        if (OSSUtils.oss != null) {
            OSSUtils.oss!!.asyncPutObject(put, object :
                OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
                // Success hides the progress indicator, then moves on to ToActivity.
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    Log.d("PutObject", "UploadSuccess")
                    Log.d("ETag", result.eTag)
                    Log.d("RequestId", result.requestId)
                    dismissProgress()
                    goToActivity()
                }

                // Failure hides the progress indicator and only logs: client errors as a stack
                // trace, and service errors by code, request id, host id and raw message.
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 请求异常。
                    dismissProgress()
                    clientExcepion?.printStackTrace()
                    // 服务异常。
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.errorCode)
                        Log.e("RequestId", serviceException.requestId)
                        Log.e("HostId", serviceException.hostId)
                        Log.e("RawMessage", serviceException.rawMessage)
                    }
                }
            })
        }
    }

    fun goToActivity(){
        IntentUtils.startActivity(this,ToActivity::class.java)
    }
}
