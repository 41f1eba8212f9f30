/*
 * Lists the recordings from RecordUtil.getAllRecordFiles, filters them by search text, plays them
 * one at a time, and copies a chosen one into /storage/emulated/0/ttsToolFile. getDataList fills
 * allDataList with the full newest-first list. dataList is the filtered view behind the adapter
 * and is refilled on every text change. One MediaPlayer is shared by all items: tapping a
 * different item's play icon restarts it on that file, and tapping the same item toggles pause and
 * resume. mView tracks the icon that shows the playing state. onDestroy stops and releases the
 * player and posts a "refresh" MessageEvent on EventBus.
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
import com.veldevel.texttovoice.databinding.ActivityRecordInputBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.File.adapter.RecordInputAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.utils.DocumentTool
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.utils.RecordUtil
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus

class RecordInputActivity : BaseActivity<EmptyViewModel, ActivityRecordInputBinding>() {
    private var hadDestroy: Boolean = false
    override fun getLayoutResId(): Int {
        return R.layout.activity_record_input
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filteredModelList =
                    allDataList.filter { it.name.contains(mBinding.searchView.text.toString()) }
                dataList.clear()
                dataList.addAll(filteredModelList)
                com.youth.banner.util.LogUtils.e(dataList.toString())
                mAdapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mAdapter?.addChildClickViewIds(R.id.iv_file_input_icon)
        mAdapter?.addChildClickViewIds(R.id.iv_file_icon)
        mAdapter?.setOnItemChildClickListener { _, view, i ->

            val item = dataList[i]
            when (view.getId()) {
                R.id.iv_file_input_icon -> {  // 点击导入图标
                    // Only the file name forms the destination, so any same-named file already at
                    // the folder root counts as imported. Success closes the activity, and
                    // onDestroy then posts the refresh event.
                    val toPath = "/storage/emulated/0/ttsToolFile/${item.name}"
                    if (FileUtils.isFileExists(toPath)) {
                        ToastUtils.show("已经导入")
                    } else {
                        if (FileUtils.copyFile(item.path, toPath)) {
                            ToastUtils.show("导入成功")
                            finish()
                        } else {
                            ToastUtils.show("导入失败")
                        }
                    }
                }
                R.id.iv_file_icon -> { // 点击播放图标
                    // The previously tapped icon is kept so its selected state can be cleared when
                    // playback switches to another item.
                    val pre = mView
                    mView = view as ShapeableImageView
                    // The icon is flipped before either branch runs; for the same item, this flip
                    // matches the pause or resume that follows.
                    mView!!.isSelected = !mView!!.isSelected
                    if (mFile != item) {
                        mFile = item
                        // The old player is stopped and reset, and the old icon cleared, only when
                        // it was still playing at the moment of the switch.
                        if (mPlayer.isPlaying) {
                            mPlayer.stop()
                            mPlayer.reset()
                            pre?.isSelected = false
                        }
                        initMediaPlayer()
                    } else {
                        mFile = item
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

    private var mView: ShapeableImageView? = null

    override fun initView() {
        mAdapter = RecordInputAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.common_empty)
        getDataList()
    }

    private var mFile: FileBean? = null
    private var mPlayer: MediaPlayer = MediaPlayer()

    private fun initMediaPlayer() {
        if (mPlayer == null) {
            mPlayer = MediaPlayer()
        }
        // MediaPlayer accepts setDataSource only in the Idle state, so the player is reset first.
        // prepare() is synchronous and blocks until the file is loaded. An unreadable or empty
        // recording is reported, and the next tap on it loads it again.
        mPlayer.reset()
        LogUtils.e("播放文件文件${mFile.toString()}")
        if (!mPlayer.prepareOrReport(mFile!!.path)) {
            mFile = null
            // The tapped icon is deselected so it does not show a playing state for a file that
            // failed to load.
            mView?.isSelected = false
            return
        }
        mPlayer.start()
        // 用户拉动播放进度条,就会执行快进.快进完了之后就会执行这个监听
        mPlayer.setOnSeekCompleteListener { }
        // 播放结束就会执行这个监听
        mPlayer.setOnCompletionListener { mView?.isSelected = false }
    }


    private var mAdapter: RecordInputAdapter? = null
    private var dataList = arrayListOf<FileBean>()
    private var allDataList = arrayListOf<FileBean>()

    override fun initObserver() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again, so nothing may touch mPlayer past this
        // point.
        mPlayer.stop()
        hadDestroy = true
        mPlayer.release()
        EventBus.getDefault().post(object : MessageEvent("refresh") {})
    }

    /**
     * Every file's duration and media type are read through DocumentTool one by one, so load time
     * grows with the number of recordings. Dates are formatted as year/month/day.
     */
    private fun getDataList() {
        val all = RecordUtil.getAllRecordFiles()
        dataList.clear()
        allDataList.clear()
        all.forEach { file ->
            val model = FileBean()
            model.name = file.name
            model.isDir = file.isDirectory
            model.create_time = SimpleDateFormat("yyyy/MM/dd").format(Date(file.lastModified()))
            model.lastModified = file.lastModified()
            model.duration = DocumentTool.getMediaDuration(file.path)
            model.size = file.length()
            model.fileType = DocumentTool.getMediaType(file.path)
            model.path = file.path
            dataList.add(model)
        }
        if (dataList.isNotEmpty() && dataList.size > 1) {
            dataList.sortByDescending { it.lastModified }
        }
        // allDataList is copied after sorting, so search results keep the newest-first order.
        allDataList.addAll(dataList)
        mAdapter?.notifyDataSetChanged()
    }


}
