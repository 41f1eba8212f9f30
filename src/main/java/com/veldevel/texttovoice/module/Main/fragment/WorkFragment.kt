/*
 * Lists what is in the root folder on disk, keeps a matching FileBean row for each entry, and lets
 * the user create, rename, move, delete, share or upload those entries. getDataList scans the disk
 * into newDataList, and addLocalDB merges that scan with the stored rows into dataList, which is
 * the list the adapter shows. selectFile is set by each row's child click and read by the dialogs
 * opened from it. OSSUtils.fileInfo-style shared state lives on MVVMApplication.instance.fileInfo
 * and OSSUtils. upload only works after the ossUpload request from loadData has filled
 * OSSUtils.oss through OssClientSetup. Task polling loops through CheckTaskResultHandler, which
 * can call getDataList again.
 */
package com.veldevel.texttovoice.module.Main.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.selvenor.baselibrary.base.BaseFragment
import com.selvenor.baselibrary.permissions.Permission
import com.selvenor.baselibrary.permissions.XXPermissions
import com.selvenor.baselibrary.utils.DateUtil
import com.selvenor.baselibrary.utils.DeviceUtils
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.SPUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.selvenor.baselibrary.widget.shapeView.view.ShapeEditText
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.FragmentWorkBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.File.activity.AudioDetailActivity
import com.veldevel.texttovoice.module.File.activity.AudioInputActivity
import com.veldevel.texttovoice.module.File.activity.DirDetailActivity
import com.veldevel.texttovoice.module.File.activity.MoveActivity
import com.veldevel.texttovoice.module.File.activity.RecordActivity
import com.veldevel.texttovoice.module.File.activity.RecordInputActivity
import com.veldevel.texttovoice.module.File.activity.SearchActivity
import com.veldevel.texttovoice.module.File.activity.StoragePermissionCallback
import com.veldevel.texttovoice.module.File.activity.ToActivity
import com.veldevel.texttovoice.module.File.activity.ToDetailActivity
import com.veldevel.texttovoice.module.File.activity.VideoInputActivity
import com.veldevel.texttovoice.module.File.adapter.FileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils
import com.veldevel.texttovoice.module.File.viewModel.FileViewModel
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.module.login.bean.TokenBean
import com.veldevel.texttovoice.utils.DataUtils
import com.veldevel.texttovoice.utils.DocumentTool
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.utils.RecordUtil
import com.veldevel.texttovoice.view.DirMoreDialog
import com.veldevel.texttovoice.view.FileAdddialog
import com.veldevel.texttovoice.view.FileMoreDialog
import com.veldevel.texttovoice.view.ShareSetDialog
import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * 作品：the root of /storage/emulated/0/ttsToolFile, listed the way DirDetailActivity lists a
 * sub-folder; new files found on disk are stored as FileBean rows, and rows being transcribed
 * are polled.
 */
class WorkFragment : BaseFragment<FileViewModel, FragmentWorkBinding>() {
    /**
     * A fixed absolute path. If listFiles on it returns null, getDataList returns early and the
     * list keeps its old rows.
     */
    private val rootPath = "/storage/emulated/0/ttsToolFile"
    /**
     * Built once in initView over dataList. That same list object is later cleared and refilled,
     * so notifyDataSetChanged is enough to show changes.
     */
    private var mAdapter: FileListAdapter? = null
    /**
     * Copied onto every row that getDataList and addLocalDB build, so a reload during edit mode
     * keeps the checkboxes. While it is true, item clicks do nothing and the title does not open
     * search.
     */
    private var isEdit: Boolean = false
    /**
     * Set by every child click before a more-dialog opens. The dialog callbacks read it with !!,
     * so they assume a row was tapped first.
     */
    var selectFile: FileBean? = null
    var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    /**
     * Backs the adapter. Refilled only by addLocalDB.
     */
    private val dataList = ArrayList<FileBean>()
    /**
     * Scratch result of the latest disk scan. It is cleared at the start of each scan.
     */
    private val newDataList = ArrayList<FileBean>()

    override fun getLayoutResId() = R.layout.fragment_work

