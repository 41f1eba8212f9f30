/*
 * Shows one recorded audio file with its transcript. It plays the audio with a seek bar, skip
 * buttons and a speed choice, and lists the file's paragraphs from LitePal by task_id. The user
 * can edit paragraph text and speaker names, rename the file, and export audio, text or a Word
 * document through the system share sheet. mFile, taken from MVVMApplication.instance.fileInfo
 * when unset, is the shared state: its isEdit flag switches the list into edit mode, and the share
 * and detail dialogs' callbacks set its display flags. Playback progress comes from a one-second
 * Runnable on handler that reposts itself until hadDestroy is set, which happens on pause and in
 * onDestroy.
 */
package com.veldevel.texttovoice.module.File.activity

import android.app.Dialog
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.BaseHandler
import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.utils.DateUtil
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.selvenor.baselibrary.widget.shapeView.view.ShapeEditText
import com.selvenor.baselibrary.widget.shapeView.view.ShapeTextView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityToDetailBinding
import com.veldevel.texttovoice.module.File.adapter.TextListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.TextParagraphBean
import com.veldevel.texttovoice.module.File.bean.TextPersonBean
import com.veldevel.texttovoice.utils.DataUtils
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.utils.KeyboardUtils
import com.veldevel.texttovoice.utils.NewWordUtils
import com.veldevel.texttovoice.view.DetailMoreDialog
import com.veldevel.texttovoice.view.OutDialog
import com.veldevel.texttovoice.view.ShareSetDialog
import com.veldevel.texttovoice.view.SpeedDialog

import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

/**
 * Uses EmptyViewModel, so all screen state lives in the fields below and in mFile.
 */
class ToDetailActivity : BaseActivity<EmptyViewModel, ActivityToDetailBinding>() {

