/*
 * Lists the device's audio files so the user can search them, preview one, or import one. initView
 * loads MusicUtils results into both allDataList, the full set that is never filtered, and
 * dataList, the list the adapter shows. Typing in the search box rebuilds dataList from
 * allDataList. Tapping the play icon drives a single MediaPlayer: a different song stops and
 * resets the player, then loads and starts it, while the same song toggles between pause and
 * start. Tapping import copies the file into a fixed folder, stores the song as
 * MVVMApplication.inputSong and closes the screen. onDestroy stops and releases the player and
 * posts a "refresh" MessageEvent.
 */
package com.veldevel.texttovoice.module.File.activity

import android.media.MediaPlayer
import android.text.Editable
import android.text.TextWatcher

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.google.android.material.imageview.ShapeableImageView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityAudioInputBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.File.adapter.AudioInputAdapter
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.utils.MusicUtils
import com.veldevel.texttovoice.utils.Song

import org.greenrobot.eventbus.EventBus

class AudioInputActivity : BaseActivity<EmptyViewModel, ActivityAudioInputBinding>() {
    private var mFile: Song? = null                // 当前播放的文件
    private var mView: ShapeableImageView? = null // 播放按钮 的 ImageView
    private var mPlayer: MediaPlayer = MediaPlayer() // 音频播放器
    private var mAdapter: AudioInputAdapter? = null
    private var dataList: ArrayList<Song> = ArrayList()
    private var allDataList: ArrayList<Song> = ArrayList()
    private var hadDestroy = false
    override fun getLayoutResId(): Int = R.layout.activity_audio_input

    override fun initView() {
        // The adapter keeps this same dataList object, so later changes are made in place and
        // followed by notifyDataSetChanged.
        mAdapter = AudioInputAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.common_empty)
        val musicData = MusicUtils.getMusicData(this)
        dataList.addAll(musicData)
        allDataList.addAll(musicData)
        mAdapter?.notifyDataSetChanged()
    }

    //音频播放初始化
    private fun initMediaPlayer() {
        if (mPlayer == null) mPlayer = MediaPlayer()
        mPlayer.reset() //恢复到空闲状态
        /**
         * 使用 reset 方法之后，必须再次调用这个方法
         */
        // prepare() is synchronous and blocks this thread until the file is ready to play. A file
        // that can't be played is reported, and the next tap on it loads it again.
        LogUtils.e("播放文件文件${mFile.toString()}")
        if (!mPlayer.prepareOrReport(mFile!!.path)) { //准备同步
            mFile = null
            mView?.isSelected = false
            return
        }
        mPlayer.start() //开始播放音频
        mPlayer.setOnSeekCompleteListener {}
        // When playback finishes, only the icon is cleared and mFile stays set, so the next tap on
        // that song takes the start() branch and plays it again.
        mPlayer.setOnCompletionListener { mView?.isSelected = false } //播放结束监听
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val mutableList = mutableListOf<Song>()
                allDataList.forEach {
                    // The match is a case-sensitive substring test, and an empty query matches
                    // every song. For example, "ab" matches "cabin" but not "Abc".
                    if (it.name.contains(mBinding.searchView.text.toString()))
                        mutableList.add(it)
                }
                // dataList is cleared and refilled rather than replaced, because the adapter holds
                // a reference to this list.
                dataList.clear()
                dataList.addAll(mutableList)
                com.youth.banner.util.LogUtils.e("$dataList")
                mAdapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mAdapter?.addChildClickViewIds(R.id.iv_file_input_icon, R.id.iv_file_icon)
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val song = dataList[position]
            when (view.id) {
                R.id.iv_file_input_icon -> {
                    // The destination is the fixed ttsToolFile folder plus the song name, so any
                    // existing file with that name counts as already imported.
                    val path = "/storage/emulated/0/ttsToolFile/${song.name}"
                    if (FileUtils.isFileExists(path)) {
                        ToastUtils.show("已经导入")
                    } else {
                        if (FileUtils.copyFile(song.path, path)) {
                            // inputSong is set only after the copy succeeds, and then the screen
                            // closes.
                            MVVMApplication.getInstance().inputSong = song
                            ToastUtils.show("导入成功")
                            finish()
                        } else {
                            ToastUtils.show("导入失败")
                        }
                    }
                }
                R.id.iv_file_icon -> {
                    // The previous icon is kept so it can be deselected when playback switches to
                    // another song.
                    val old = mView
                    mView = view as ShapeableImageView
                    mView?.isSelected = !mView!!.isSelected
                    if (mFile != song) {
                        mFile = song
                        // The player is stopped and reset only if it is playing, before
                        // initMediaPlayer loads the new path.
                        if (mPlayer.isPlaying) {
                            mPlayer.stop()
                            mPlayer.reset()
                            old?.isSelected = false
                        }
                        initMediaPlayer()
                    } else {
                        mFile = song
                        // For the same song, pause and start resume from the current position
                        // instead of reloading the file.
                        if (mPlayer.isPlaying) {
                            mPlayer.pause()
                        } else {
                            mPlayer.start()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer.stop()
        hadDestroy = true
        // After release the player can't be used again. hadDestroy is set just before this.
        mPlayer.release()
        // This is posted every time the screen is destroyed, whether or not a file was imported.
        EventBus.getDefault().post(object : MessageEvent("refresh") {})
    }
}
