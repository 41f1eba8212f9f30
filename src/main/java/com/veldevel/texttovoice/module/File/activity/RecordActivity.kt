/*
 * Runs one microphone recording screen on top of the app-wide RecordManager. Once the record
 * permission is granted, it sets MP3 output into a fixed folder, wires the listeners and starts a
 * take with a one-second timer. The record button toggles between pause and resume, and the save
 * and delete buttons appear only while paused. The app-level save flag ties the steps together:
 * startRecord clears it, the save button sets it before stopping, and the result listener renames
 * the file to the typed name when the flag is set and deletes the file when it is not. A floating
 * window can keep the take running while the task goes to the background.
 */
package com.veldevel.texttovoice.module.File.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.permissions.OnPermissionCallback
import com.selvenor.baselibrary.permissions.XXPermissions
import com.selvenor.baselibrary.utils.DateUtil
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.google.android.material.imageview.ShapeableImageView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityRecordBinding
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.view.AudioView
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import org.greenrobot.eventbus.EventBus

class RecordActivity : BaseActivity<EmptyViewModel, ActivityRecordBinding>() {

    /**
     * Holds the same singleton that the other calls reach through RecordManager.getInstance(); it
     * is only assigned in record(), so the safe calls on it do nothing before then.
     */
    private var recordManager: RecordManager? = null

