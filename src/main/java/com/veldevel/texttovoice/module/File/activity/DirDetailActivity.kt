/*
 * Shows the files and subfolders of one folder under the app's storage folder, and lets the user
 * open, rename, move, delete, export or transcribe them. The folder's name, relative to that
 * storage folder, arrives in the "bundle" extra. On every resume getDataList reads all FileBean
 * rows from LitePal, refreshes each from the disk, keeps the rows whose parent folder is this one
 * and sorts them. Edit mode adds selection checkboxes and a bottom bar whose delete and move
 * actions are enabled only while something is selected. The item a menu acts on is held in
 * selectFile and handed to later screens through MVVMApplication.instance.fileInfo. Transcribing
 * uploads the file to object storage and then opens ToActivity.
 */
package com.veldevel.texttovoice.module.File.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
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
import com.veldevel.texttovoice.databinding.ActivityDirDetailBinding
import com.veldevel.texttovoice.module.File.adapter.FileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.OSSUtils
import com.veldevel.texttovoice.module.File.viewModel.FileViewModel
import com.veldevel.texttovoice.module.Main.fragment.DirsFirstComparator
import com.veldevel.texttovoice.module.Main.fragment.NewestFirstComparator
import com.veldevel.texttovoice.module.Main.fragment.SaveTextRunnable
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

/**
 * mViewModel and mBinding, used throughout, come from BaseActivity and are typed by its two type
 * arguments.
 */
class DirDetailActivity : BaseActivity<FileViewModel, ActivityDirDetailBinding>() {
    private var mAdapter: FileListAdapter? = null
    /**
     * True between a btnEdit click and a btnClose click. While it is set, plain item taps are
     * ignored, and getDataList copies it onto every reloaded bean.
     */
    private var isEdit: Boolean = false
    /**
     * Folder path relative to the app folder, such as "a/b". It is set only when the bundle is
     * present, and it is used both as the title and in the parent-path filter.
     */
    private var name: String? = null
    /**
     * Last item whose more icon or checkbox was tapped. The menus, rename, delete and goToActivity
     * all act on it.
     */
    var selectFile: FileBean? = null
    /**
     * The adapter is built on this very list, so it is always cleared and refilled in place and
     * never reassigned. Each refill is followed by notifyDataSetChanged.
     */
    private var dataList = ArrayList<FileBean>()
    /**
     * Holds the same filtered beans that getDataList puts into dataList. addLocalDB reads it.
     */
    private var newDataList = ArrayList<FileBean>()
    /**
     * Snapshot that addLocalDB fills after sorting. changeData copies it back into dataList.
     */
    private var allDataList = ArrayList<FileBean>()
    override fun getLayoutResId() = R.layout.activity_dir_detail
    override fun initView() {
        val bundle: Bundle? = intent.getBundleExtra("bundle")
        if (bundle != null) {
            // For example, a key of "a/b" makes this screen list the entries directly inside
            // "/storage/emulated/0/ttsToolFile/a/b".
            name = bundle.getString("name")
            mBinding.fileName.text = name.toString()
        }
        getPermission()
        // The adapter wraps dataList itself, not a copy. That is why later code edits the list
        // rather than setting a new one.
        mAdapter = FileListAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
        // The common_empty layout is shown whenever dataList holds no rows, for example before the
        // first load or in a folder with no matching rows.
        mAdapter?.setEmptyView(R.layout.common_empty)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up renames, moves and deletions made on the screens this
        // one opens.
        getDataList()
    }

