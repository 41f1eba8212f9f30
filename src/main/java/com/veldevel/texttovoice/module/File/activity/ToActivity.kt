/*
 * Shows the audio file held in MVVMApplication.instance.fileInfo, lets the user choose a
 * recognition language code and submits a transcription task for it. Tapping the convert button
 * runs the view model's check first. If check returns a success or an empty result, createTask is
 * called with OSSUtils.ossFileUrl, the duration in seconds, the chosen code and the file name. A
 * created task updates the local file status through DataUtils, posts a "finish" MessageEvent on
 * EventBus and closes the screen. The language list is loaded once in initData and reused by the
 * selection popup and the dialect dialog.
 */
package com.veldevel.texttovoice.module.File.activity

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.DateUtil
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityToBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.LanguageBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils
import com.veldevel.texttovoice.module.File.viewModel.FileViewModel
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.utils.DataUtils
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.view.LanSelectDialog
import org.greenrobot.eventbus.EventBus

class ToActivity : BaseActivity<FileViewModel, ActivityToBinding>() {

    /**
     * Current language code, passed to LanSelectDialog as the preselected entry and sent to
     * createTask. getLan turns it into the label shown on screen.
     */
    var language = "16k_zh"
    /**
     * Empty until languageLiveData succeeds. It is cleared before the new items are added, so a
     * repeated load replaces the list instead of duplicating it.
     */
    var languages = arrayListOf<LanguageBean>()
    private var mFile: FileBean? = null
    /** Set while createTask runs, so check's completion leaves the progress shown until it ends. */
    private var creating = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_to
    }

    override fun initView() {
        // Read once here, and the following lines use !!, so fileInfo must be set before this
        // screen starts.
        mFile = MVVMApplication.instance.fileInfo
        val userInfo = MVVMApplication.instance.userInfo
        // The text is replaced only when vip_expiry_date is non-null; otherwise the layout's own
        // text stays.
        if (userInfo?.vip_expiry_date != null) {
            mBinding.toMyTime.text = "VIP不限时"
        }
        // Integer division drops the remainder, so a duration of 125400 is formatted as 125
        // seconds.
        mBinding.toDuration.text = DateUtil.getDuration(mFile!!.duration.toInt() / 1000)
        mBinding.audioName.text = FileUtils.getFileNameNoExtension(mFile?.path)
        mBinding.audioTime.text = mFile!!.create_time
    }

    override fun initListener() {
        mBinding.backIcon.setOnClickListener { finish() }
        //选择语言
        mBinding.toLanSelect.setOnClickListener {
            val listString = listOf(
                "中文（普通话）",
                "中文（粤语）",
                "中文（方言）",
                "英语",
                "日语",
                "越南语",
                "马来语",
                "印度尼西亚语",
                "菲律宾语",
            )
            // isDestroyOnDismiss(true) means each tap builds a new popup, which receives the
            // current languages list and code.
            XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .asCustom(LanSelectDialog(this, languages, language, object : LanSelectDialog.CallBackSelectLan {
                    // Updates the code that createTask will use and shows its label; a code getLan
                    // doesn't know shows the "其他" fallback.
                    override fun selectLan(lan: String) {
                        language = lan
                        mBinding.toLanText.text = getLan(lan)
                    }

                    override fun selectLocal() {
                        showLocalDialog()
                    }
                }))
                .show()

        }
        mBinding.audioToText.setOnClickListener {
            showProgress()
            // The progress shown here is dismissed by checkLiveData's onComplete, or by
            // createTaskLiveData's once a task is being created. The same seconds value is later
            // sent to createTask.
            mViewModel.check((MVVMApplication.instance.fileInfo!!.duration / 1000).toString())
        }
    }


    override fun initObserver() {
        mViewModel.languageLiveData.observeState(this) {
            onSuccess {
                languages.clear()
                languages.addAll(it)
            }
            onFailed { code, errMsg -> ToastUtils.show(errMsg) }
            onComplete { dismissProgress() }
        }

        // onSuccess and onEmpty start the same createTask, so either result lets the submission go
        // ahead. If ossFileUrl is null, no task starts, creating stays false and onComplete hides
        // the progress.
        mViewModel.checkLiveData.observeState(this) {
            onSuccess {
                OSSUtils.ossFileUrl?.let { fileUrl ->
                    creating = true
                    mViewModel.createTask(
                        fileUrl,
                        (MVVMApplication.instance.fileInfo!!.duration / 1000).toString(),
                        language,
                        MVVMApplication.instance.fileInfo!!.name
                    )
                }
            }
            onEmpty {
                LogUtils.e("语言--$language")
                //增加转写任务
                OSSUtils.ossFileUrl?.let { fileUrl ->
                    creating = true
                    mViewModel.createTask(
                        fileUrl,
                        (MVVMApplication.instance.fileInfo!!.duration / 1000).toString(),
                        language,
                        MVVMApplication.instance.fileInfo!!.name
                    )
                }
                // Logs the URL even when it is null and no task was started.
                LogUtils.e(OSSUtils.ossFileUrl)
            }
            onFailed { code, errMsg -> ToastUtils.show(errMsg) }
            onComplete { if (!creating) dismissProgress() }
        }


        // On success the file status is set to 1 with the returned task_id before the screen
        // closes. The event is an anonymous subclass of MessageEvent carrying "finish".
        mViewModel.createTaskLiveData.observeState(this) {
            onSuccess {
                DataUtils().changeFileStatus(1, it.task_id)
                ToastUtils.show("文件已在后台转写，请稍后查看！")
                val event = object : MessageEvent("finish") {}
                EventBus.getDefault().post(event)
                finish()
            }
            onFailed { code, errMsg -> ToastUtils.show(errMsg) }
            // Runs after both success and failure, so a later check result can again hide the
            // progress itself.
            onComplete {
                creating = false
                dismissProgress()
            }
        }

    }

    override fun initData() {
        // Requests the language list with "zh". Its result fills the languages field.
        mViewModel.language("zh")
    }

    /**
     * Maps each code offered by the popup to its display label, e.g. "16k_en" gives "英语". Any
     * other string gives "其他".
     */
    fun getLan(type: String): String {
        return when (type) {
            "16k_zh" -> "中文（普通话）"
            "16k_ca" -> "中文（粤语）"
            "16k_zh_dialect" -> "中文（方言）"
            "16k_en" -> "英语"
            "16k_ja" -> "日语"
            "16k_vi" -> "越南语"
            "16k_ms" -> "马来语"
            "16k_id" -> "印度尼西亚语"
            "16k_fil" -> "菲律宾语"
            else -> ("其他")
        }
    }

    /**
     * The tv_cancel view, labelled "去看看", dismisses the dialog and opens MemberActivity. The
     * tv_sure view, labelled "取消", only dismisses it. Touching outside the dialog does not close
     * it.
     */
    fun showMemDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_common, null)
        val title = inflate.findViewById<TextView>(R.id.tv_title)!!
        val content = inflate.findViewById<TextView>(R.id.tv_content)!!
        val sure = inflate.findViewById<TextView>(R.id.tv_sure)!!
        val cancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        cancel.setOnClickListener {
            dialog.dismiss()
            IntentUtils.startActivity(this, MemberActivity::class.java)
        }
        sure.setOnClickListener {
            dialog.dismiss()
        }
        title.text = "提示"
        content.text = "您不是VIP会员/时长卡不足，请开通订阅或增加时长卡使用此功能！"
        sure.text = "取消"
        cancel.text = "去看看"
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(false)
        //将属性设置给窗体
        val window: Window = dialog.getWindow()!!
        window.setGravity(Gravity.CENTER) //显示在中间
        window.setWindowAnimations(R.style.main_menu_animStyle) //设置窗口弹出动画
        // Fills the screen width and wraps the height, centred by the gravity set above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    /**
     * Shows the details text of the first languages entry whose type is "16k_zh_dialect".
     */
    fun showLocalDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_common_one, null)
        val title = inflate.findViewById<TextView>(R.id.tv_title)!!
        val content = inflate.findViewById<TextView>(R.id.tv_content)!!
        val cancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        title.text = "提示"
        // This local shadows the language field and holds only the matching entries.
        val language = languages.filter {
            it.type == "16k_zh_dialect"
        }
        // If no entry matches, for example because the list has not loaded yet, the content keeps
        // the layout's default text.
        if (language.isNotEmpty()) {
            content.text = language[0].details
        }
        dialog.setContentView(inflate)
        // Aligns the content to the start edge, since the details text can span several lines.
        content.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
        dialog.setCanceledOnTouchOutside(false)
        //将属性设置给窗体
        val window: Window = dialog.getWindow()!!
        window.setGravity(Gravity.CENTER) //显示在中间
        window.setWindowAnimations(R.style.main_menu_animStyle) //设置窗口弹出动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
}