    private val tag = "RecordActivity"
    private var timeStr: String? = null;
    private var fileName: String? = null;
    /**
     * Starts at -1 because the ticker's first run happens at once and adds one, so the timer shows
     * 0 at start, 1 after 1000 ms, and so on.
     */
    private var timeCount = -1
    /**
     * Bound to the main looper so that mTicker can update views directly.
     */
    private val mCalHandler = Handler(Looper.getMainLooper())
    /**
     * The record button reads this to choose between resuming a paused take and starting a new
     * one.
     */
    var recordState: RecordHelper.RecordState? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_record
    }


    override fun initData() {}
    override fun initObserver() {}

    override fun initView() {
        // Recording needs the microphone; without it the screen closes.
        XXPermissions.with(this).permission("android.permission.RECORD_AUDIO")
            .request(object : OnPermissionCallback {
                // Only one permission is requested, so all is true once it is granted and
                // recording starts right away.
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    if (all) {
                        record()
                    }
                }

                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    ToastUtils.show("获取录音权限失败")
                    finish()
                }
            })
    }

    private fun record() {
        // 设置绘制波形模式
        mBinding.waveView.setStyle(
            AudioView.ShowStyle.getStyle("STYLE_HOLLOW_LUMP"),
            AudioView.ShowStyle.getStyle("STYLE_HOLLOW_LUMP")
        )
        // The timestamp becomes the editable name; the file is later renamed from whatever that
        // field holds when the result arrives.
        timeStr = DateUtil.getCurrentDateYMDHMS()
        fileName = timeStr + ".mp3"
        mBinding.recordName.setText(timeStr)
        recordManager = RecordManager.getInstance()
        recordManager?.init(application, false)
        //设置录音文件存储的格式
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
        //设置录音文件存储的位置
        RecordManager.getInstance().changeRecordDir("/storage/emulated/0/ttsToolFile/")
        //设置状态回调
        RecordManager.getInstance().setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState?) {
                if (state != null) {
                    // Null states are ignored, so recordState keeps the last real state.
                    recordState = state
                }
            }

            override fun onError(error: String?) {
            }
        })

        //录音结束回调：保存时重命名文件，否则删除文件
        RecordManager.getInstance().setRecordResultListener {
            // The flag is read when the result arrives, not when the take began, so the last
            // action decides: the save button sets it true just before stop(), while startRecord()
            // resets it to false for every new take.
            if (MVVMApplication.getInstance().save) {
                // The new name is the current text of recordName plus .mp3; for example, a name
                // edited to memo gives memo.mp3.
                FileUtils.rename(
                    it?.path,
                    "${mBinding.recordName.text}.mp3"
                )
            } else {
                FileUtils.delFile(it.path)
            }
            // The last result after this screen closed: the app-wide recorder lets go of it.
            if (isDestroyed) RecordManager.getInstance().setRecordResultListener(null)
        }
        //音量大小回调
        RecordManager.getInstance().setRecordSoundSizeListener {

        }

        //录音数据回调
        recordManager?.setRecordDataListener {
        }
        //频谱数据回调，用于绘制波形
        recordManager?.setRecordFftDataListener {
            mBinding.waveView.setWaveData(it)
        }
        startRecord()

    }

    /**
     * Starts a fresh take by clearing the save flag so that an unsaved stop deletes the file,
     * resetting the counter, starting the recorder and then starting the timer.
     */
    private fun startRecord() {
        MVVMApplication.getInstance().save = false
        timeCount = -1;
        mBinding.timeView.setText(DateUtil.getTimeCount(timeCount).toString())
        RecordManager.getInstance().start()
        startTicker()
    }

    override fun initListener() {
//        保存判断
        mBinding.btnBack.setOnClickListener {
            // Leaving always asks first, because leaving without saving deletes the take through
            // onDestroy.
            showBackWarmDialog()

        }
        mBinding.recordTop.setOnClickListener {
            // The overlay permission is checked first; when it is missing, an explanation dialog
            // comes before the system request.
            if (XXPermissions.isGranted(
                    this,
                    "android.permission.SYSTEM_ALERT_WINDOW"


                )
            ) {
                goTopWindow()

            } else {
                showPermissionDialog()
            }

        }
//       录音暂停开始
        mBinding.btnRecord.setOnClickListener {
            // The selected state means paused: selecting pauses the take and shows save and
            // delete, and unselecting hides them again.
            mBinding.btnRecord.isSelected = !mBinding.btnRecord.isSelected
            if (mBinding.btnRecord.isSelected) {
                mBinding.recordDel.visibility = View.VISIBLE
                mBinding.recordSave.visibility = View.VISIBLE
                pauseRecord()
                // Removing the queued tick freezes the timer while paused; resumeRecord posts it
                // again.
                mCalHandler.removeCallbacks(mTicker)
            } else {
                mBinding.recordDel.visibility = View.INVISIBLE
                mBinding.recordSave.visibility = View.INVISIBLE
                // A take still in PAUSE resumes; any other state begins a new take through
                // startRecord(), which resets the timer and the save flag.
                if (recordState == RecordHelper.RecordState.PAUSE) {
                    resumeRecord()

                } else {
                    startRecord()
                }
            }
        }
//        保存
        mBinding.recordSave.setOnClickListener {
            // The flag is set before stopRecord() so the result listener renames the file instead
            // of deleting it; finish() then leads to onDestroy, which posts RecordDestroyEvent
            // because the flag is still true.
            MVVMApplication.getInstance().save = true
            stopRecord()
            ToastUtils.show("保存成功")
            finish()
        }


//        删除
        mBinding.recordDel.setOnClickListener {
            delRecordWarmDialog()
        }

        mBinding.recordName.addTextChangedListener(RecordNameWatcher())

    }

    private fun requestWindowPermission() {
        XXPermissions.with(this)
            .permission(
                "android.permission.SYSTEM_ALERT_WINDOW"
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    if (all) {
                        goTopWindow()
                    }
                }

                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // Only a permanent denial opens the app's system settings; a plain denial just
                    // returns.
                    if (never) {
                        IntentUtils.goToAppSetting(this@RecordActivity, false)
                    }
                }
            })
    }


    /**
     * Posts mTicker without delay; from then on it reschedules itself until removeCallbacks runs
     * on pause or in onDestroy.
     */
    private fun startTicker() {


        //开启计时
        mCalHandler.post(mTicker)
    }


    //声明Runnable对象
    private val mTicker: Runnable = object : Runnable {
        override fun run() {
            //UI线程
            mCalHandler.postDelayed(this, 1000)
            //每1000ms更新一次
            timeCount += 1
            mBinding.timeView.text = DateUtil.getTimeCount(timeCount).toString()

        }
    }


    public fun showBackWarmDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_common, null)
        val title = inflate.findViewById<TextView>(R.id.tv_title)!!
        val content = inflate.findViewById<TextView>(R.id.tv_content)!!
        val sure = inflate.findViewById<TextView>(R.id.tv_sure)!!
        val cancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        // In this dialog the tv_sure view is the stay button and only dismisses, while the
        // tv_cancel view is the leave button and finishes the screen.
        sure.setOnClickListener {
            dialog?.dismiss()
        }
        cancel.setOnClickListener {
            dialog?.dismiss()
            finish()
        }
        title.text = "提示"
        content.text = "当前录音文件尚未保存，退出后，文件将不会保存。"
        sure.text = "取消"
        cancel.text = "退出"
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow: Window = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