    private fun changeData() {
        dataList.clear()
        // dataList is cleared first and then refilled from the separate allDataList, so the
        // snapshot itself is never emptied.
        dataList.addAll(allDataList.toList())
        LogUtils.e(dataList.toString())
        mAdapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        // Entering edit mode starts with nothing selected, so every delete and move control stays
        // disabled until a checkbox is ticked.
        mBinding.btnEdit.setOnClickListener {
            isEdit = true
            mBinding.btnEdit.visibility = View.GONE
            mBinding.btnBack.visibility = View.GONE
            mBinding.btnAllSelect.visibility = View.VISIBLE
            mBinding.btnClose.visibility = View.VISIBLE
            mBinding.editBottomView.visibility = View.VISIBLE
            mBinding.editDelIcon.isEnabled = false
            mBinding.editDelText.isEnabled = false
            mBinding.editMoveIcon.isEnabled = false
            mBinding.editMoveText.isEnabled = false
            mBinding.editMoveView.isEnabled = false
            mBinding.editDelView.isEnabled = false
            showEditData()
        }
        mBinding.btnClose.setOnClickListener {
            isEdit = false
            mBinding.btnEdit.visibility = View.VISIBLE
            mBinding.btnBack.visibility = View.VISIBLE
            mBinding.btnAllSelect.visibility = View.GONE
            mBinding.btnClose.visibility = View.GONE
            mBinding.editBottomView.visibility = View.GONE
            // The selection header replaced the folder name as the title, so the name is restored
            // here. hiddenEditData also clears every isSelected, so the next edit session starts
            // empty.
            mBinding.fileName.text = name.toString()
            hiddenEditData()
        }
        // Folders are selected along with files. The count in the title is the full row count:
        // with five rows it reads "已选择5个文件". With no rows, the controls stay disabled.
        mBinding.btnAllSelect.setOnClickListener {
            for (bean in dataList) {
                bean.isSelected = true
            }
            mAdapter?.notifyDataSetChanged()
            mBinding.fileName.text = "已选择${dataList.size}个文件"
            if (dataList.isNotEmpty()) {
                mBinding.editDelIcon.isEnabled = true
                mBinding.editDelText.isEnabled = true
                mBinding.editMoveIcon.isEnabled = true
                mBinding.editMoveText.isEnabled = true
                mBinding.editMoveView.isEnabled = true
                mBinding.editDelView.isEnabled = true
            } else {
                mBinding.editDelIcon.isEnabled = false
                mBinding.editDelText.isEnabled = false
                mBinding.editMoveIcon.isEnabled = false
                mBinding.editMoveText.isEnabled = false
                mBinding.editMoveView.isEnabled = false
                mBinding.editDelView.isEnabled = false
            }
        }
        // Only selected non-folders are passed on, so two files and one folder selected give two
        // names and two paths. The two lists are parallel: entry i of nameArray belongs to entry i
        // of pathArray.
        mBinding.editMoveView.setOnClickListener {
            val nameArray = ArrayList<String>()
            val pathArray = ArrayList<String>()
            for (bean in dataList) {
                if (bean.isSelected) {
                    if (!bean.isDir) {
                        nameArray.add(bean.name)
                        pathArray.add(bean.path)
                    }
                }
            }
            val bundle = Bundle()
            // "1" marks this batch form with array extras. callBackMove sends "0" with single name
            // and path strings.
            bundle.putString("type", "1")
            bundle.putStringArrayList("nameArray", nameArray)
            bundle.putStringArrayList("pathArray", pathArray)
            com.selvenor.baselibrary.utils.LogUtils.e("传值 name=$nameArray path =$pathArray")
            IntentUtils.startActivity(this, MoveActivity::class.java, bundle)
            // Edit mode is left at once, without waiting for MoveActivity. The moved files
            // disappear when onResume reloads the list.
            mBinding.btnClose.performClick()
        }
        mBinding.editDelView.setOnClickListener {
            delCommonWarmDialog(0)
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if(isEdit){
                return@setOnItemClickListener
            }
            val item = dataList[position]
            val bundle = Bundle()
            // A folder is named by its path under the app folder, so a subfolder opens nested.
            bundle.putString("name", item.path.removePrefix("/storage/emulated/0/ttsToolFile/"))
            // The full item travels through the application-wide fileInfo; the bundle carries only
            // that name.
            MVVMApplication.instance.fileInfo = item
            // A folder opens another instance of this activity. A file whose status is 2 opens
            // ToDetailActivity, and any other file opens AudioDetailActivity. For example,
            // "/storage/emulated/0/ttsToolFile/a/b" opens a nested screen named "a/b".
            if (item.isDir) {
                IntentUtils.startActivity(this, DirDetailActivity::class.java, bundle)
            } else {
                if (item.status == 2) {//转文字完成
                    IntentUtils.startActivity(this, ToDetailActivity::class.java, bundle)
                } else {
                    IntentUtils.startActivity(this, AudioDetailActivity::class.java, bundle)
                }
            }
        }
        // Child clicks reach the listener below only for the view ids registered here: the more
        // icon and the selection checkbox.
        mAdapter?.addChildClickViewIds(R.id.iv_file_more_icon)
        mAdapter?.addChildClickViewIds(R.id.btn_file_check)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = dataList[position]
            // selectFile is set for both child views, so ticking a checkbox also changes the
            // target of the next menu action.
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
                    // The checkbox's new state is stored on the bean, and then every row is
                    // recounted rather than the count being adjusted. With three rows and two
                    // ticked, the title reads "已选择2个文件".
                    data.isSelected = (view as CheckBox).isChecked
                    var selectCount = 0
                    for (bean in dataList) {
                        if (bean.isSelected) {
                            selectCount++
                        }
                    }
                    mBinding.fileName.text = "已选择${selectCount}个文件"
                    // Delete and move are enabled exactly when at least one row, file or folder,
                    // is selected.
                    if (selectCount > 0) {
                        mBinding.editDelIcon.isEnabled = true
                        mBinding.editDelText.isEnabled = true
                        mBinding.editMoveIcon.isEnabled = true
                        mBinding.editMoveText.isEnabled = true
                        mBinding.editMoveView.isEnabled = true
                        mBinding.editDelView.isEnabled = true
                    } else {
                        mBinding.editDelIcon.isEnabled = false
                        mBinding.editDelText.isEnabled = false
                        mBinding.editMoveIcon.isEnabled = false
                        mBinding.editMoveText.isEnabled = false
                        mBinding.editMoveView.isEnabled = false
                        mBinding.editDelView.isEnabled = false
                    }
                }
            }
        }
    }

    override fun initObserver() {
        // The upload-credential result is observed here. The success and complete handlers receive
        // this activity, and the failure handler is a shared object.
        mViewModel.ossUploadLiveData.observeState(this) {
            onSuccess(OssUploadSuccessListener(this@DirDetailActivity))
            onFailed(OssUploadFailedListener)
            onComplete(OssUploadCompleteListener(this@DirDetailActivity))
        }
    }

    override fun initData() {
        //OSS临时授权
        mViewModel.ossUpload()
    }

    fun getPermission() {
        // Two separate requests are made: the storage permission group, answered by
        // StoragePermissionCallback, and all-files access, handled inline below.
        XXPermissions.with(this)
            // 申请多个权限
            .permission(Permission.Group.STORAGE).request(StoragePermissionCallback())
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // Only a full grant creates the app folder. If the folder then exists, a
                    // DelayedRefresh is posted 500 ms later on this thread's looper.
                    if (allGranted) {
                        //创建公用文件夹
                        DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
                        if (DocumentTool.isFolderExists("/storage/emulated/0/ttsToolFile")) {
                            Handler().postDelayed(DelayedRefresh(this@DirDetailActivity), 500)
                        }
                    }
                }

                // Any denial, including "don't ask again", shows the permission explanation
                // dialog.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    permissionWarmDialog()
                }
            })
    }

    /**
     * Rebuilds dataList from every LitePal row. Each row's name, isDir, time text, lastModified,
     * file count or duration and path are refreshed from the disk first. The changes stay in
     * memory and are not saved here.
     */
    fun getDataList() {
        val localDBList = LitePal.findAll(FileBean::class.java)
        dataList.clear()
        newDataList.clear()
        for (bean in localDBList) {
            // A row whose file no longer exists still gets a File object. Such a row counts as a
            // non-directory and normally fails the parent filter only if its path lies elsewhere.
            val file = File(bean.path)
            bean.name = file.name
            bean.isDir = file.isDirectory
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            bean.create_time = sdf.format(Date(file.lastModified()))
            bean.lastModified = file.lastModified()
            if (file.isDirectory) {
                // A folder's count comes from listing only its own directory, so for a folder "a"
                // holding "x.m4a" and subfolder "b", the count is 2.
                bean.file_count = FileUtils.listFilesInDir(file.path, false).size
            } else {
                // Duration is read only for names that RecordUtil recognises as recordings. Other
                // files keep whatever duration the row already had.
                if (RecordUtil.matchFileNameIsRecord(file.name)) {
                    bean.duration = DocumentTool.getMediaDuration(file.path)
                }
            }
            bean.path = file.path
            // Copying isEdit keeps checkboxes visible when a reload happens during edit mode, for
            // example after a batch delete.
            bean.isEdit = isEdit
            //筛选
            if (file.parent == "/storage/emulated/0/ttsToolFile/" + name) {
                dataList.add(bean)
                newDataList.add(bean)
            }
        }
        //降序
        if (dataList.size > 1) {
            dataList.sortWith(NewestFirstComparator())
        }
        if (dataList.size > 1) {
            dataList.sortWith(DirsFirstComparator())
        }
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * Writes the in-memory state of newDataList back to LitePal. Unknown paths become new rows.
     * Known rows get the fresh file_count or duration and are re-saved. Then dataList and the
     * allDataList snapshot are rebuilt from the rows read at the start.
     */
    private fun addLocalDB() {
        val homeList = LitePal.findAll(FileBean::class.java)
        // newList holds the stored rows that lie directly in this folder, matched by the same
        // parent-path test that getDataList uses.
        val newList = homeList.filter {
            com.selvenor.baselibrary.utils.LogUtils.e(
                "int:  父路径  ${FileUtils.getFileByPath(it.path).parentFile.path} ==子路径：/storage/emulated/0/ttsToolFile/$name"
            )
            FileUtils.getFileByPath(it.path).parent == "/storage/emulated/0/ttsToolFile/" + name
        }
        // The loop and the list swap run in a later message on this thread's looper, not during
        // this call.
        Handler().post {
            for (bean: FileBean in newDataList) {
                // Rows are matched by full path, and only the first match is updated.
                val filter = newList.filter { bean.path == it.path }
                if (filter.isNullOrEmpty()) {
                    bean.save()
                } else {
                    val sqlBean = filter[0]
                    if (bean.isDir) {
                        sqlBean.file_count = bean.file_count
                    } else {
                        sqlBean.duration = bean.duration
                    }
                    // A stored row with a task id and status 1 triggers a checkTask call in the
                    // view model before it is saved.
                    if (sqlBean.task_id != null && sqlBean.status == 1) {
                        mViewModel.checkTask(sqlBean.task_id!!)
                    }
                    sqlBean.save()
                }
            }


            dataList.clear()
            allDataList.clear()
            dataList.addAll(newList)
            if (dataList.size > 1) {
                dataList.sortWith(NewestFirstComparator())
            }
            if (dataList.size > 1) {
                dataList.sortWith(DirsFirstComparator())
            }
            // The snapshot is taken after sorting, so changeData restores the same order.
            allDataList.addAll(dataList)
            mAdapter?.notifyDataSetChanged()
        }
    }


    fun showFilePermission() {
        // This requests only all-files access and, on a full grant, creates the app folder. Unlike
        // getPermission, it posts no refresh.
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        //创建公用文件夹
                        DocumentTool.checkFilePath(File("/storage/emulated/0/ttsToolFile"), true)
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    permissionWarmDialog()
                }
            })
    }


    //输入框弹窗
    fun inputDialog() {
        // New-folder dialog. Empty input shows a toast and keeps the dialog open. Otherwise the
        // typed name goes to DocumentTool.addFolder, the list reloads and the dialog closes.
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View = View.inflate(this, R.layout.dialog_new_dir, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<ShapeEditText>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }

        }
        tv_sure.setOnClickListener {
            if (tv_content.text.toString().isNullOrEmpty()) {
                ToastUtils.show("请输入文件夹名称")
                return@setOnClickListener
            }
            DocumentTool.addFolder(tv_content.text.toString())
            getDataList()
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        tv_title.text = "新建文件夹"
        dialog.setContentView(view)
        //使得点击对话框外部不消失对话框
        dialog.setCanceledOnTouchOutside(false)
        //设置对话框的大小
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        // The window spans the full screen width and is only as tall as its content.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    //权限提示弹窗
    fun permissionWarmDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View = View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
            XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(StoragePermissionCallback())
        }
        tv_sure.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        tv_title.text = "权限申请提示"
        tv_content.text = "因您未授予获取手机存储权限，影响产品正常使用，您可在手机系统设置中修改权限状态。"
        tv_sure.text = "取消"
        tv_cancel.text = "去开启"
        dialog.setContentView(view)
        //使得点击对话框外部不消失对话框
        dialog.setCanceledOnTouchOutside(false)
        //设置对话框的大小
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    fun showDirMoreDialog() {
        // Nothing opens when no item has been chosen yet. The folder menu offers rename through
        // editInputDialog and delete through delDirWarmDialog.
        selectFile?.let {
            DirMoreDialog(object : DirMoreDialog.CallBack {
                override fun callBackNew() {
                    editInputDialog()
                }

                override fun callBackDel() {
                    delDirWarmDialog()
                }
            }, selectFile!!).show(supportFragmentManager, "")
        }
    }

    /**
     * The tv_cancel button, labelled "去看看", closes the dialog and opens MemberActivity.
     */
    fun showMemDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View = View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
            IntentUtils.startActivity(this, MemberActivity::class.java)
        }
        tv_sure.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        tv_title.text = "提示"
        tv_content.text = "您不是VIP会员/时长卡不足，请开通订阅或增加时长卡使用此功能！"
        tv_sure.text = "取消"
        tv_cancel.text = "去看看"
        dialog.setContentView(view)
        //使得点击对话框外部不消失对话框
        dialog.setCanceledOnTouchOutside(false)
        //设置对话框的大小
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    fun showFileMoreDialog() {
        selectFile?.let {
            FileMoreDialog(object : FileMoreDialog.CallBack {
                override fun callBackToText() {
                    // fileInfo is set before the checks because upload() reads the local path from
                    // it.
                    MVVMApplication.instance.fileInfo = selectFile
                    // With no userInfo nothing happens. A null vip_expiry_date shows the
                    // membership prompt. Otherwise the file is uploaded, and upload() handles a
                    // missing storage client itself.
                    if (MVVMApplication.instance.userInfo != null) {
                        if (MVVMApplication.instance.userInfo?.vip_expiry_date == null) {
                            showMemDialog()
                        } else {
                            if (OSSUtils.oss == null) {
                               upload()
                            } else {
                                upload()
                            }
                        }
                    }
                }

                override fun callBackMove() {
                    val bundle = Bundle()
                    // A single move sends plain name and path strings with type "0", unlike the
                    // batch arrays sent from edit mode.
                    bundle.putString("name", selectFile!!.name)
                    bundle.putString("type", "0")
                    bundle.putString("path", selectFile!!.path)
                    com.selvenor.baselibrary.utils.LogUtils.e("传值 name=${selectFile!!.name} path =${selectFile!!.path}")
                    IntentUtils.startActivity(this@DirDetailActivity, MoveActivity::class.java, bundle)
                }

                override fun callBackNew() {
                    editInputDialog()
                }

                override fun callBackOutAudio() {
                    val share2: Share2 = Share2.Builder(this@DirDetailActivity).setContentType("*/*")
                        .setShareFileUri(
                            FileUtil.getFileUri(
                                this@DirDetailActivity,
                                "*/*", File(selectFile!!.path)
                            )
                        )
                        .setTitle("导出").build()
                    share2.shareBySystem()
                }

                override fun callBackOutWord() {
                    // The two exports use the same ShareSetDialog and differ only in the callback
                    // and in the mode argument, 1 here and 2 below.
                    ShareSetDialog(ShareWordCallBack(this@DirDetailActivity), selectFile!!, 1).show(
                        supportFragmentManager,
                        ""
                    )

                }

                override fun callBackOutText() {
                    ShareSetDialog(ShareTextCallBack(this@DirDetailActivity), selectFile!!, 2).show(
                        supportFragmentManager,
                        ""
                    )
                }

                override fun callBackDel() {
                    // Type 1 makes delCommonWarmDialog delete only selectFile and leave edit mode
                    // alone.
                    delCommonWarmDialog(1)
                }
            }, selectFile!!).show(supportFragmentManager, "")
        }
    }


    /**
     * One rename dialog serves both folders and files. The disk rename comes first, and only if it
     * succeeds is DataUtils asked to rename the stored records for the old path. The list reloads
     * either way.
     */
    fun editInputDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View = View.inflate(this, R.layout.dialog_new_dir, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<ShapeEditText>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        tv_sure.setOnClickListener {
            if (tv_content.text.toString().isNullOrEmpty()) {
                ToastUtils.show("请输入文件夹名称")
                return@setOnClickListener
            }
            // This local name shadows the folder-name field, so the screen title and the parent
            // filter are not affected.
            var name = tv_content.text.toString()
            // An old name with no dot splits into one part, so nothing is appended: renaming
            // "readme" to "x" gives "x".
            val oldNameParts = selectFile?.name?.split(".")
            var newNameParts = name.split(".")
            if (selectFile?.isDir!!) {
                // A folder is renamed to exactly the typed text.
                val isRenameSuccess = FileUtils.rename(selectFile?.path, name)
                if (isRenameSuccess) {
                    ToastUtils.show("重命名成功")
                    DataUtils().rename(selectFile!!.path!!,name)
                } else {
                    ToastUtils.show("重命名失败")
                }
            } else {
                // A typed name without an extension gets the old name's one: "memo" renames
                // "a.m4a" to "memo.m4a". A typed extension is kept as it is.
                if (oldNameParts!!.size > 1 && newNameParts.size == 1) {
                    name = "$name.${oldNameParts.last()}"
                }

                val isRenameSuccess = FileUtils.rename(selectFile?.path, name)
                if (isRenameSuccess) {
                    ToastUtils.show("重命名成功")
                    DataUtils().rename(selectFile!!.path!!,name)
                } else {
                    ToastUtils.show("重命名失败")
                }
            }
            // The list reloads after success or failure alike, and then the dialog closes.
            getDataList()
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        tv_title.text = "重命名"
        dialog.setContentView(view)
        //使得点击对话框外部不消失对话框
        dialog.setCanceledOnTouchOutside(false)
        //设置对话框的大小
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * The tv_cancel button, labelled "删除", deletes selectFile on the disk. Only when that succeeds
     * are its stored records removed and the list reloaded. A failed delete leaves the database
     * untouched.
     */
    fun delDirWarmDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View = View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
            val isDel = FileUtils.delFile(selectFile?.path)
            if (isDel) {
                // The folder's row and the rows of its files go with it.
                DataUtils().delFile(selectFile!!.path)
                ToastUtils.show("删除成功")
                getDataList()
            } else {
                ToastUtils.show("删除失败")
            }
        }
        tv_sure.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        tv_title.text = "提示"
        tv_content.text = "删除文件夹会删除文件夹内部的文件，是否删除？"
        tv_sure.text = "取消"
        tv_cancel.text = "删除"
        tv_cancel.setTextColor(Color.parseColor("#FF5045"))
        dialog.setContentView(view)
        //使得点击对话框外部不消失对话框
        dialog.setCanceledOnTouchOutside(false)
        //设置对话框的大小
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }


    /**
     * Type 0 deletes every selected row in edit mode. Any other type deletes only selectFile. In
     * both cases a record is removed only after its disk delete succeeds.
     */
    fun delCommonWarmDialog(type: Int) {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view: View = View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
            if (type == 0) {
                // The selection is collected before anything is deleted, so every selected item is
                // tried even if some deletes fail.
                var list = ArrayList<FileBean>()
                for (item: FileBean in dataList) {
                    if (item.isSelected) {
                        list.add(item)
                    }
                }
                for (item: FileBean in list) {
                    val isDel = FileUtils.delFile(item.path)
                    if (isDel) {
                        DataUtils().delFile(item.path)
                        // One toast is shown per item, so deleting three items shows three toasts.
                        ToastUtils.show("删除成功")
                    } else {
                        ToastUtils.show("删除失败")
                    }
                }
                // The list reloads once after all deletes. Then performClick leaves edit mode, and
                // hiddenEditData clears isEdit and isSelected on the fresh rows.
                getDataList()
                mBinding.btnClose.performClick()
            } else {
                val isDel = FileUtils.delFile(selectFile?.path)
                if (isDel) {
                    DataUtils().delFile(selectFile!!.path!!)
                    ToastUtils.show("删除成功")
                    getDataList()
                } else {
                    ToastUtils.show("删除失败")
                }
            }

        }
        tv_sure.setOnClickListener {
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        tv_title.text = "提示"
        // The prompt text also follows the type: a batch message for 0 and a single-file message
        // otherwise.
        if (type == 0) {
            tv_content.text = "是否删除选中的文件？"
        } else {
            tv_content.text = "是否删除此的文件？"
        }
        tv_sure.text = "取消"
        tv_cancel.text = "删除"
        tv_cancel.setTextColor(Color.parseColor("#FF5045"))
        dialog.setContentView(view)
        //使得点击对话框外部不消失对话框
        dialog.setCanceledOnTouchOutside(false)
        //设置对话框的大小
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }


    /**
     * Marks every current row as being in edit mode and rebinds the whole list.
     */
    private fun showEditData() {
        for (bean in dataList) {
            bean.isEdit = true
        }
        LogUtils.e(dataList.toString())
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Leaving edit mode clears both flags on every row. Otherwise ticks from this session would
     * reappear at the next btnEdit click.
     */
    private fun hiddenEditData() {
        for (bean in dataList) {
            bean.isEdit = false
        }
        LogUtils.e(dataList.toString())
        for (bean in dataList) {
            bean.isSelected = false
        }
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * Runs SaveTextRunnable with the task id and text as a later message on this thread's looper.
     */
    private fun saveText(toText: String, taskId: String) {
        Handler().post(SaveTextRunnable(taskId, toText))
    }

    /**
     * Uploads the file held in MVVMApplication.instance.fileInfo to the bucket named in OSSUtils,
     * under a new object key. The key and its public URL are stored on OSSUtils before the request
     * is sent.
     */
    private fun upload() {
        showProgress()
        // The device uuid and the current milliseconds are joined without a separator. A uuid of
        // "u1" and a time of 123 give "audios/u1123.mp3". The suffix is ".mp3" whatever the source
        // file's type.
        val ossPath = "audios/" + DeviceUtils.uuid + DateUtil.getCurrentMillis().toString() + ".mp3"
        OSSUtils.ossFilePath = ossPath
        OSSUtils.ossFileUrl = OSSUtils.baseUrl + ossPath
        val put = PutObjectRequest(
            OSSUtils.bucketName,
            ossPath,
            MVVMApplication.instance.fileInfo!!.path
        )
        // 通过putObject接口上传文件。
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize)
            }
        if (OSSUtils.oss != null) {
            OSSUtils.oss!!.asyncPutObject(
                put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult
                    ) {
                        Log.d("PutObject", "UploadSuccess")
                        Log.d("ETag", result.eTag)
                        Log.d("RequestId", result.requestId)
                        dismissProgress()
                        // A successful upload closes the progress indicator and moves on to
                        // ToActivity.
                        goToActivity()
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // The progress indicator closes with a message; the details are logged.
                        dismissProgress()
                        // The failure toast is posted through runOnUiThread.
                        runOnUiThread { ToastUtils.show("上传失败") }
                        // 请求异常。
                        if (clientExcepion != null) {
                            // 本地异常，如网络异常等。
                            clientExcepion.printStackTrace()
                        }
                        if (serviceException != null) {
                            // 服务异常。
                            Log.e("ErrorCode", serviceException.errorCode)
                            Log.e("RequestId", serviceException.requestId)
                            Log.e("HostId", serviceException.hostId)
                            Log.e("RawMessage", serviceException.rawMessage)
                        }
                    }
                })
        } else {
            // No storage client yet: nothing is sent, and it is asked for again.
            dismissProgress()
            ToastUtils.show("上传服务未就绪，请稍后重试")
            mViewModel.ossUpload()
        }
    }

    fun goToActivity() {
        // selectFile is stored in fileInfo again, and ToActivity is opened with no bundle, so it
        // has to read the chosen file from fileInfo.
        MVVMApplication.instance.fileInfo = selectFile
        IntentUtils.startActivity(this, ToActivity::class.java)
    }

}