    override fun initView() {
        // Registered here and unregistered in onDestroy. These two calls must stay paired, or the
        // bus keeps a reference to a destroyed fragment.
        EventBus.getDefault().register(this)
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(StoragePermissionCallback())
        mAdapter = FileListAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
        // Shown whenever dataList is empty, including when the root folder has no entries.
        mAdapter?.setEmptyView(R.layout.common_empty)
    }

    override fun onResume() {
        super.onResume()
        getDataList()
    }

    /** MainActivity shows and hides its tabs, so the list is read again each time it is shown. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) getDataList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.message == "refresh") {
            getDataList()
        }
    }

    override fun initListener() {
        // getDataList runs synchronously on this thread, so the refresh indicator can be finished
        // right after it.
        mBinding.smartRefreshLayout.setOnRefreshListener {
            getDataList()
            it.finishRefresh()
        }
        mBinding.fragmentTitle.setOnClickListener {
            if (!isEdit) IntentUtils.startActivity(activity, SearchActivity::class.java)
        }
        mBinding.btnBack.setOnClickListener {
            showFileAddDialog()
        }
        mBinding.btnEdit.setOnClickListener {
            // Entering edit mode starts with delete and move disabled. They are enabled only once
            // a checkbox or select-all marks a row.
            isEdit = true
            mBinding.btnEdit.visibility = View.GONE
            mBinding.btnBack.visibility = View.GONE
            mBinding.btnAllSelect.visibility = View.VISIBLE
            mBinding.btnClose.visibility = View.VISIBLE
            mBinding.editBottomView.visibility = View.VISIBLE
            setEditEnabled(false)
            for (bean in dataList) {
                bean.isEdit = true
            }
            mAdapter?.notifyDataSetChanged()
        }
        mBinding.btnClose.setOnClickListener {
            isEdit = false
            mBinding.btnEdit.visibility = View.VISIBLE
            mBinding.btnBack.visibility = View.VISIBLE
            mBinding.btnAllSelect.visibility = View.GONE
            mBinding.btnClose.visibility = View.GONE
            mBinding.editBottomView.visibility = View.GONE
            mBinding.fragmentTitle.text = "我的作品"
            for (bean in dataList) {
                // Selections are cleared on exit, so the next edit session starts with none
                // checked.
                bean.isEdit = false
                bean.isSelected = false
            }
            mAdapter?.notifyDataSetChanged()
        }
        mBinding.btnAllSelect.setOnClickListener {
            for (bean in dataList) {
                bean.isSelected = true
            }
            mAdapter?.notifyDataSetChanged()
            // With 5 rows the title reads "已选择5个文件". With no rows, setEditEnabled(false) keeps
            // delete and move disabled.
            mBinding.fragmentTitle.text = "已选择${dataList.size}个文件"
            setEditEnabled(dataList.isNotEmpty())
        }
        mBinding.editMoveView.setOnClickListener {
            val nameArray = ArrayList<String>()
            val pathArray = ArrayList<String>()
            for (bean in dataList) {
                // Checked folders are skipped. Checking two files and one folder passes two names
                // and two paths.
                if (bean.isSelected && !bean.isDir) {
                    nameArray.add(bean.name)
                    pathArray.add(bean.path)
                }
            }
            val bundle = Bundle()
            // "1" marks the multi-file form; callBackMove sends "0" with a single name and path.
            bundle.putString("type", "1")
            bundle.putStringArrayList("nameArray", nameArray)
            bundle.putStringArrayList("pathArray", pathArray)
            IntentUtils.startActivity(activity, MoveActivity::class.java, bundle)
            // Leaves edit mode right after the move screen is started.
            mBinding.btnClose.performClick()
        }
        mBinding.editDelView.setOnClickListener {
            delCommonWarmDialog(0)
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (isEdit) {
                return@setOnItemClickListener
            }
            // position indexes dataList directly, because the adapter was built over that same
            // list.
            val item = dataList[position]
            val bundle = Bundle()
            bundle.putString("name", item.name)
            // The detail screens read the tapped row from here, not from the bundle's name.
            MVVMApplication.instance.fileInfo = item
            if (item.isDir) {
                IntentUtils.startActivity(activity, DirDetailActivity::class.java, bundle)
            } else if (item.status == 2) {//转文字完成
                IntentUtils.startActivity(activity, ToDetailActivity::class.java, bundle)
            } else {
                IntentUtils.startActivity(activity, AudioDetailActivity::class.java, bundle)
            }
        }
        mAdapter?.addChildClickViewIds(R.id.iv_file_more_icon)
        mAdapter?.addChildClickViewIds(R.id.btn_file_check)
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val data = dataList[position]
            selectFile = data
            when (view.id) {
                R.id.iv_file_more_icon -> {
                    if (data.isDir) {
                        showDirMoreDialog()
                    } else {
                        showFileMoreDialog()
                    }
                }
                R.id.btn_file_check -> {
                    // The row takes the checkbox state, and the count is taken over the whole
                    // list. With three rows checked the title reads "已选择3个文件"; unchecking the last
                    // one disables delete and move.
                    data.isSelected = (view as CheckBox).isChecked
                    val selectCount = dataList.count { it.isSelected }
                    mBinding.fragmentTitle.text = "已选择${selectCount}个文件"
                    setEditEnabled(selectCount > 0)
                }
            }
        }
    }

    /**
     * Icons, labels and both clickable containers are switched together, so the bottom bar never
     * looks enabled while it ignores taps.
     */
    private fun setEditEnabled(enabled: Boolean) {
        mBinding.editDelIcon.isEnabled = enabled
        mBinding.editDelText.isEnabled = enabled
        mBinding.editMoveIcon.isEnabled = enabled
        mBinding.editMoveText.isEnabled = enabled
        mBinding.editMoveView.isEnabled = enabled
        mBinding.editDelView.isEnabled = enabled
    }