//    删除弹窗

    public fun delRecordWarmDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_common, null)
        val title = inflate.findViewById<TextView>(R.id.tv_title)!!
        val content = inflate.findViewById<TextView>(R.id.tv_content)!!
        val sure = inflate.findViewById<TextView>(R.id.tv_sure)!!
        val cancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        // Deleting stops the current take, returns the record button and the paused-only buttons
        // to the recording layout, and starts a new take with the name field unchanged.
        cancel.setOnClickListener {
            dialog?.dismiss()
            // save is false, so stopping makes the result listener delete the recording.
            RecordManager.getInstance().stop()
            mBinding.btnRecord.isSelected = false
            mBinding.recordDel.visibility = View.INVISIBLE
            mBinding.recordSave.visibility = View.INVISIBLE
            startRecord()
        }
        sure.setOnClickListener {
            dialog?.dismiss()
        }
        title.text = "提示"
        content.text = "是否删除此录音，开启新的录音？"
        sure.text = "取消"
        cancel.text = "删除"
        cancel.setTextColor(Color.parseColor("#FF5045"))
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow: Window = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // When save is still false, stopping here makes the result listener delete an unsaved
        // take.
        RecordManager.getInstance().stop()
        // The app-wide recorder keeps no listener that holds this screen; the result listener
        // lets go once the stopped take's file has been handled.
        RecordManager.getInstance().setRecordStateListener(null)
        RecordManager.getInstance().setRecordFftDataListener(null)
        mCalHandler.removeCallbacks(mTicker)
        // Uses the same tag as goTopWindow, so a floating window that is still open closes with
        // the screen.
        EasyFloat.dismiss("recordFloat", true)
        // The event goes out only when the take was saved.
        if (MVVMApplication.getInstance().save) {
            EventBus.getDefault().post(RecordDestroyEvent())
        }
    }

    /**
     * 暂停录制
     */
    private fun pauseRecord() {
        RecordManager.getInstance().pause()
    }

    /**
     * 继续录制
     */
    private fun resumeRecord() {
        // Restarts the ticker that the pause click removed, so counting continues from the kept
        // timeCount.
        RecordManager.getInstance().resume()
        startTicker()
    }

    /**
     * 停止录制
     */
    private fun stopRecord() {
        RecordManager.getInstance().stop()
    }

    /**
     * Shown when the overlay permission is missing; the tv_cancel view is the go-ahead button that
     * calls requestWindowPermission(), and tv_sure only closes.
     */
    public fun showPermissionDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_common, null)
        val title = inflate.findViewById<TextView>(R.id.tv_title)!!
        val content = inflate.findViewById<TextView>(R.id.tv_content)!!
        val sure = inflate.findViewById<TextView>(R.id.tv_sure)!!
        val cancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        cancel.setOnClickListener {
            dialog?.dismiss()
            requestWindowPermission()
        }
        sure.setOnClickListener {
            dialog?.dismiss()
        }
        title.text = "提示"
        content.text = "请开启悬浮窗权限"
        sure.text = "取消"
        cancel.text = "去开启"
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(false)
        val dialogWindow: Window = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Shows a draggable floating window tagged recordFloat that carries the current name, then
     * moves the task to the background.
     */
    public fun goTopWindow() {
        EasyFloat.with(this)
            .setLayout(R.layout.float_view, { view ->
                val ivBack = view.findViewById<ShapeableImageView>(R.id.float_back)!!
                val ivClose = view.findViewById<ShapeableImageView>(R.id.float_close)!!
                val title = view.findViewById<TextView>(R.id.tv_pro_name)!!
                // The title is copied once, so later edits to the name do not reach the floating
                // window.
                title.setText(mBinding.recordName.text.toString())

                ivBack.setOnClickListener {
                    // Both buttons bring the app forward through its launch intent; close also
                    // removes the floating window and finishes this screen, so an unsaved take is
                    // deleted through onDestroy.
                    val intent = packageManager
                        .getLaunchIntentForPackage(packageName)
                    startActivity(intent!!)
                }
                ivClose.setOnClickListener {
                    val intent = packageManager
                        .getLaunchIntentForPackage(packageName)
                    startActivity(intent!!)
                    EasyFloat.dismiss("recordFloat", true)
                    finish()
                }

            })
            .setShowPattern(ShowPattern.BACKGROUND)
            .setSidePattern(SidePattern.DEFAULT)
            .setTag("recordFloat")
            .setDragEnable(true)
            .hasEditText(false)
            .setLocation(100, 400)
            .setAnimator(DefaultAnimator())
            .registerCallback {
                drag { view, event ->
                    // 当浮窗被拖拽时回调
                }
                //浮窗被触摸时关闭浮窗
                touchEvent { view, event ->
                    EasyFloat.dismiss()
                }
                dismiss {
                    //浮窗消失时回调
                }
                dragEnd {
                    // 当浮窗拖拽事件结束时回调
                }
                createResult { isCreated, msg, view ->
                    // 当浮窗创建结果成功或失败时回调
                }

                hide {
                    //当浮窗内容不可见时回调
                }

                show {
                    //当浮窗内容可见时回调
                }
            }
            .show()

        // The screen is not finished here, so the recorder and the main-looper ticker keep running
        // while only the floating window stays in view.
        moveTaskToBack(true)
    }

}
