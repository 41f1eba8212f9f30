/*
 * Loads the support contact details through MemberModel, shows them, and lets the user save the
 * displayed QR code image to the phone gallery. initData starts the request, and the observer set
 * up in initObserver fills the avatar, QR code, name, hours and message when it succeeds. Saving
 * first shows a prompt dialog, then requests storage permission. The QR view's current bitmap is
 * written to MediaStore only when every requested permission is granted.
 */
package com.veldevel.texttovoice.module.My.activity

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.permissions.OnPermissionCallback
import com.selvenor.baselibrary.permissions.Permission
import com.selvenor.baselibrary.permissions.XXPermissions
import com.selvenor.baselibrary.utils.ToastUtils
import com.bumptech.glide.Glide
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityContactUsBinding
import com.veldevel.texttovoice.module.My.viewModel.MemberModel

/**
 * 当前类注释:Contact us 页面
 */
class ContactUsActivity : BaseActivity<MemberModel, ActivityContactUsBinding>() {
    private val tag = "MemberActivity"

    override fun getLayoutResId() = R.layout.activity_contact_us

    override fun initView() {
    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener { finish() }

        mBinding.btnSaveQr.setOnClickListener {
            storePermissionWarmDialog()
        }
    }

    override fun initObserver() {
        // Failures are ignored except that the progress indicator is dismissed, which onComplete
        // does on every outcome.
        mViewModel.conUSLiveData.observeState(this) {
            onSuccess {
                // Both images show the avatar placeholder until Glide finishes loading.
                Glide.with(this@ContactUsActivity).load(it.wx_portrait_url)
                    .placeholder(R.mipmap.my_avatar)
                    .into(mBinding.wxAvatar)
                Glide.with(this@ContactUsActivity).load(it.wx_qrcode_url)
                    .placeholder(R.mipmap.my_avatar)
                    .into(mBinding.wxQrcode)
                mBinding.wxName.text = it.wx_name
                // The service hours are shown after a fixed working-days prefix.
                mBinding.usTime.text = "工作日：" + it.service_time
                mBinding.wxMsg.text = it.wx_msg
            }
            onFailed { errNo, errMsg -> }
            onComplete {
                dismissProgress()
            }
        }
    }

    override fun initData() {
        mViewModel.conUs()
    }

    /**
     * 获取手机存储权限
     */
    fun getPermission() {
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant does nothing and shows no message.
                    if (all) {
                        //保存二维码图片至本地
                        val bitmapDrawable = mBinding.wxQrcode.drawable
                        // The cast expects the QR view to hold a BitmapDrawable, such as the
                        // loaded image or the placeholder. Any other drawable type throws here.
                        val bitmap = (bitmapDrawable as BitmapDrawable).bitmap
                        // Writes the bitmap into the system image gallery with title "image_file"
                        // and description "file"; no Uri back means nothing was written.
                        val uri = MediaStore.Images.Media.insertImage(
                            contentResolver,
                            bitmap!!,
                            "image_file",
                            "file"
                        )
                        // insertImage returns null when the write fails, which selects the failure
                        // toast.
                        ToastUtils.show(if (uri != null) "保存成功" else "保存失败")
                    }
                }

                // Denial gets no handling of its own beyond the interface default.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                }
            })
    }

    /**
     * 当前方法注释:去授权之前弹框
     */
    fun storePermissionWarmDialog() {
        val dialog = Dialog(this@ContactUsActivity, R.style.DialogTheme)
        val view = View.inflate(this@ContactUsActivity, R.layout.dialog_common, null)
        // Each lookup throws if dialog_common lacks the id.
        val titleTv = view.findViewById<TextView>(R.id.tv_title)!!
        val contentTv = view.findViewById<TextView>(R.id.tv_content)!!
        val sureTv = view.findViewById<TextView>(R.id.tv_sure)!!
        val cancelTv = view.findViewById<TextView>(R.id.tv_cancel)!!

        // The labels are swapped relative to the ids. tv_cancel is shown as the go-ahead button:
        // it closes the dialog and then starts the permission request.
        cancelTv.setOnClickListener {
            dialog.dismiss()
            getPermission()
        }

        // tv_sure carries the cancel label and only closes the dialog.
        sureTv.setOnClickListener {
            dialog.dismiss()
        }

        titleTv.text = "权限申请提示"
        contentTv.text = "需要授权开启储存权限，才能保存图片到手机相册"

        sureTv.text = "取消"
        cancelTv.text = "去开启"

        dialog.setContentView(view)
        // Touches outside do not close the dialog; only the buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!

        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle) //添加动画
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

}