    override fun initObserver() {
        // Every observer hides the progress indicator when its request completes. Each one except
        // userLiveData toasts the failure message.
        mViewModel.oneLoginLiveData.observeState(this) {
            onSuccess(WorkOneTapLoginSuccess(this@WorkFragment))
            onFailed(ToastErrorMessage)
            onComplete(DismissProgress(this@WorkFragment))
        }
        mViewModel.loginLiveData.observeState(this) {
            onSuccess(WorkLoginSuccess(this@WorkFragment))
            onFailed(ToastErrorMessage)
            onComplete(DismissProgress(this@WorkFragment))
        }
        mViewModel.userLiveData.observeState(this) {
            onSuccess(SaveUserInfo)
            onFailed(IgnoreError)
            onComplete(DismissProgress(this@WorkFragment))
        }
        mViewModel.ossUploadLiveData.observeState(this) {
            onSuccess(OssClientSetup(this@WorkFragment))
            onFailed(ToastErrorMessage)
            onComplete(DismissProgress(this@WorkFragment))
        }
        mViewModel.checkTaskLiveData.observeState(this) {
            onSuccess(CheckTaskResultHandler(this@WorkFragment))
            onFailed(ToastErrorMessage)
            onComplete(DismissProgress(this@WorkFragment))
        }
    }

    override fun loadData() {
        //OSS临时授权
        mViewModel.ossUpload()
    }

    fun userInfo(it: TokenBean) {
        // The token is kept both in memory and in SPUtils before the user request is sent;
        // SaveUserInfo stores the result.
        MVVMApplication.instance.token = it.token
        context?.let { ctx -> SPUtils(ctx).set("token", it.token) }
        mViewModel.user()
    }

