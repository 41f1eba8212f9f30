/*
 * Shows the invite page: it asks the view model for the user's invite history and fills in two
 * counts and a list. It also opens a sheet where the user can share or copy their invitation code.
 * The list adapter is built once over dataList, and the observer refills that same list in place,
 * so the adapter is never replaced. The inviteCallBack object serves each InviteDialog this screen
 * shows, including sheets the fragment manager restores. It builds the share text from the app
 * label, appUrl and the code. The rules dialog is built in code from a shared layout.
 */
package com.veldevel.texttovoice.module.gift.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityGiftShareBinding
import com.veldevel.texttovoice.module.gift.adapter.GiftInviteHisAdapter
import com.veldevel.texttovoice.module.gift.bean.HisBean
import com.veldevel.texttovoice.module.gift.bean.InviteBean
import com.veldevel.texttovoice.module.gift.view.InviteDialog
import com.veldevel.texttovoice.module.gift.viewModel.GiftModel

import gdut.bsx.share2.Share2

class GiftShareActivity : BaseActivity<GiftModel,ActivityGiftShareBinding>() {

    private val tag = "GiftShareActivity"
    override fun getLayoutResId(): Int = R.layout.activity_gift_share

    private var appUrl: String? = null
    var bean: InviteBean? = null
    var mAdapter: GiftInviteHisAdapter? = null
    var dataList:ArrayList<HisBean> = arrayListOf()
    override fun initView() {
        // appUrl is built from the running package name, so it follows whatever application id the
        // app is installed under; shareAction reads it, so it must be set before a share happens.
        appUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=$packageName"
        ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows())
            .statusBarDarkFont(true)
            .titleBar(mBinding.barView)
            .navigationBarColor(android.R.color.transparent)
            .init()

        // The adapter is given dataList itself, so initObserver can clear and refill that list and
        // then only notify the adapter.
        mAdapter=  GiftInviteHisAdapter(dataList)
        mBinding.inviteListRv.adapter=mAdapter
        // The empty layout shows while dataList has no items, which is the case until a history
        // response succeeds.
        mAdapter?.setEmptyView(R.layout.invite_empty)
        mAdapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        // A sheet that the fragment manager recreated after a rotation or a process restore gets
        // this screen's callback again.
        supportFragmentManager.fragments.filterIsInstance<InviteDialog>().forEach { it.callBack = inviteCallBack }

        mBinding.backIcon.setOnClickListener(View.OnClickListener {
            finish()
        })
        mBinding.tvRule.setOnClickListener(View.OnClickListener {
            showRuleDialog()
        })
        mBinding.btnInvite.setOnClickListener(View.OnClickListener {

            // The code is read from the user info at click time and handed to a new sheet,
            // together with the shared callback.
            InviteDialog(inviteCallBack, MVVMApplication.instance.userInfo!!.invitation_code).show(supportFragmentManager,"")

        })
    }

    /**
     * Kept as a single field rather than a new object per click, so initListener can hand the same
     * callback to restored sheets.
     */
    private val inviteCallBack = object : InviteDialog.CallBackSpeed {
        override fun shareAction() {
            Share2.Builder(this@GiftShareActivity)
                .setContentType("text/plain")
                .setTextContent("推荐一个不错的APP\n${getAPPName()}\n$appUrl\n请输入我的邀请码：\n\n${MVVMApplication.instance.userInfo!!.invitation_code}")
                .setTitle("邀请好友")
                .build()
                .shareBySystem()

        }

        override fun copyAction() {
            // If no user info is loaded, nothing is copied and no toast shows.
            MVVMApplication.instance.userInfo?.let { it1 -> copyToClipboard(it1.invitation_code) }

        }

    }
    /**
     * 获取应用名称
     *
     * @return 应用名称
     */
    fun getAPPName(): String {
        // Stays empty if the package lookup throws, so the share text then carries a blank line
        // where the name would be.
        var appName = ""
        try {
            val packageInfo = packageManager.getApplicationInfo(packageName, 0)
            val appLabel = packageManager.getApplicationLabel(packageInfo)
            appName = appLabel as String // 应用名称
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.d("AppName", "应用名称: $appName")
        return appName
    }

    fun copyToClipboard(text: String?) {
        val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.show("已复制到剪贴板")
    }


    override fun initObserver() {
        // Only a success block is given, so the counts and the list change only when a request
        // succeeds.
        mViewModel.giftInviteHisLiveData.observeState(this) {
            onSuccess {
                bean=it
                // A null count gives a null text, which leaves the field blank instead of showing
                // "null".
                mBinding.tvPersonNum.setText(it.people_count?.toString())
                mBinding.tvVipNum.setText(it.vip_days?.toString())
                // Clearing and then adding replaces every row in place; notifyDataSetChanged
                // re-binds the whole list because no per-item changes are tracked.
                dataList.clear()
                dataList.addAll(it.list)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }
    override fun initData() {
        // Starts the history request whose result the success block in initObserver applies.
        mViewModel.giftInviteHis()
    }

    fun showRuleDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        //填充对话框的布局
        val inflate = View.inflate(this, R.layout.dialog_common_one, null)
        //初始化控件
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)

        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)


        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvTitle.setText("活动细则")

        tvContent.setText("1、用户可分享邀请码给好友，好友复制邀请码后，进入APP中【我的-福利社-兑换邀请码】中点击兑换邀请码完成兑换后即完成分享任务；\n\n" +
                "2、该分享活动仅限新用户接受邀请，同一个用户只能兑换一次邀请码；\n\n" +
                "3、好友兑换成功后，用户和好友即可获得奖励；\n\n" +
                "4、每位用户可以邀请多位新用户参加此活动，获得的奖励可以叠加；\n\n" +
                "6、任何人以任何不正当手段参与活动并获得权益的、或者用户账号存在风险行为的，我们有权取消该用户的参与资格并撤销其权益，且保留追究该用户责任的权利。\n\n")
        tvContent.setTextSize(12f)
        tvContent.setTextColor(resources.getColor(R.color.font_l2))
        tvCancel.setTextColor(resources.getColor(R.color.font_l1))
        tvCancel.setText("确定")

        //将布局设置给Dialog
        dialog.setContentView(inflate)
        // Start alignment keeps the numbered rules lined up at the leading edge, whatever the
        // layout sets.
        tvContent.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)

        // Outside taps don't close the dialog, so the confirm button is the way to dismiss it on
        // screen.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        // Full width with content height; it is set after setContentView and before show.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

}
