/*
 * Lists the app's storage folder as rows merged with LitePal records, filters them by a search
 * box, and offers per-row menus to open, rename, delete, move, share or upload a file. getDataList
 * scans the folder into newDataList; addLocalDB then saves unmatched entries, updates matched
 * rows, reloads every row, sorts folders first and newest first, and fills allDataList plus the
 * filtered dataList that the adapter is built on. The text watcher and changeData only rebuild
 * dataList from allDataList, so they find nothing until a scan has finished. Clicks store the row
 * in selectFile, which the menu dialogs and their callbacks read, and beans reach later screens
 * through the application's fileInfo. Uploading sends fileInfo's file to OSS under a new key and
 * then opens ToActivity.
 */
package com.veldevel.texttovoice.module.File.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.permissions.OnPermissionCallback
import com.selvenor.baselibrary.permissions.Permission
import com.selvenor.baselibrary.permissions.XXPermissions
import com.selvenor.baselibrary.utils.DateUtil
import com.selvenor.baselibrary.utils.DeviceUtils
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.selvenor.baselibrary.widget.shapeView.view.ShapeEditText
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivitySearchBinding
import com.veldevel.texttovoice.module.File.adapter.FileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils
import com.veldevel.texttovoice.module.File.viewModel.FileViewModel
import com.veldevel.texttovoice.module.My.activity.MemberActivity
import com.veldevel.texttovoice.utils.DataUtils
import com.veldevel.texttovoice.utils.DocumentTool
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.utils.RecordUtil
import com.veldevel.texttovoice.view.DirMoreDialog
import com.veldevel.texttovoice.view.FileMoreDialog
import com.veldevel.texttovoice.view.ShareSetDialog
import com.youth.banner.util.LogUtils
import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.litepal.LitePal

@SuppressLint("SetTextI18n")
class SearchActivity : BaseActivity<FileViewModel, ActivitySearchBinding>() {