    /**
     * Created with the activity and not replaced. initMediaPlayer prepares it once from
     * mFile.path, and onDestroy stops and releases it.
     */
    private var mPlayer: MediaPlayer = MediaPlayer()
    /**
     * The same list instance the adapter was built with, so it is cleared and refilled in place
     * and followed by notifyDataSetChanged instead of being reassigned.
     */
    private val dataList: ArrayList<TextParagraphBean> = ArrayList()
    var mAdapter: TextListAdapter? = null
    private var handler: BaseHandler? = null
    /**
     * Current name with extension. Renames take the extension from it and update it, so each
     * keystroke builds on the last successful rename.
     */
    private var fileName: String? = null
    /**
     * Label form of the playback speed, such as "1.5x". The trailing character is stripped before
     * it is parsed as a float, and the label is handed back to SpeedDialog as the current choice.
     */
    var speed: String = "1.0x"
    /**
     * Progress tick built in initMediaPlayer, so that must run before the play button can post it.
     */
    private var runnable: Runnable? = null
    /**
     * Serves as the stop flag of the progress tick: true after a pause and in onDestroy, false
     * while playing.
     */
    private var hadDestroy = false
    /**
     * Filled from MVVMApplication.instance.fileInfo by the first of initView, onResume,
     * getDataList or initListener that finds it null. The !! there throws if fileInfo is null too.
     */
    var mFile: FileBean? = null
    private var isEdit: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_to_detail
    }

    override fun initView() {
        if (mFile == null) {
            mFile = MVVMApplication.instance.fileInfo!!
        }
        mAdapter = TextListAdapter(dataList)
        mBinding.toListRv.adapter = mAdapter
        // A row that scrolls off is about to be reused for another item, so its typed text is
        // copied into its paragraph first; see keepText.
        mBinding.toListRv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) = keepText(view)
        })
        handler = BaseHandler(this)
        fileName = mFile?.name
        mBinding.recordName.setText(FileUtils.getFileNameNoExtension(mFile?.path))
        mBinding.audioDateText.text = mFile!!.create_time
        // duration is in milliseconds and DateUtil.getDuration takes seconds, so 125400 becomes
        // 125. Both labels show the total length.
        mBinding.audioTimeText.text = DateUtil.getDuration(mFile!!.duration.toInt() / 1000)
        mBinding.timeViewText.text = DateUtil.getDuration(mFile!!.duration.toInt() / 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a tick still queued so it does not run against the released player. hadDestroy
        // also stops any tick that still runs.
        if (runnable != null && handler != null) {
            handler?.removeCallbacks(runnable!!)
        }
        mPlayer.stop()
        hadDestroy = true
        mPlayer.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the rows show what is stored after returning from another
        // screen such as EditPersonActivity.
        if (mFile == null) {
            mFile = MVVMApplication.instance.fileInfo!!
        }
        getDataList()
    }

    private fun getDataList() {
        if (mFile == null) {
            mFile = MVVMApplication.instance.fileInfo!!
        }
        LogUtils.e("taskiid  ${mFile?.task_id}")
        // Reads every paragraph stored for this file's task_id.
        val para =
            LitePal.where("task_id ==?", mFile!!.task_id)
                .find(TextParagraphBean::class.java)
        // An empty result leaves the current rows as they are instead of blanking the list.
        if (para.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(para)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun initMediaPlayer() {
        if (mPlayer == null) {
            mPlayer = MediaPlayer()
        }
        //播放路径
        // Prepares synchronously. A file that can't be played is reported and leaves the player
        // unprepared, so the transcript still shows.
        LogUtils.e("播放文件文件$mFile")
        mPlayer.prepareOrReport(mFile!!.path)

        mPlayer.setOnSeekCompleteListener {
        }
        //播放完成事件
        mPlayer.setOnCompletionListener {
            // Deselecting the button puts the next tap back on the start branch, and seeking to 0
            // makes that start replay from the beginning.
            mBinding.btnAudio.isSelected = false
            //回到开始的位置
            mPlayer.seekTo(0)
        }
        // The seek bar works in milliseconds. A duration of 1 or less falls back to a 0..1 range
        // so the bar still has a nonzero span.
        if (mPlayer.duration.toFloat() > 1) {
            mBinding.mSeekBar.setRange(0f, mPlayer.duration.toFloat())
        } else {
            mBinding.mSeekBar.setRange(0f, 1f)
        }

        // 播放中每秒刷新一次进度条
        runnable = Runnable {
            if (!hadDestroy) {
                // Reposts itself before reading the position, so one post keeps a tick each second
                // until hadDestroy is true when it runs.
                handler?.postDelayed(runnable!!, 1000)
                val time = Math.round((mPlayer.currentPosition / 1000).toDouble())
                String.format("%s%02d:%02d", "当前时间 ", time / 60, time % 60)
                // Moves the thumb to the current position in milliseconds, the same unit as the
                // range set above.
                mBinding.mSeekBar.progress = mPlayer.currentPosition.toFloat()
            }
        }

    }

    override fun initListener() {
        if (mFile == null) {
            mFile = MVVMApplication.instance.fileInfo!!
        }
        // Prepares the player and builds runnable before any button can use them.
        initMediaPlayer()
        mBinding.btnAudio.setOnClickListener {
            // The selected state is the play state: selecting starts playback and deselecting
            // pauses it.
            mBinding.btnAudio.isSelected = !mBinding.btnAudio.isSelected
            if (mBinding.btnAudio.isSelected) {
                if (!mPlayer.isPlaying) {
                    mPlayer.start()
                    hadDestroy = false
                    // The first tick comes a second after starting, and the tick then keeps itself
                    // going.
                    handler?.postDelayed(runnable!!, 1000)
                }
            } else {
                if (mPlayer.isPlaying) {
                    mPlayer.pause()
                    // Ends the tick at its next run; the queued callback itself is not removed.
                    hadDestroy = true
                }
            }
        }

        mBinding.audioBack.setOnClickListener {
            // Five seconds back, clamped at zero: from 12000 ms it goes to 7000, from 3200 ms to
            // 0.
            if (mPlayer.currentPosition >= 5000) {
                mPlayer.seekTo(mPlayer.currentPosition - 5000)
            } else {
                mPlayer.seekTo(0)
            }
        }

        mBinding.audioForward.setOnClickListener {
            // Five seconds forward from the current position.
            mPlayer.seekTo(mPlayer.currentPosition + 5000)
        }

        mBinding.btnBack.setOnClickListener {
            finish()
        }

        mBinding.detailEdit.setOnClickListener {
            // Enters edit mode: the normal toolbar buttons are hidden and only btnAllSelect and
            // btnClose remain.
            isEdit = true
            mBinding.detailEdit.visibility = View.GONE
            mBinding.detailPerson.visibility = View.GONE
            mBinding.detailShare.visibility = View.GONE
            mBinding.detailMore.visibility = View.GONE
            mBinding.btnBack.visibility = View.GONE
            mBinding.btnAllSelect.visibility = View.VISIBLE
            mBinding.btnClose.visibility = View.VISIBLE
            showEditData()
        }

        mBinding.btnClose.setOnClickListener {
            // Leaves edit mode without saving. hiddenEditData reloads the stored paragraphs over
            // anything typed.
            isEdit = false
            mBinding.detailEdit.visibility = View.VISIBLE
            mBinding.detailPerson.visibility = View.VISIBLE
            mBinding.detailShare.visibility = View.VISIBLE
            mBinding.detailMore.visibility = View.VISIBLE
            mBinding.btnBack.visibility = View.VISIBLE
            mBinding.btnAllSelect.visibility = View.GONE
            mBinding.btnClose.visibility = View.GONE
            hiddenEditData()
        }

        mBinding.btnAllSelect.setOnClickListener {
            // Leaves edit mode like btnClose, but writes the edits through saveEditData first.
            isEdit = false
            mBinding.detailEdit.visibility = View.VISIBLE
            mBinding.detailPerson.visibility = View.VISIBLE
            mBinding.detailShare.visibility = View.VISIBLE
            mBinding.detailMore.visibility = View.VISIBLE
            mBinding.btnBack.visibility = View.VISIBLE
            mBinding.btnAllSelect.visibility = View.GONE
            mBinding.btnClose.visibility = View.GONE
            saveEditData()
            ToastUtils.show("修改完成")
        }

        mBinding.detailPerson.setOnClickListener {
            val bundle = Bundle()
            // Starts EditPersonActivity with an empty bundle; onResume reloads the list on return.
            IntentUtils.startActivity(this, EditPersonActivity::class.java, bundle)
        }

        mBinding.detailShare.setOnClickListener {
            mFile!!.status = 2
            val mShareDialog = OutDialog(object : OutDialog.CallBack {
                override fun callBackOutAudio() {
                    // Shares the audio file at mFile.path with a wildcard content type.
                    Share2.Builder(this@ToDetailActivity)
                        .setContentType("*/*")
                        .setShareFileUri(
                            FileUtil.getFileUri(
                                this@ToDetailActivity, "*/*",
                                File(mFile!!.path)
                            )
                        )
                        .setTitle("导出")
                        .build()
                        .shareBySystem()
                }

                override fun callBackOutText() {

                    // The text and Word exports use the same ShareSetDialog callbacks. They differ
                    // in the last argument passed with mFile (2 here, 1 for Word) and in the
                    // NewWordUtils method and path used.
                    ShareSetDialog(object : ShareSetDialog.CallBack {
                        override fun callBackShowPerson(show: Boolean) {
                            mFile!!.isShowPerson = show
                        }

                        override fun callBackShowTime(show: Boolean) {
                            mFile!!.isShowTime = show
                        }

                        // Turning this option on turns both the speaker and time flags off, and
                        // turning it off turns them back on. For example, show true gives
                        // isShowPerson false, isShowTime false and isNoSpace true.
                        override fun callBackShowNoSpace(show: Boolean) {
                            mFile!!.isShowPerson = !show
                            mFile!!.isShowTime = !show
                            mFile!!.isNoSpace = show
                        }

                        override fun callBackOutPut() {
                            // saveText is given mFile with the flags set above. The share only
                            // follows when NewWordUtils then holds a non-empty selectFileTxtPath.
                            NewWordUtils.saveText(this@ToDetailActivity, mFile!!)
                            if (!NewWordUtils.selectFileTxtPath.isNullOrEmpty()) {
                                Share2.Builder(this@ToDetailActivity)
                                    .setContentType("*/*")
                                    .setShareFileUri(
                                        FileUtil.getFileUri(
                                            this@ToDetailActivity, "*/*",
                                            File(NewWordUtils.selectFileTxtPath!!)
                                        )
                                    )
                                    .setTitle("导出")
                                    .build()
                                    .shareBySystem()
                            }
                        }

                    }, mFile!!, 2).show(supportFragmentManager, "")

                }

                override fun callBackOutWord() {
                    ShareSetDialog(object : ShareSetDialog.CallBack {
                        override fun callBackShowPerson(show: Boolean) {
                            mFile!!.isShowPerson = show
                        }

                        override fun callBackShowTime(show: Boolean) {
                            mFile!!.isShowTime = show
                        }

                        override fun callBackShowNoSpace(show: Boolean) {
                            mFile!!.isShowPerson = !show
                            mFile!!.isShowTime = !show
                            mFile!!.isNoSpace = show
                        }

                        override fun callBackOutPut() {
                            // Same flow as the text export, using saveWord and selectFileWordPath.
                            NewWordUtils.saveWord(this@ToDetailActivity, mFile!!)
                            if (!NewWordUtils.selectFileWordPath.isNullOrEmpty()) {
                                Share2.Builder(this@ToDetailActivity)
                                    .setContentType("*/*")
                                    .setShareFileUri(
                                        FileUtil.getFileUri(
                                            this@ToDetailActivity, "*/*",
                                            File(NewWordUtils.selectFileWordPath!!)
                                        )
                                    )
                                    .setTitle("导出")
                                    .build()
                                    .shareBySystem()
                            }
                        }

                    }, mFile!!, 1).show(supportFragmentManager, "")

                }

            }, mFile!!)

            mShareDialog.show(supportFragmentManager, "")
        }

        mBinding.detailMore.setOnClickListener {
            val mDetailDialog = DetailMoreDialog(object : DetailMoreDialog.CallBack {
                override fun callBackShowPerson(show: Boolean) {
                    // The flag is set on the shared mFile and every row is rebound, so the list
                    // can follow the change. The time flag below works the same way.
                    mFile!!.isShowPerson = show
                    mAdapter?.notifyDataSetChanged()
                }

                override fun callBackShowTime(show: Boolean) {
                    mFile!!.isShowTime = show
                    mAdapter?.notifyDataSetChanged()
                }

            }, mFile!!)

            mDetailDialog.show(supportFragmentManager, "")
        }

        mBinding.audioSpeed.setOnClickListener {
            val mSpeedDialog = SpeedDialog(object : SpeedDialog.CallBackSpeed {
                override fun selectSpeed(selectSpeed: String) {
                    speed = selectSpeed
                    mBinding.audioSpeed.text = selectSpeed
                    // Strips the trailing character of the label, so "1.5x" becomes 1.5f.
                    setPlaySpeed(selectSpeed.substring(0, selectSpeed.length - 1).toFloat())
                }
            }, speed)

            mSpeedDialog.show(supportFragmentManager, "")
        }

        mBinding.mSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Left thumb position in milliseconds, since the range was set from the player's
                // duration.
                val time = mBinding.mSeekBar.leftSeekBar.progress.toInt()
                // Moves the time label along y with the thumb. With height 850, thumb at 30000 and
                // maxProgress 60000, it sits 800 * 30000 / 60000 = 400 px below the bar's top.
                mBinding.timeCurrent.y =
                    view!!.y + (view.height - 50) * time.toLong() / view.maxProgress

                mBinding.timeCurrent.text = DateUtil.getDuration(time / 1000).toString()

            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                mBinding.timeCurrent.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                mBinding.timeCurrent.visibility = View.INVISIBLE
                // Seeks only when the drag ends, not while dragging, so playback jumps once.
                mPlayer.seekTo(mBinding.mSeekBar.leftSeekBar.progress.toInt())
            }

        })

        mBinding.recordName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The file keeps its folder and extension; its row and mFile follow the new name.
                val newName = mBinding.recordName.text.toString() + "." + FileUtils.getFileExtension(fileName)
                if (FileUtils.rename(mFile!!.path, newName)) {
                    // The database row is renamed using the old path, so this must run before
                    // mFile.path is replaced. A failed rename on disk changes nothing, and the
                    // next edit tries again from the old path.
                    DataUtils().rename(mFile!!.path, newName)
                    mFile!!.path = File(mFile!!.path).parent + File.separator + newName
                    mFile!!.name = newName
                    // Keeps the extension source in step for the next keystroke.
                    fileName = newName
                }

            }

        })

        // Only taps on the speaker name reach the listener, and they open the rename dialog for
        // that row's paragraph.
        mAdapter?.addChildClickViewIds(R.id.item_person_name)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val para = dataList[position]
            when (view.id) {
                R.id.item_person_name -> {
                    editNameInputDialog(para)
                }
            }
        }

    }

    private fun editNameInputDialog(para: TextParagraphBean) {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate: View = View.inflate(this, R.layout.dialog_new_dir, null)
        val title: TextView = inflate.findViewById<TextView>(R.id.tv_title)!!
        val name: ShapeEditText = inflate.findViewById<ShapeEditText>(R.id.tv_content)!!
        val stop: TextView = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        val sure: TextView = inflate.findViewById<TextView>(R.id.tv_sure)!!


        stop.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        sure.setOnClickListener(View.OnClickListener {
            // Empty input shows a toast and leaves the dialog open.
            if (name.text.toString().isEmpty()) {
                ToastUtils.show("请输入说话人")
                return@OnClickListener
            }
            savePersonName(para, name.text.toString())
            dialog.dismiss()

        })
        title.text = "修改说话人"
        name.hint = "请输入正确的说话人"
        dialog.setContentView(inflate)
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false)
        val window: Window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        /** 设置动画  */
        window.setWindowAnimations(R.style.main_menu_animStyle)
        // Full width, content height, centred.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    /**
     * Takes a factor such as 1.5. Returns false and logs when setting the parameters throws; the
     * speed then stays as it was.
     */
    fun setPlaySpeed(speed: Float): Boolean {
        return try {
            // Read before the change, because setting a nonzero speed can start playback.
            val playing = mPlayer.isPlaying
            val myPlayParams: PlaybackParams = mPlayer.playbackParams
            myPlayParams.speed = speed
            mPlayer.playbackParams = myPlayParams
            // A nonzero speed starts a paused or prepared player; one that was not playing stays so.
            if (!playing) mPlayer.pause()
            true
        } catch (e: Exception) {
            LogUtils.e(e)
            false
        }
    }

    private fun showEditData() {
        // keepText checks this flag, and the rows are rebound so they can switch to their editable
        // form.
        mFile!!.isEdit = true
        mBinding.recordName.isEnabled = true
        mAdapter?.notifyDataSetChanged()
    }

    private fun hiddenEditData() {
        // Cleared before the reload, so rows that detach during the rebind no longer copy their
        // text back into the paragraphs.
        mFile!!.isEdit = false
        mBinding.recordName.isEnabled = false
        KeyboardUtils.hideInputMethod(this)
        // Drops the text that rows scrolled away kept in their paragraphs.
        getDataList()
        mAdapter?.notifyDataSetChanged()
    }

    private fun saveEditData() {
        KeyboardUtils.hideInputMethod(this)
        mFile!!.isEdit = false
        mBinding.recordName.isEnabled = false
        val recyclerView: RecyclerView = mBinding.toListRv
        val childCount = recyclerView.childCount
        var i = 0
        // Reads the edited text from the rows currently attached to the RecyclerView, each paired
        // with its item by adapter position.
        while (i < childCount) {
            val child: View = recyclerView.getChildAt(i)
            val itemPersonName = child.findViewById<View>(R.id.item_person_name)!!
            itemPersonName as ShapeTextView
            val itemTextView = child.findViewById<View>(R.id.item_text_view)!!
            itemTextView as ShapeEditText
            // The adapter position of the attached row picks its paragraph.
            val para = dataList[recyclerView.getChildAdapterPosition(child)]
            // The speaker rows are read again for each attached row. Each one whose person_num
            // matches this row's paragraph gets the name this row shows, so when several rows
            // share a speaker, the last one read wins.
            val personList =
                LitePal.where("task_id ==?", mFile!!.task_id)
                    .find(TextPersonBean::class.java)
            if (personList.isNotEmpty()) {
                personList.forEach {
                    if (para.person_num == it.person_num) {
                        it.person_name = itemPersonName.text.toString()
                        it.save()
                    }
                }
            }
            // The typed text becomes the paragraph's content and is stored.
            para.content = itemTextView.text.toString()
            para.save()
            i++
        }
        // Rows scrolled away kept their edited text in their paragraphs as they left.
        dataList.forEach { it.save() }
        // Reloads from the database so the list shows exactly what was stored.
        getDataList()
    }

    private fun savePersonName(para: TextParagraphBean, newName: String) {
        val recyclerView: RecyclerView = mBinding.toListRv
        val childCount = recyclerView.childCount
        var i = 0
        // Every attached row whose paragraph has para's person_num shows the new name. Each
        // attached row's shown name is then stored into the speaker rows with the same person_num.
        // The tapped row is attached, so the new name reaches the database.
        while (i < childCount) {
            val child: View = recyclerView.getChildAt(i)
            val itemPersonName = child.findViewById<View>(R.id.item_person_name)!!
            itemPersonName as ShapeTextView
            val itemTextView = child.findViewById<View>(R.id.item_text_view)!!
            itemTextView as ShapeEditText
            val rowPara = dataList[recyclerView.getChildAdapterPosition(child)]
            if (rowPara.person_num == para.person_num) {
                itemPersonName.text = newName
            }

            val personList =
                LitePal.where("task_id ==?", mFile!!.task_id)
                    .find(TextPersonBean::class.java)
            if (personList.isNotEmpty()) {
                personList.forEach {
                    if (rowPara.person_num == it.person_num) {
                        it.person_name = itemPersonName.text.toString()
                        it.save()
                    }
                }
            }

            i++
        }
        // Rows rebind with the stored names and keep the text typed so far.
        for (j in 0 until recyclerView.childCount) keepText(recyclerView.getChildAt(j))
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * In edit mode, copies the text of a row into its paragraph, so an edit is still saved once the
     * row has been scrolled away and reused.
     */
    private fun keepText(row: View) {
        // getChildAdapterPosition gives -1 for a row without a position. The indices check skips
        // that case, as it skips a row without the text field and view mode.
        val position = mBinding.toListRv.getChildAdapterPosition(row)
        val text = row.findViewById<ShapeEditText>(R.id.item_text_view)
        if (mFile!!.isEdit && text != null && position in dataList.indices) dataList[position].content = text.text.toString()
    }
}
