/*
 * Moves one file or a batch of files into a chosen subfolder of /storage/emulated/0/ttsToolFile
 * and lists what that folder holds. initView reads the "bundle" extra. Type "0" gives a single
 * path and name, and any other type fills the parallel nameArray and pathArray lists. The move
 * button moves each source with FileUtils.moveFile, updates the stored records through
 * DataUtils().move after each success, and reloads the list. getDataList rebuilds dataList from
 * the FileBean records stored with LitePal, keeps only direct children of the target folder, and
 * runs on every onResume.
 */
package com.veldevel.texttovoice.module.File.activity

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityMoveDirBinding
import com.veldevel.texttovoice.module.File.adapter.MoveFileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.utils.DataUtils
import com.veldevel.texttovoice.utils.DocumentTool
import com.veldevel.texttovoice.utils.FileUtils
import com.veldevel.texttovoice.utils.RecordUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.litepal.LitePal

class MoveDirActivity : BaseActivity<EmptyViewModel, ActivityMoveDirBinding>() {
    /**
     * "0" selects single-file mode using path and name; any other value, including null, selects
     * batch mode using nameArray and pathArray.
     */
    private var type: String? = null
    private var dirName: String? = null
    private var path: String? = null
    private var name: String? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_move_dir
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
        }
        mBinding.btnFileMove.setOnClickListener {
            LogUtils.e("path=$path to =/storage/emulated/0/ttsToolFile/$dirName/$name")
            if (type == "0") {
                // The destination is the target folder plus the file's own name, so a file already
                // in that folder maps to its own path; that case is reported and nothing is moved.
                if (path == "/storage/emulated/0/ttsToolFile/$dirName/$name") {
                    ToastUtils.show("文件已在目标文件夹中")
                } else {
                    var result = FileUtils.moveFile(
                        path,
                        "/storage/emulated/0/ttsToolFile/$dirName/$name"
                    )
                    if (result) {
                        ToastUtils.show("移动成功")
                        // Stored records are updated only after moveFile returns true, so they
                        // follow the file's real location.
                        path?.let {
                            DataUtils().move(
                                it,
                                "/storage/emulated/0/ttsToolFile/$dirName/$name"
                            )
                        }
                        getDataList()
                    } else {
                        ToastUtils.show("移动失败")
                    }
                }
            } else {
                // Both lists are read at the same index, so they must have the same length and
                // matching order.
                for (i in nameArray.indices) {
                    // The first item already in the target ends the loop, so items before it stay
                    // moved and items after it are not attempted.
                    if (pathArray[i] == "/storage/emulated/0/ttsToolFile/$dirName/${nameArray[i]}") {
                        ToastUtils.show("文件已在目标文件夹中")
                        break
                    }
                    var result = FileUtils.moveFile(
                        "${pathArray[i]}",
                        "/storage/emulated/0/ttsToolFile/$dirName/${nameArray[i]}"
                    )
                    if (result) {
                        ToastUtils.show("移动成功")
                        DataUtils().move(
                            pathArray[i],
                            "/storage/emulated/0/ttsToolFile/$dirName/${nameArray[i]}"
                        )
                        // The list is rebuilt after every successful item, so moving n files
                        // reloads it n times.
                        getDataList()
                    } else {
                        ToastUtils.show("移动失败")
                    }
                }
            }
        }
    }

    override fun initObserver() {
    }

    override fun initData() {
    }

    override fun initView() {
        val intentExtras = intent.getBundleExtra("bundle")
        if (intentExtras != null) {
            type = intentExtras.getString("type")
            dirName = intentExtras.getString("dirName")
            if (type == "0") {
                path = intentExtras.getString("path")
                name = intentExtras.getString("name")
            } else {
                nameArray.clear()
                pathArray.clear()
                // If a list is absent, the arrays stay empty and the move button does nothing in
                // batch mode.
                intentExtras.getStringArrayList("nameArray")?.let { nameArray.addAll(it) }
                intentExtras.getStringArrayList("pathArray")?.let { pathArray.addAll(it) }
            }
            mBinding.fileName.text = "${dirName}"
        }
        // The adapter keeps this same dataList instance; getDataList clears and refills it in
        // place and then notifies.
        mAdapter = MoveFileListAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
    }

    private var mAdapter: MoveFileListAdapter? = null
    private var dataList = arrayListOf<FileBean>()
    private var nameArray = arrayListOf<String>()
    private var pathArray = arrayListOf<String>()


    /**
     * Each stored record is refreshed from disk. That covers name, folder flag, formatted time and
     * modification time, plus either a non-recursive child count for folders or a duration for
     * files that RecordUtil treats as recordings.
     */
    private fun getDataList() {
        val fileList = LitePal.findAll(FileBean::class.java)
        File("/storage/emulated/0/ttsToolFile/$dirName").listFiles()
        dataList.clear()
        fileList.forEach { model ->
            val item: File = File(model.path)
            model.name = item.name
            model.isDir = item.isDirectory
            model.create_time = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(item.lastModified()))
            model.lastModified = item.lastModified()
            if (item.isDirectory) {
                // 统计文件夹中文件个数
                val filesInDir =
                    FileUtils.listFilesInDir(item.path, false)
                model.file_count = filesInDir.size

            } else {
                if (RecordUtil.matchFileNameIsRecord(item.name)) {
                    model.duration = DocumentTool.getMediaDuration(item.path)
                }

            }
            model.path = item.path
            // This is a plain string comparison of the parent path, so nested items and paths
            // spelled differently are dropped.
            if (item.parent == "/storage/emulated/0/ttsToolFile/$dirName") {
                dataList.add(model)
            }
        }
        if (dataList.isNotEmpty() && dataList.size > 1) {
            dataList.sortByDescending { it.lastModified }
        }
        // Kotlin's sortByDescending is stable, so after the time sort this puts folders first and
        // keeps newest-first order inside each group. Example: folder A (t=5), file B (t=9),
        // folder C (t=7) become B, C, A and then C, A, B.
        if (dataList.isNotEmpty() && dataList.size > 1) {
            dataList.sortByDescending { it.isDir }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        getDataList()


    }


}