    /**
     * When true, item taps are ignored, and each scan copies this value into every bean's isEdit
     * flag.
     */
    private var isEdit: Boolean = false
    /**
     * Built in initView on the dataList instance itself, so it stays null until then and every
     * access goes through ?.
     */
    private var mAdapter: FileListAdapter? = null
    private var name: String? = null
    /**
     * Row last hit on its more icon or check box. The dialogs below act on it, and it stays null
     * until such a click.
     */
    var selectFile: FileBean? = null
    /**
     * Beans from the latest disk scan only. They are kept apart so addLocalDB can match them to
     * stored rows while dataList is refilled from the database.
     */
    private val newDataList = ArrayList<FileBean>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            name = bundle.getString("name")
        }
        getPermission()

        // The adapter holds this very dataList, so every method below changes the list in place
        // and then calls notifyDataSetChanged instead of passing in a new list.
        mAdapter = FileListAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.common_empty)
    }

    override fun onResume() {
        super.onResume()
        // Rescans each time the screen returns, so renames, moves or deletions made in other
        // activities show up.
        getDataList()
    }

    /**
     * dataList is what the adapter shows, and allDataList keeps the full sorted set that the
     * search filters from. Both are created at construction, before initView runs, even though
     * they are declared here.
     */
    private val dataList = ArrayList<FileBean>()
    private val allDataList = ArrayList<FileBean>()
    private var statusFilter = 4

    /**
     * With statusFilter 2, a file with status 2 stays, while a file with status 1 and every folder
     * are dropped. With 4, all of allDataList is copied. The search text is not applied here.
     */
    private fun changeData() {
        dataList.clear()
        // status 4 shows everything, otherwise only files with that status
        var tempList = allDataList.filter { it ->
            statusFilter == 4 || (it.status == statusFilter && it.isDir == false)
        }
        dataList.addAll(tempList)
        dataList.let { LogUtils.e(it.toString()) }
        mAdapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.searchView.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A case-sensitive substring test of each name against the whole box text: "so"
                // keeps "song.m4a" but "So" does not, and an empty box keeps every row. Until
                // addLocalDB has run once, allDataList is empty and so is the result.
                var tempList = allDataList.filter {
                    it.name.contains(mBinding.searchView.text.toString())
                }
                dataList.clear()
                dataList.addAll(tempList)
                LogUtils.e(dataList.toString())
                mAdapter?.notifyDataSetChanged()
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Taps are ignored in edit mode. The bean is passed through the application's fileInfo,
        // and only its name (below) goes in the bundle.
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            if (isEdit) return@setOnItemClickListener
            // i indexes dataList, the adapter's own list, so it points at the tapped row even
            // after filtering.
            val bean = dataList[i]
            val bundle = Bundle()
            // A folder is named by its path under the app folder, as DirDetailActivity lists it.
            bundle.putString("name", bean.path.removePrefix("/storage/emulated/0/ttsToolFile/"))
            MVVMApplication.getInstance().fileInfo = bean
            if (bean.isDir) {
                IntentUtils.startActivity(this, DirDetailActivity::class.java, bundle)
            } else {
                // Status 2 is what saveText writes once a task's text is stored. Any other status,
                // including 1 (the one addLocalDB rechecks), opens the audio screen.
                if (bean.status == 2) {
                    //成功
                    IntentUtils.startActivity(this, ToDetailActivity::class.java, bundle)
                } else {
                    //转文字
                    IntentUtils.startActivity(this, AudioDetailActivity::class.java, bundle)
                }
            }
        }
        // Both child views must be registered here for setOnItemChildClickListener to receive
        // their clicks.
        mAdapter?.addChildClickViewIds(R.id.iv_file_more_icon)
        mAdapter?.addChildClickViewIds(R.id.btn_file_check)
        mAdapter?.setOnItemChildClickListener { adapter, view, i ->
            var bean = dataList[i]
            // Stored before any dialog opens, because the dialogs and their callbacks read
            // selectFile rather than taking the bean as an argument.
            selectFile = bean
            when (view.id) {
                R.id.iv_file_more_icon -> {
                    if (bean.isDir) {
                        showDirMoreDialog()
                    } else {
                        showFileMoreDialog()
                    }
                }
                R.id.btn_file_check -> {
                    var isCheck = (view as CheckBox).isChecked
                    // The flag stays on the bean, so delCommonWarmDialog(0) later picks up every
                    // checked row still in dataList.
                    bean.isSelected = isCheck
                    var tag = true

                    for (item in dataList) {
                        if (!item.isSelected) {
                            tag = false
                        }
                    }

                }
            }
        }
    }

    override fun initObserver() {
        // Upload state from the view model: success and completion both hide the progress
        // indicator, and failure only shows the message.
        mViewModel.ossUploadLiveData.observeState(this) {
            onSuccess {
                dismissProgress()
            }
            onFailed { _, msg ->
                ToastUtils.show(msg.toString())
            }
            onComplete {
                dismissProgress()
            }
        }

        // Carries the answers to the checkTask calls made from addLocalDB. Success redraws the
        // list, failure shows the message, and completion hides progress.
        mViewModel.checkTaskLiveData.observeState(this) {
            onSuccess {
                mAdapter?.notifyDataSetChanged()
            }
            onFailed { _, msg ->
                ToastUtils.show(msg.toString())
            }
            onComplete {
                dismissProgress()
            }
        }
    }

    override fun initData() {
        // The OSS client is built by the Work tab (WorkFragment.loadData).
        OSSUtils.oss
    }

    fun getPermission() {
        // Two requests run back to back: the storage group, then all-files access. Only the second
        // one can rescan, and only it shows the warning dialog on denial.
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
                    }
                }
            })
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
                        val saveFile = DocumentTool.isFolderExists("/storage/emulated/0/ttsToolFile")
                        if (saveFile) {
                            // The scan runs 500 ms after the grant, on the current thread's
                            // looper, and only if the app folder exists at that point.
                            Handler().postDelayed({ getDataList() }, 500)
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    permissionWarmDialog()
                }
            })
    }

    fun getDataList() {
        val file = File("/storage/emulated/0/ttsToolFile")
        // listFiles gives null when the folder is missing or unreadable. The method then returns,
        // and all three lists keep their old content.
        val files = file.listFiles() ?: return
        dataList.clear()
        newDataList.clear()
        allDataList.clear()
        for (entry in files) {
            val fileBean = FileBean()
            fileBean.name = entry.name
            fileBean.isDir = entry.isDirectory
            // A new formatter is built for each entry. It formats the last-modified time to the
            // minute in the default time zone.
            fileBean.create_time = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(entry.lastModified()))
            fileBean.lastModified = entry.lastModified()

            if (entry.isDirectory) {
                val list = FileUtils.listFilesInDir("/storage/emulated/0/ttsToolFile/" + entry.name, false);
                fileBean.file_count = list.size
            } else {
                // Duration is read only for names that RecordUtil accepts as recordings. Other
                // files keep the bean's default duration.
                if (RecordUtil.matchFileNameIsRecord(entry.name)) {
                    fileBean.duration = DocumentTool.getMediaDuration(entry.path)
                }
            }
            fileBean.path = entry.path
            fileBean.isEdit = isEdit
            dataList.add(fileBean)
            newDataList.add(fileBean)
        }
        // Two stable sorts: newest first, then folders ahead of files, with each group keeping
        // that order. Folder A (t=5), file B (t=9) and folder C (t=7) end up as C, A, B.
        if (dataList.size > 1)
            dataList.sortByDescending { bean -> bean.lastModified }
        if (dataList.size > 1)
            dataList.sortByDescending { bean -> bean.isDir }
        // addLocalDB finishes the refresh: its posted block is what fills allDataList and notifies
        // the adapter.
        addLocalDB()

    }

    /**
     * Reads every stored row before posting to match disk entries by path. The list shown
     * afterwards is read again after the inserts, not from the disk scan.
     */
    private fun addLocalDB() {
        val localdbList = LitePal.findAll(FileBean::class.java)
        Handler().post {
            for (localItem in newDataList) {
                var dbList =
                    localdbList.filter { item -> localItem.path == item.path }
                // A path with no stored row is saved as a new row straight from the scanned bean.
                if (dbList.isEmpty()) {
                    localItem.save()
                    continue
                }
                // If several rows share one path, only the first is refreshed.
                val dbBean = dbList[0]
                // Only the freshly measured value is copied onto the stored row. Its name, status,
                // task_id and text are kept.
                if (localItem.isDir) {
                    dbBean.file_count = localItem.file_count
                } else {
                    dbBean.duration = localItem.duration
                }
                // Rows with a task id and status 1 are rechecked on every refresh, and the answer
                // arrives through checkTaskLiveData.
                if (dbBean.task_id != null && dbBean.status == 1)
                    mViewModel.checkTask(dbBean.task_id!!)

                dbBean.save()
            }
            dataList.clear()
            allDataList.clear()
            // The shown list is every stored row, not only those matched in this scan, sorted the
            // same way as in getDataList.
            dataList.addAll(LitePal.findAll(FileBean::class.java))
            if (dataList.size > 1)
                dataList.sortByDescending { bean -> bean.lastModified }
            if (dataList.size > 1)
                dataList.sortByDescending { bean -> bean.isDir }

            // allDataList is filled with the same sorted entries, so the search filter works from
            // the full list; the list shown keeps the query still in the search box.
            allDataList.addAll(dataList)
            dataList.retainAll { it.name.contains(mBinding.searchView.text.toString()) }
            mAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Asks for all-files access alone. On a full grant it passes the app folder to checkFilePath
     * without rescanning, and on denial it shows the warning dialog.
     */
    fun showFilePermission() {
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    permissionWarmDialog()
                }
            })
    }


    /**
     * An empty name is refused, but a name of only spaces passes isEmpty and goes to
     * DocumentTool.addFolder. The list is rescanned whatever addFolder did.
     */
    fun inputDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View =
            View.inflate(this, R.layout.dialog_new_dir, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<ShapeEditText>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            dialog?.dismiss()
        }
        tv_sure.setOnClickListener {
            if (tv_content.text.toString().isEmpty()) {
                ToastUtils.show("请输入文件夹名称")
                return@setOnClickListener
            }
            DocumentTool.addFolder(tv_content.text.toString())
            getDataList()
            dialog?.dismiss()
        }
        tv_title.text = "新建文件夹"
        dialog?.setContentView(view)
        dialog.setCanceledOnTouchOutside(false) //外部点击取消
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    fun permissionWarmDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View =
            View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        // tv_cancel carries the action label set below and asks for all-files access again, while
        // tv_sure carries the cancel label and only closes the dialog.
        tv_cancel.setOnClickListener {
            dialog?.dismiss()
            XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
                        }
                    }
                })
        }
        tv_sure.setOnClickListener {
            dialog?.dismiss()
        }
        tv_title.text = "权限申请提示"
        tv_content.text =
            "因您未授予获取手机存储权限，影响产品正常使用，您可在手机系统设置中修改权限状态。"
        tv_sure.text = "取消"
        tv_cancel.text = "去开启"
        dialog?.setContentView(view)
        dialog.setCanceledOnTouchOutside(false) //外部点击取消
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    fun showDirMoreDialog() {
        // Does nothing when no row has been picked. Both menu actions then work on selectFile.
        selectFile?.let {
            DirMoreDialog(object : DirMoreDialog.CallBack {
                override fun callBackNew() {
                    editInputDialog()
                }

                override fun callBackDel() {
                    delDirWarmDialog()
                }
            }, it).show(supportFragmentManager, "")
        }
    }

    /**
     * As in the other dialogs, tv_cancel is the action button (it opens MemberActivity) and
     * tv_sure only closes.
     */
    fun showMemDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View =
            View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            dialog?.dismiss()
                IntentUtils.startActivity(this, MemberActivity::class.java)
        }
        tv_sure.setOnClickListener {
            dialog?.dismiss()
        }
        tv_title.text = "提示"
        tv_content.text =
            "您不是VIP会员/时长卡不足，请开通订阅或增加时长卡使用此功能！"
        tv_sure.text = "取消"
        tv_cancel.text = "去看看"
        dialog?.setContentView(view)
        dialog.setCanceledOnTouchOutside(false) //外部点击取消
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    fun showFileMoreDialog() {
        selectFile?.let {
            FileMoreDialog(object : FileMoreDialog.CallBack {
                override fun callBackToText() {
                    // fileInfo must hold the file before upload runs, because upload reads the
                    // file's path from there.
                    MVVMApplication.getInstance().fileInfo = selectFile
                    // Without userInfo nothing happens. A user whose vip_expiry_date is null gets
                    // the membership dialog instead of an upload.
                    if (MVVMApplication.getInstance().userInfo != null) {
                        if (MVVMApplication.getInstance().userInfo?.vip_expiry_date == null) {
                            showMemDialog()
                            return
                        }
                        if (OSSUtils.oss == null) {
                            upload()
                        } else {
                            upload()
                        }
                    }

                }

                override fun callBackOutAudio() {
                    // Shares the raw file through the system chooser with a wildcard type, using a
                    // URI built by Share2's FileUtil.
                    Share2.Builder(this@SearchActivity)
                        .setContentType("*/*")
                        .setShareFileUri(
                            FileUtil.getFileUri(
                                this@SearchActivity,
                                "*/*",
                                File(selectFile!!.path)
                            )
                        )
                        .setTitle("导出")
                        .build()
                        .shareBySystem()

                }

                override fun callBackOutWord() {
                    // The lambda reads selectFile when it is called, so the callback sees whatever
                    // row is picked at that time. This call passes 1, and callBackOutText passes
                    // 2.
                    ShareSetDialog(
                        ShareWordCallBack(this@SearchActivity) { selectFile }, selectFile!!, 1
                    ).show(supportFragmentManager, "")


                }

                override fun callBackOutText() {
                    ShareSetDialog(
                        ShareTextCallBack(this@SearchActivity) { selectFile }, selectFile!!, 2
                    ).show(supportFragmentManager, "")

                }

                override fun callBackMove() {
                    val bundle = Bundle()
                    // MoveActivity gets name, path and type "0" in the bundle rather than through
                    // fileInfo.
                    bundle.putString("name", selectFile!!.name)
                    bundle.putString(
                        "type",
                        "0"
                    )
                    bundle.putString("path", selectFile!!.path)
                    com.selvenor.baselibrary.utils.LogUtils.e("传值 name=" + selectFile!!.name + " path =" + selectFile!!.path)
                    IntentUtils.startActivity(this@SearchActivity, MoveActivity::class.java, bundle)
                }

                override fun callBackNew() {
                    editInputDialog()
                }

                override fun callBackDel() {
                    // 1 deletes only selectFile, while 0 would delete the checked rows.
                    delCommonWarmDialog(1)
                }
            }, it).show(supportFragmentManager, "")
        }

    }

    fun editInputDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View =
            View.inflate(this, R.layout.dialog_new_dir, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<ShapeEditText>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            dialog?.dismiss()
        }
        tv_sure.setOnClickListener {
            if (tv_content.text.toString().isEmpty()) {
                ToastUtils.show("请输入文件夹名称")
                return@setOnClickListener
            }
            var name = tv_content.text.toString()
            // Folders are renamed to the typed text as it stands. Only files get the extension
            // rule below.
            if (selectFile!!.isDir) {
                if (FileUtils.rename(selectFile?.path, name)) {
                    ToastUtils.show("重命名成功")
                    val dataUtils = DataUtils()
                    // Called only when the disk rename succeeded, with the old path and the new
                    // name.
                    dataUtils.rename(selectFile!!.path,name)
                } else {
                    ToastUtils.show("重命名失败")
                }
            } else {
                // Splits on every dot: "a.b.m4a" gives the last part "m4a", and a typed "x.y"
                // counts as already having an extension.
                val nameArr = selectFile!!.name.split(".")
                val newNameArr = name.split(".")
                // A typed name without an extension gets the old name's one: "song" renames
                // "a.m4a" to "song.m4a". A typed extension is kept as it is.
                if (nameArr.size > 1 && newNameArr.size == 1) {
                    name += "." + nameArr.last()
                }
                if (FileUtils.rename(selectFile?.path, name)) {
                    ToastUtils.show("重命名成功")

                    val dataUtils = DataUtils()
                    dataUtils.rename(selectFile!!.path,name)
                } else {
                    ToastUtils.show("重命名失败")
                }
            }
            // Rescans after success or failure alike, so the list follows the disk either way.
            getDataList()
            dialog?.dismiss()
        }
        tv_title.text = "重命名"
        dialog?.setContentView(view)
        dialog.setCanceledOnTouchOutside(false) //外部点击取消
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    fun delDirWarmDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View =
            View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        // tv_cancel is the red delete button here. Deletion runs after the dialog closes, and the
        // row cleanup and rescan happen only if the disk delete succeeds.
        tv_cancel.setOnClickListener {
            dialog?.dismiss()
            if (FileUtils.delFile(selectFile?.path)) {
                // The folder's row and the rows of its files go with it.
                DataUtils().delFile(selectFile!!.path)
                ToastUtils.show("删除成功")
                getDataList()
            } else {
                ToastUtils.show("删除失败")
            }
        }
        tv_sure.setOnClickListener {
            dialog?.dismiss()
        }
        tv_title.text = "提示"
        tv_content.text =
            "删除文件夹会删除文件夹内部的文件，是否删除？"
        tv_sure.text = "取消"
        tv_cancel.text = "删除"
        tv_cancel.setTextColor(Color.parseColor("#FF5045"))
        dialog?.setContentView(view)
        dialog.setCanceledOnTouchOutside(false) //外部点击取消
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * type 0 deletes every checked row in dataList, so checked rows hidden by the search are left
     * alone. Any other value deletes selectFile.
     */
    fun delCommonWarmDialog(type: Int) {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View =
            View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            dialog?.dismiss()
            if (type == 0) {
                // Checked rows are gathered into delList first. Each is then deleted with its own
                // toast, and a single rescan follows.
                var delList = ArrayList<FileBean>()
                for (item in dataList) {
                    if (item.isSelected) {
                        delList.add(item)
                    }
                }
                for (item in delList) {
                    if (FileUtils.delFile(item?.path)) {
                        DataUtils().delFile(item.path)
                        ToastUtils.show("删除成功")
                    } else {
                        ToastUtils.show("删除失败")
                    }
                }
                getDataList()
            } else {
                if (FileUtils.delFile(selectFile?.path)) {
                    DataUtils().delFile(selectFile!!.path)
                    ToastUtils.show("删除成功")
                    getDataList()
                } else {
                    ToastUtils.show("删除失败")
                }
            }
        }
        tv_sure.setOnClickListener {
            dialog?.dismiss()
        }
        tv_title.text = "提示"
        if (type == 0) {
            tv_content.text =
                "是否删除选中的文件？"
        } else {
            tv_content.text =
                "是否删除此的文件？"
        }
        tv_sure.text = "取消"
        tv_cancel.text = "删除"
        tv_cancel.setTextColor(Color.parseColor("#FF5045"))
        dialog?.setContentView(view)
        dialog.setCanceledOnTouchOutside(false) //外部点击取消
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    /**
     * Turns each shown row's edit flag on and redraws. Rows hidden by the search keep their flags.
     */
    private fun showEditData() {
        dataList.forEach { it.isEdit = true }
        LogUtils.e(dataList.toString())
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Turns the flags off and clears every shown check, so a later delCommonWarmDialog(0) finds
     * nothing to delete among them.
     */
    private fun hiddenEditData() {
        dataList.forEach { it.isEdit = false }
        LogUtils.e(dataList.toString())
        dataList.forEach { it.isSelected = false }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Marks every row with this task id as done (status 2) with the given text, which makes a tap
     * open ToDetailActivity. The work is posted to the looper of the calling thread.
     */
    fun saveText(toText: String, taskId: String) {
        Handler().post {
            val list = LitePal.where("task_id = ?", taskId).find(FileBean::class.java)
            for (bean in list) {
                bean.to_text = toText
                bean.status = 2
                bean.save()
            }
        }
    }


    private fun upload() {
        showProgress()
        val uuid = DeviceUtils.uuid
        val millis = DateUtil.getCurrentMillis()
        // The object key is "audios/" + device uuid + current millis + ".mp3": uuid "abc" at
        // millis 123 gives "audios/abc123.mp3", and ossFileUrl becomes baseUrl plus that key. The
        // suffix is ".mp3" whatever the source file is.
        val path = "audios/" + uuid + millis.toString() + ".mp3"
        OSSUtils.ossFilePath = path
        OSSUtils.ossFileUrl = OSSUtils.baseUrl + path
        // The local source is fileInfo's path, which callBackToText sets just before. A null
        // fileInfo throws here.
        val put = PutObjectRequest(OSSUtils.bucketName, path, MVVMApplication.getInstance().fileInfo!!.path)
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize");
        };
        if (OSSUtils.oss != null) {
            OSSUtils.oss!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    Log.d("PutObject", "UploadSuccess")
                    Log.d("ETag", result.eTag)
                    Log.d("RequestId", result.requestId)
                    dismissProgress()
                    // goToActivity runs straight from the success callback, right after the
                    // progress indicator is hidden.
                    goToActivity()
                }

                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    dismissProgress()
                    runOnUiThread { ToastUtils.show("上传失败") }
                    clientExcepion?.printStackTrace()
                    // only one of the two exceptions is set, depending on the failure kind
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.errorCode)
                        Log.e("RequestId", serviceException.requestId)
                        Log.e("HostId", serviceException.hostId)
                        Log.e("RawMessage", serviceException.rawMessage)
                    }
                }
            })
        } else {
            // No storage client yet (the Work tab builds it): nothing is sent.
            dismissProgress()
            ToastUtils.show("上传服务未就绪，请稍后重试")
        }
    }

    fun goToActivity() {
        // Sets fileInfo to selectFile again and starts ToActivity with no bundle. The key and URL
        // that upload stored remain in OSSUtils.
        MVVMApplication.getInstance().fileInfo = selectFile
        IntentUtils.startActivity(this, ToActivity::class.java)
    }

}
