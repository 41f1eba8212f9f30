/*
 * Lets the user rename the speakers of the current task, whose records are TextPersonBean rows
 * stored with LitePal under the task's task_id. On each resume the records are read, cut to one
 * entry per name and number pair, and shown through PersonAdapter. Names typed into rows are
 * copied back into the items as rows leave the screen, and again for the rows still visible when
 * the finish button is pressed. That button then writes each item's name to every stored record
 * with the same person_num and closes. The back button asks first, because leaving that way saves
 * nothing.
 */
package com.veldevel.texttovoice.module.File.activity

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.utils.ToastUtils
import com.selvenor.baselibrary.widget.shapeView.view.ShapeEditText
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityEditPersonBinding
import com.veldevel.texttovoice.module.File.adapter.PersonAdapter
import com.veldevel.texttovoice.module.File.bean.FileBean
import com.veldevel.texttovoice.module.File.bean.TextPersonBean
import com.veldevel.texttovoice.utils.DocumentTool
import org.litepal.LitePal

class EditPersonActivity : BaseActivity<EmptyViewModel, ActivityEditPersonBinding>() {

    private var name: String? = null
    /**
     * Task whose speakers are edited, taken from the application's fileInfo; the non-null
     * assertion means that value must be set before this screen opens.
     */
    private var mFile: FileBean? = null
    private var mAdapter: PersonAdapter? = null
    /**
     * The one list instance given to the adapter; keepName writes typed names into it and the
     * finish button reads them from it.
     */
    private var dataList = ArrayList<TextPersonBean>()
    private var isEdit: Boolean = false

    override fun getLayoutResId() = R.layout.activity_edit_person
    override fun initView() {
        if (mFile == null) {
            // initView and getDataList both fill mFile the same way, so whichever of them runs
            // first sets it.
            mFile = MVVMApplication.getInstance().fileInfo!!
        }
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            name = bundle.getString("name")
        }
        mAdapter = PersonAdapter(dataList)
        mBinding.fileListRv.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.common_empty)
        mBinding.fileListRv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) = keepName(view)
        })
    }

    /**
     * Copies the name typed in a row into its item, so it is still saved once the row has been
     * scrolled away and reused. The empty view, the sole child of an empty list, has no name.
     */
    private fun keepName(row: View) {
        // A row that is being removed reports RecyclerView.NO_POSITION, which is -1, so the
        // indices check below skips it.
        val position = mBinding.fileListRv.getChildAdapterPosition(row)
        val name = row.findViewById<ShapeEditText>(R.id.item_person_name)
        if (name != null && position in dataList.indices) dataList[position].person_name = name.text.toString()
    }

    override fun initData() {
    }
    override fun onResume() {
        super.onResume()
        // Reloading on every resume replaces the items with fresh copies from the database, so
        // names typed but not yet saved are dropped when the screen pauses and comes back.
        getDataList()
    }
    override fun initObserver() {
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            showBackWarmDialog()
        }
        mBinding.btnOver.setOnClickListener {

            // Each attached row hands its text to its item (rows scrolled away did so as they
            // left); each item's name becomes the new name for every stored record of the task
            // with its person_num.
            val viewCount: Int =  mBinding.fileListRv.childCount
            for (index in 0 until viewCount) {
                keepName(mBinding.fileListRv.getChildAt(index))
            }
            for (person in this.dataList) {
                // Reads the task's records again for each item, so a later item sees what earlier
                // ones saved. Example: items (A, 1) and (B, 1) share number 1, so the first pass
                // writes A to every number-1 record and the second pass overwrites them all with
                // B.
                val dataList = LitePal.where("task_id ==?", mFile!!.task_id).find(TextPersonBean::class.java)
                if (dataList.isNotEmpty()) {
                    for (data in dataList) {
                        if (person.person_num == data.person_num) {
                            data.person_name = person.person_name
                            data.save()
                        }
                    }
                }
            }
            // Closes only after every row has been written.
            finish()
        }
        mAdapter?.addChildClickViewIds(R.id.item_del_all)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_del_all -> {

                }
            }
        }
    }
    private fun getDataList() {
        if (mFile == null) {
            mFile = MVVMApplication.getInstance().fileInfo!!
        }
        // Example: records (A, 1), (A, 1), (B, 2) give the keys [A, 1] twice, the second add
        // returns false, and the list shown is (A, 1), (B, 2).
        val list: List<TextPersonBean> = LitePal.where("task_id ==?", mFile!!.task_id).find(TextPersonBean::class.java)
        // Keep only the first entry for each (name, number) pair
        val seen = HashSet<List<String?>>()
        val uniqueList = list.filter { item ->
            listOf(item.person_name, item.person_num).let { key ->
                seen.add(key)
            }
        }
        // Clearing and refilling keeps the instance the adapter holds; assigning a new list to
        // dataList would leave the adapter drawing the old one.
        dataList.clear()
        dataList.addAll(uniqueList)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows a centered, full-width dialog for a new folder name. Confirming creates the folder
     * through DocumentTool.addFolder, reloads the list and closes the dialog; cancel only closes
     * it.
     */
    fun inputDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view = View.inflate(this, R.layout.dialog_new_dir, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<ShapeEditText>(R.id.tv_content)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        tv_cancel.setOnClickListener {
            dialog?.run { dismiss() }
        }
        tv_sure.setOnClickListener {
            // An empty name shows a toast and keeps the dialog open, so addFolder never gets an
            // empty string.
            if (tv_content.text.toString().length == 0) {
                ToastUtils.show("请输入文件夹名称")
                return@setOnClickListener
            }
            DocumentTool.addFolder(tv_content.text.toString())
            getDataList()
            dialog?.run { dismiss() }
        }
        tv_title.text = "新建文件夹"
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        val window: Window? = dialog.window
        window!!.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.main_menu_animStyle)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    /**
     * Warning shown on back: one button keeps the user on the screen and the other leaves without
     * writing any names.
     */
    fun showBackWarmDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val view = View.inflate(this, R.layout.dialog_common, null)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)!!
        val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)!!
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        // tv_sure only dismisses, so the user stays and can still press finish.
        tv_sure.setOnClickListener {
            dialog?.run { dismiss() }
        }
        // tv_cancel dismisses and finishes the activity without the save loop, so the stored names
        // stay as they were.
        tv_cancel.setOnClickListener {
            dialog?.run { dismiss() }
            finish()
        }
        tv_title.text = "提示"
        tv_content.text = "当前说话人名称尚未保存，退出后，说话人名称将不会保存。"
        tv_sure.text = "取消"
        tv_cancel.text = "退出"
        dialog.setContentView(view)
        // Touches outside the dialog do not close it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        val window: Window? = dialog.window
        window!!.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.main_menu_animStyle)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }
}
