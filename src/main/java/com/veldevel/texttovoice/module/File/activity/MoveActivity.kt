/*
 * Moves either one file (type "0", with path and name) or several (any other type, with parallel
 * nameArray and pathArray lists). The user can tap a folder to hand the same data to
 * MoveDirActivity, or press the move button to move into the top-level ttsToolFile folder. The
 * folder list is built on each resume from the LitePal FileBean records whose paths are
 * directories on disk. A move goes through FileUtils.moveFile first, and only if that succeeds
 * does DataUtils().move update the stored records and the list reload.
 */
package com.veldevel.texttovoice.module.File.activity

import android.os.Bundle
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.LogUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityMoveBinding
import com.veldevel.texttovoice.module.File.adapter.MoveFileListAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.utils.DataUtils
import com.veldevel.texttovoice.utils.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.litepal.LitePal

class MoveActivity : BaseActivity<EmptyViewModel, ActivityMoveBinding>() {
    private var mAdapter: MoveFileListAdapter? = null
    private var dataList = ArrayList<FileBean>()
    private var path: String? = null
    private var name: String? = null
    private  var type: String? = null

    /**
     * Read by index together with pathArray, so pathArray must have at least as many entries as
     * nameArray.
     */
    private  var nameArray = ArrayList<String>()
    private   var pathArray = ArrayList<String>()

    override fun getLayoutResId() = R.layout.activity_move
    override fun initView() {
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            type = bundle.getString("type")
            // type is nullable, and Kotlin's null-safe String?.equals returns false for null, so a
            // bundle without a type takes the multi-file branch.
            if (type.equals("0")) {
                path = bundle.getString("path")
                name = bundle.getString("name")
            } else {
                nameArray.clear()
                pathArray.clear()
                val nameArrays = bundle.getStringArrayList("nameArray")
                if (nameArrays != null) {
                    nameArray.addAll(nameArrays)
                }
                val pathArrays = bundle.getStringArrayList("pathArray")
                if (pathArrays != null) {
                    pathArray.addAll(pathArrays)
                }
            }
        }
        mAdapter = MoveFileListAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
    override fun onResume() {
        super.onResume()
        getDataList()
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = dataList[position]
            val bundle = Bundle()
            // Passes on what this screen received, plus the tapped folder's name as dirName, so
            // MoveDirActivity can carry out the same kind of move.
            if (type == "0") {
                bundle.putString("name", name)
                bundle.putString("dirName", item.name)
                bundle.putString("type", "0")
                bundle.putString("path", path)
            } else {
                bundle.putString("type", "1")
                bundle.putString("dirName", item.name)
                bundle.putStringArrayList("nameArray", nameArray)
                bundle.putStringArrayList("pathArray", pathArray)
            }
            IntentUtils.startActivity(this, MoveDirActivity::class.java, bundle)
        }
        mBinding.btnFileMove.setOnClickListener {
            if (type == "0") {
                LogUtils.e("path=" + path + " to =" + "/storage/emulated/0/ttsToolFile/" + name)
                // The target is the top-level folder joined with the file's name; a file already
                // there only gets a toast.
                if (path.equals("/storage/emulated/0/ttsToolFile/" + name)) {
                    ToastUtils.show("文件已在目标文件夹中")
                    return@setOnClickListener
                }
                val moved = FileUtils.moveFile(path, "/storage/emulated/0/ttsToolFile/" + name)
                if (moved) {
                    ToastUtils.show("移动成功")
                    // Stored records are updated only after the move on disk has succeeded, so a
                    // failed move leaves the database unchanged.
                    path?.let { DataUtils().move(it, "/storage/emulated/0/ttsToolFile/" + name) }
                    getDataList()
                } else {
                    ToastUtils.show("移动失败")
                }
            } else {
                // Each name and path pair is moved on its own, with a toast and a list reload
                // after every success. The first pair already at its target returns at once, so
                // the pairs after it are not moved.
                val size = nameArray.size
                for (index in 0 until size) {
                    val name = nameArray[index]
                    val path = pathArray[index]
                    LogUtils.e("path=" + path + " to =" + "/storage/emulated/0/ttsToolFile/" + name)
                    if (path == "/storage/emulated/0/ttsToolFile/" + name) {
                        ToastUtils.show("文件已在目标文件夹中")
                        return@setOnClickListener
                    }
                    val moved = FileUtils.moveFile(path, "/storage/emulated/0/ttsToolFile/" + name)
                    if (moved) {
                        ToastUtils.show("移动成功")
                        DataUtils().move(path, "/storage/emulated/0/ttsToolFile/" + name)
                        getDataList()
                    } else {
                        ToastUtils.show("移动失败")
                    }
                }
            }
        }
    }


    private fun getDataList() {
        // Each stored record is refreshed from the disk: name, directory flag, creation time
        // formatted as yyyy-MM-dd HH:mm, and lastModified.
        val storedList = LitePal.findAll(FileBean::class.java)
        val storageDir = File("/storage/emulated/0/ttsToolFile")
        storageDir.listFiles()
        dataList.clear()
        for (bean in storedList) {
            // For a path that no longer exists, File reports lastModified as 0 and isDirectory as
            // false, so that record is left out of the list.
            var file = File(bean.path)
            bean.name = file.name
            bean.isDir = file.isDirectory
            val pattern = "yyyy-MM-dd HH:mm"
            // A new SimpleDateFormat is built for each record using the device's default locale.
            val sdf = SimpleDateFormat(pattern)
            bean.create_time = sdf.format(Date(file.lastModified()))
            bean.lastModified = file.lastModified()
            if (file.isDirectory) {
                dataList.add(bean)
            }
        }
        if (dataList.size > 1) {
            // Newest first: a folder with lastModified 200 comes before one with 100.
            dataList.sortByDescending { it.lastModified }
        }
        if (dataList.size > 1) {
            dataList.sortByDescending { it.isDir }
        }
        mAdapter?.notifyDataSetChanged()
    }
}
