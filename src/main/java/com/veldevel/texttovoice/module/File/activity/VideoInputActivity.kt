/*
 * Lists the device's videos, filters them by name as the user types, and copies a tapped video
 * into a fixed storage folder. initView fills two lists from MusicUtils.getVideoData: allDataList
 * keeps the full set, and dataList, which the adapter shares, holds the current filter result. The
 * search watcher rebuilds dataList from allDataList, and the import click reads dataList by
 * position, so the list and the adapter must stay in step. A refresh MessageEvent goes out on the
 * event bus whenever the screen is destroyed, whether or not anything was imported.
 */
package com.veldevel.texttovoice.module.File.activity

import android.text.Editable
import android.text.TextWatcher

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityVideoInputBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.File.adapter.VideoInputAdapter
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.utils.MusicUtils
import com.veldevel.texttovoice.utils.Song
import com.youth.banner.util.LogUtils

import org.greenrobot.eventbus.EventBus

class VideoInputActivity : BaseActivity<EmptyViewModel, ActivityVideoInputBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_video_input
    }

    override fun initView() {
        // The adapter wraps dataList itself, so filling that list and calling notifyDataSetChanged
        // is how rows appear. initListener relies on this adapter existing, because its ?. calls
        // do nothing while mAdapter is null.
        mAdapter = VideoInputAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.common_empty)
        var videos = MusicUtils.getVideoData(this)
        dataList.addAll(videos)
        allDataList.addAll(videos)
        mAdapter?.notifyDataSetChanged()
    }

    override fun initData() {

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
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This is a case-sensitive substring match against the full list, and an empty
                // query matches every video, which restores the unfiltered list.
                var result = allDataList.filter {
                    it.name.contains(mBinding.searchView.text.toString())
                }
                dataList.clear()
                dataList.addAll(result)
                LogUtils.e(dataList.toString())
                mAdapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mAdapter?.addChildClickViewIds(R.id.iv_file_input_icon)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            var song = dataList[position]
            if (view.id == R.id.iv_file_input_icon) {
                // The target keeps the source file name, so two videos with the same name map to
                // one target, and the second is reported as already imported.
                var targetPath = "/storage/emulated/0/ttsToolFile/" + song.name
                if (FileUtils.isFileExists(targetPath)) {
                    ToastUtils.show("已经导入")
                    return@setOnItemChildClickListener
                }
                // Only a successful copy records the song on the application and closes the
                // screen. A failed copy leaves the user on the list.
                if (FileUtils.copyFile(song.path, targetPath)) {
                    MVVMApplication.instance.inputSong = song
                    ToastUtils.show("导入成功")
                    finish()
                } else {
                    ToastUtils.show("导入失败")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(object : MessageEvent("refresh") {})
    }

    override fun initObserver() {
    }

    private var mAdapter: VideoInputAdapter? = null
    private var dataList: ArrayList<Song> = ArrayList()
    private var allDataList: ArrayList<Song> = ArrayList()

}