    /**
     * Scans the root folder on disk, then merges the scan into the FileBean rows (addLocalDB).
     */
    fun getDataList() {
        // On null the method returns before newDataList is cleared, and addLocalDB is not reached.
        val files = File(rootPath).listFiles() ?: return
        newDataList.clear()
        for (file in files) {
            val fileBean = FileBean()
            fileBean.name = file.name
            fileBean.isDir = file.isDirectory
            // The pattern drops seconds, so two files changed within the same minute show the same
            // create_time. Sorting uses lastModified instead.
            fileBean.create_time = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(file.lastModified()))
            fileBean.lastModified = file.lastModified()
            if (file.isDirectory) {
                fileBean.file_count = FileUtils.listFilesInDir(file.path, false).size
            } else if (RecordUtil.matchFileNameIsRecord(file.name)) {
                fileBean.duration = DocumentTool.getMediaDuration(file.path)
            }
            fileBean.path = file.path
            fileBean.isEdit = isEdit
            newDataList.add(fileBean)
        }
        // Both sorts are stable, so the second keeps newest-first order inside the folder group
        // and inside the file group. Example: folder A (oldest), file B, folder C (newest) become
        // C, B, A after the first sort and C, A, B after the second.
        if (newDataList.size > 1) {
            newDataList.sortWith(NewestFirstComparator())
            newDataList.sortWith(DirsFirstComparator())
        }
        // The rows built here are replaced by stored rows wherever a path is already in the
        // database.
        addLocalDB()
    }

    /**
     * Inserts new paths, updates count/duration of stored ones and polls rows in conversion; the
     * list then shows the stored rows of the root folder.
     */
    private fun addLocalDB() {
        // Loads every stored row, including rows of sub-folders and rows whose files are gone from
        // disk. Only paths found in this scan end up in the list.
        val localDBList = LitePal.findAll(FileBean::class.java)
        val rows = ArrayList<FileBean>()
        for (bean in newDataList) {
            // Rows are matched by exact path, and the whole table is filtered once per scanned
            // entry.
            val filter = localDBList.filter { bean.path == it.path }
            if (filter.isEmpty()) {
                // A path seen for the first time is saved with FileBean's defaults for status and
                // task_id.
                bean.save()
                rows.add(bean)
                continue
            }
            // If several rows share a path, only the first one is updated and shown.
            val sqlBean = filter[0]
            // Disk values overwrite the stored ones, while status, task_id and text stay as
            // stored. A folder keeps its stored duration, and a file keeps its stored file_count.
            sqlBean.name = bean.name
            sqlBean.isDir = bean.isDir
            sqlBean.create_time = bean.create_time
            sqlBean.lastModified = bean.lastModified
            if (bean.isDir) {
                sqlBean.file_count = bean.file_count
            } else {
                sqlBean.duration = bean.duration
            }
            sqlBean.save()
            sqlBean.isEdit = isEdit
            rows.add(sqlBean)
        }
        // Files in conversion are polled wherever they are under the folder.
        for (bean in localDBList) {
            // Runs on every reload, so each getDataList sends one checkTask per row in conversion.
            // On status "0", CheckTaskResultHandler posts ReloadDataList after 10000 ms, which
            // comes back here and polls again until the status changes.
            if (bean.task_id != null && bean.status == 1) {
                mViewModel.checkTask(bean.task_id!!)
            }
        }
        if (rows.size > 1) {
            rows.sortWith(NewestFirstComparator())
            rows.sortWith(DirsFirstComparator())
        }
        dataList.clear()
        // The list is refilled in place because the adapter holds this exact list.
        dataList.addAll(rows)
        mAdapter?.notifyDataSetChanged()
    }

    fun saveText(toText: String, taskId: String) {
        // This is posted rather than run inline. CheckTaskResultHandler calls getDataList right
        // after saveText, so that reload runs before the posted work.
        Handler(Looper.getMainLooper()).post(SaveTextRunnable(taskId, toText))
    }

    private fun showFileAddDialog() {
        FileAdddialog(object : FileAdddialog.CallBack {
            override fun callBackNew() {
                inputDialog()
            }

            override fun callBackRecord() {
                IntentUtils.startActivity(activity, RecordActivity::class.java)
            }

            override fun callBackVoice() {
                IntentUtils.startActivity(activity, AudioInputActivity::class.java)
            }

            override fun callBackVideo() {
                IntentUtils.startActivity(activity, VideoInputActivity::class.java)
            }

            override fun callBackRecordInput() {
                IntentUtils.startActivity(activity, RecordInputActivity::class.java)
            }
        }).show(childFragmentManager, "")
    }

    //新建文件夹
    fun inputDialog() {
        // The name is used as typed, with no check for separators or an existing folder of that
        // name.
        nameDialog("新建文件夹") { name ->
            val targetPath = rootPath + "/" + name
            DocumentTool.addFolder(name)
            // The row is stored with the folder's full path, so the next scan matches it instead
            // of inserting a duplicate.
            NewFolderRow(targetPath).save()
            // Posted, so the reload runs after the click handler returns and the dialog has
            // closed.
            Handler(Looper.getMainLooper()).post(ReloadDataList(this))
        }
    }

    /** dialog_new_dir asks for a name; [onName] gets it when not empty, then the dialog closes. */
    private fun nameDialog(title: String, onName: (String) -> Unit) {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val view: View = View.inflate(requireContext(), R.layout.dialog_new_dir, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<ShapeEditText>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_sure.setOnClickListener {
            // Only an empty field is refused. A name of spaces passes.
            if (tv_content.text.toString().isEmpty()) {
                ToastUtils.show("请输入文件夹名称")
                return@setOnClickListener
            }
            // onName runs before the dialog closes, so a toast from it appears while the dialog is
            // still dismissing.
            onName(tv_content.text.toString())
            dialog.dismiss()
        }
        tv_title.text = title
        showDialog(dialog, view)
    }

    private fun showDialog(dialog: Dialog, view: View) {
        dialog.setContentView(view)
        // Only the two buttons close these dialogs.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    private fun showDirMoreDialog() {
        DirMoreDialog(object : DirMoreDialog.CallBack {
            override fun callBackNew() {
                editInputDialog()
            }

            override fun callBackDel() {
                delDirWarmDialog()
            }
        }, selectFile!!).show(childFragmentManager, "")
    }

    private fun showFileMoreDialog() {
        FileMoreDialog(object : FileMoreDialog.CallBack {
            override fun callBackToText() {
                // Set before the checks, so fileInfo already points at this row even when nothing
                // else happens.
                MVVMApplication.instance.fileInfo = selectFile
                // Needs a signed-in user; a user without membership gets the membership prompt.
                if (MVVMApplication.instance.userInfo != null) {
                    if (MVVMApplication.instance.userInfo?.vip_expiry_date == null) {
                        showMemDialog()
                    } else {
                        upload()
                    }
                }
            }

            override fun callBackMove() {
                val bundle = Bundle()
                bundle.putString("name", selectFile!!.name)
                // "0" is the single-file form of the move screen, with one name and one path.
                bundle.putString("type", "0")
                bundle.putString("path", selectFile!!.path)
                IntentUtils.startActivity(activity, MoveActivity::class.java, bundle)
            }

            override fun callBackNew() {
                editInputDialog()
            }

            override fun callBackOutAudio() {
                // Hands the file to the system share sheet with a wildcard type, whatever its
                // extension.
                Share2.Builder(activity).setContentType("*/*")
                    .setShareFileUri(FileUtil.getFileUri(requireContext(), "*/*", File(selectFile!!.path)))
                    .setTitle("导出").build().shareBySystem()
            }

            override fun callBackOutWord() {
                // The same dialog class serves both exports; only the mode number (1 or 2) and the
                // callback differ.
                ShareSetDialog(OutWordCallBack(this@WorkFragment), selectFile!!, 1).show(childFragmentManager, "")
            }

            override fun callBackOutText() {
                ShareSetDialog(OutTextCallBack(this@WorkFragment), selectFile!!, 2).show(childFragmentManager, "")
            }

            override fun callBackDel() {
                delCommonWarmDialog(1)
            }
        }, selectFile!!).show(childFragmentManager, "")
    }

    //重命名
    fun editInputDialog() {
        nameDialog("重命名") { typed ->
            var name = typed
            val file = selectFile!!
            // A file keeps its extension: "a" renames "b.mp3" to "a.mp3".
            if (!file.isDir && FileUtils.getFileExtension(name).isEmpty()) {
                name = name + "." + FileUtils.getFileExtension(file.path)
            }
            // The rename result decides whether DataUtils updates the stored rows. The list is
            // reloaded either way.
            if (FileUtils.rename(file.path, name)) {
                ToastUtils.show("重命名成功")
                DataUtils().rename(file.path, name)
            } else {
                ToastUtils.show("重命名失败")
            }
            getDataList()
        }
    }

    fun delDirWarmDialog() {
        commonDialog("删除文件夹会删除文件夹内部的文件，是否删除？", "删除") {
            val path = selectFile!!.path
            // Stored rows are removed only when the disk delete reports success.
            if (FileUtils.delFile(path)) {
                // The folder's own row and its files' rows go with it.
                DataUtils().delFile(path)
                ToastUtils.show("删除成功")
                getDataList()
            } else {
                ToastUtils.show("删除失败")
            }
        }
    }

    /**
     * type 0 deletes every checked row; any other value deletes only selectFile.
     */
    fun delCommonWarmDialog(type: Int) {
        val content = if (type == 0) "是否删除选中的文件？" else "是否删除此的文件？"
        commonDialog(content, "删除") {
            // With type 0 and three checked rows, each one is deleted in turn and three toasts are
            // shown.
            val list = if (type == 0) dataList.filter { it.isSelected } else listOf(selectFile!!)
            for (item in list) {
                if (FileUtils.delFile(item.path)) {
                    DataUtils().delFile(item.path)
                    ToastUtils.show("删除成功")
                } else {
                    ToastUtils.show("删除失败")
                }
            }
            // Reloads once after the whole batch, not once per item.
            getDataList()
            // Only the batch path leaves edit mode; a single delete from the more-dialog keeps the
            // current mode.
            if (type == 0) mBinding.btnClose.performClick()
        }
    }

    fun showMemDialog() {
        commonDialog("您不是VIP会员/时长卡不足，请开通订阅或增加时长卡使用此功能！", "去看看") {
            IntentUtils.startActivity(activity, MemberActivity::class.java)
        }
    }

    /**
     * dialog_common: tv_cancel carries the action, tv_sure reads "取消".
     */
    private fun commonDialog(content: String, action: String, onAction: () -> Unit) {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val view: View = View.inflate(requireContext(), R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            dialog.dismiss()
            // The dialog closes first, so any screen onAction starts opens over the list rather
            // than over the dialog.
            onAction()
        }
        tv_sure.setOnClickListener {
            dialog.dismiss()
        }
        tv_title.text = "提示"
        tv_content.text = content
        tv_sure.text = "取消"
        tv_cancel.text = action
        // Only the delete action is drawn in red.
        if (action == "删除") tv_cancel.setTextColor(Color.parseColor("#FF5045"))
        showDialog(dialog, view)
    }

    private fun upload() {
        // Read once, so a credentials reply that arrives during the upload does not swap the
        // client mid-call.
        val oss = OSSUtils.oss
        if (oss == null) {
            ToastUtils.show("上传服务未就绪，请稍后重试")
            // Credentials are requested again and the user must tap once more; this call does not
            // retry the upload.
            mViewModel.ossUpload()
            return
        }
        showProgress()
        // Example: uuid "u" and millis 1000 give "audios/u1000.mp3". The key always ends in .mp3
        // whatever the source file is.
        val ossPath = "audios/" + DeviceUtils.uuid + DateUtil.getCurrentMillis().toString() + ".mp3"
        OSSUtils.ossFilePath = ossPath
        OSSUtils.ossFileUrl = OSSUtils.baseUrl + ossPath
        // Uploads the file whose row callBackToText stored in fileInfo.
        val put = PutObjectRequest(OSSUtils.bucketName, ossPath, MVVMApplication.instance.fileInfo!!.path)
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                Log.d("ETag", result.eTag)
                // The completion callback can run off the main thread, so progress and navigation
                // are handed to the UI thread. If the fragment is detached, activity is null and
                // none of this runs.
                activity?.runOnUiThread {
                    dismissProgress()
                    MVVMApplication.instance.fileInfo = selectFile
                    IntentUtils.startActivity(activity, ToActivity::class.java)
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                clientExcepion?.printStackTrace()
                // errorCode may be null, and Log.e needs a non-null message.
                serviceException?.let { Log.e("ErrorCode", it.errorCode ?: "") }
                activity?.runOnUiThread {
                    dismissProgress()
                    ToastUtils.show("上传失败")
                }
            }
        })
    }
}
