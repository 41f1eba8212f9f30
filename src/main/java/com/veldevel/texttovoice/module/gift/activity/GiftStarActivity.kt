/*
 * Runs a rating-for-reward flow: the user is sent to rate the app, then the server is asked to
 * grant a reward, and the result is shown in dialogs. A counter `num` on the `MVVMApplication`
 * instance carries the progress between the click handlers and `onResume`. A click from 0 opens
 * the rating and sets it to 1. A later resume at 1 asks for confirmation. Confirming opens the
 * rating again and sets it to 2, and the next resume at 2 calls `giftStar`. `status` holds the
 * server's `StarStatusBean` from `giftStarState` and feeds the button text and the dialogs.
 */
package com.veldevel.texttovoice.module.gift.activity

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityGiftStarBinding
import com.veldevel.texttovoice.module.gift.bean.StarStatusBean
import com.veldevel.texttovoice.module.gift.view.launchAppRating
import com.veldevel.texttovoice.module.gift.viewModel.GiftModel

class GiftStarActivity : BaseActivity<GiftModel, ActivityGiftStarBinding>() {
    private val tag = "GiftStarActivity"
    /**
     * Stays null until the `giftStarState` result arrives, so the button checks below see no state
     * before then.
     */
    var status: StarStatusBean? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_gift_star
    }

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(isFitsSystemWindows())
            .statusBarDarkFont(true)
            .titleBar(mBinding.barView)
            .navigationBarColor(android.R.color.transparent)
            .init()
    }

    override fun initListener() {
        mBinding.backIcon.setOnClickListener {
            finish()
        }
        mBinding.btnStar.setOnClickListener {
            // A state of "1" means the reward was already given, so no rating is opened and the
            // counter is left unchanged.
            if (status?.state == "1") {
                showMarkDialog()
                return@setOnClickListener
            }
            // At 1 the user has already been sent to rate once, so the button shows the
            // confirmation dialog instead of opening the rating a second time.
            if (MVVMApplication.getInstance().num == 1) {
                showCheckDialog()
                return@setOnClickListener
            }
            launchAppRating(this)
            // Goes from 0 to 1 here, which makes the next `onResume` show the confirmation dialog.
            val num = MVVMApplication.getInstance().num
            MVVMApplication.getInstance().num = num + 1
        }

    }

    override fun onResume() {
        super.onResume()
        // Only the values 1 and 2 trigger work on resume; at 0 or any other value nothing happens.
        if (MVVMApplication.getInstance().num == 1){
            val spUtils = SPUtils(this)
            // Once the user has pressed the confirm-dialog button that stores `is_star`, returning
            // at 1 no longer reopens the dialog.
            if (spUtils.get("is_star", false)){
                println("is_star is true")
            }else{
                showCheckDialog()
            }
        }else if(MVVMApplication.getInstance().num == 2){
            // Reached only after the rating was opened twice (0→1 by the button, 1→2 by the
            // dialog); the reply is handled by the `giftStarLiveData` observer.
            mViewModel.giftStar()
        }
    }

    override fun initObserver() {
        mViewModel.giftStarStateLiveData.observeState(this) {
            onSuccess {
                status = it
                mBinding.tvStar.text = get5StarString(it)
                // Any state other than "0" is treated as already taken, for example "1", and shows
                // the already-participated dialog.
                if (it.state != "0"){
                    showMarkDialog()
                }
            }
            onFailed { failState, error ->

            }
        }
        mViewModel.giftStarLiveData.observeState(this){
            onSuccess {
                status?.state = "1"
                // The server has answered, so the counter starts over and no later resume asks
                // for the reward again.
                MVVMApplication.getInstance().num = 0
                showSuccessDialog()
            }
            // A failure also resets the counter, so the next resume does not retry the request.
            onFailed { failState, error ->
                MVVMApplication.getInstance().num = 0
            }
        }

    }

    /**
     * Loads the reward description and state that fill `status` and the button text.
     */
    override fun initData() {
        mViewModel.giftStarState()
    }

    fun showCheckDialog() {
        var mDialog = Dialog(this, R.style.DialogTheme)
        val view = View.inflate(this, R.layout.dialog_common, null)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val tvSure: TextView = view.findViewById(R.id.tv_sure)
        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)
        // This button is labelled as the second confirmation and reopens the rating. It raises the
        // counter from 1 to 2, so returning to the screen sends the reward request.
        tvCancel.setOnClickListener {
            mDialog!!.dismiss()
            launchAppRating(this)
            val num = MVVMApplication.getInstance().num
            MVVMApplication.getInstance().num = num + 1
        }
        // This button is labelled as cancel. It stores `is_star` as true, which stops `onResume`
        // from showing this dialog again while the counter is 1.
        tvSure.setOnClickListener {
            val spUtils = SPUtils(this)
            spUtils.set("is_star", true)
            mDialog?.dismiss()
        }
        tvTitle.text = "提示"
        tvContent.text = "系统尚未检测到您是否已经提交五星好评，请确认您的操作。"
        tvContent.textAlignment = View.TEXT_ALIGNMENT_CENTER
        tvSure.text = "取消"
        tvCancel.text = "再次确认"
        tvCancel.setTextColor(getResources().getColor(R.color.blue))
        mDialog.setContentView(view)
        mDialog.setCanceledOnTouchOutside(false)
        val window = mDialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.show()
    }

    /**
     * Tells the user they have already taken part; its single button only closes it.
     */
    fun showMarkDialog(){
        var mDialog = Dialog(this, R.style.DialogTheme)
        val view = View.inflate(this, R.layout.dialog_common_one, null)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            mDialog?.dismiss()
        }
        tvTitle.text = "提示"
        tvContent.text = "您已参加过此活动了，把这机会让给别人吧~"
        tvCancel.setTextColor(getResources().getColor(R.color.blue))
        mDialog.setContentView(view)
        tvContent.textAlignment = View.TEXT_ALIGNMENT_CENTER
        mDialog.setCanceledOnTouchOutside(false)
        val window = mDialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.show()
    }

    fun showSuccessDialog(){
        var mDialog = Dialog(this, R.style.DialogTheme)
        val view = View.inflate(this, R.layout.dialog_common_one, null)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            mDialog?.dismiss()
        }
        tvTitle.text = "提示"
        // Expects `status` to have been set by the `giftStarState` result before the reward
        // request succeeds.
        tvContent.text = getGiftString(status!!)
        tvCancel.setTextColor(getResources().getColor(R.color.blue))
        mDialog.setContentView(view)
        tvContent.textAlignment = View.TEXT_ALIGNMENT_CENTER
        mDialog.setCanceledOnTouchOutside(false)
        val window = mDialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.main_menu_animStyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.show()
    }

    /**
     * Joins the reward text from `status`. For example, value "7", unit "DAY" and type "VIP" give
     * "恭喜您获得7天VIP会员权限".
     */
    private fun getGiftString(bean: StarStatusBean):String{
        var value = ""
        value += "恭喜您获得"
        value += bean.value
        // Any unit other than "DAY" adds no unit word, and any type other than "VIP" is shown as
        // points.
        if (bean.unit == "DAY"){
            value += "天"
        }
        if (bean.type == "VIP"){
            value += "VIP会员"
        }else{
            value += "积分"
        }
        value += "权限"
        return value
    }

    /**
     * Builds the button label from the same pieces as `getGiftString` but with a different prefix
     * and no trailing "权限". For example, value "100", unit "", type "POINT" give "好评后可获得100积分".
     */
    internal fun get5StarString(bean: StarStatusBean): String {
        var value = ""
        value += "好评后可获得"
        value += bean.value
        if (bean.unit == "DAY"){
            value += "天"
        }
        if (bean.type == "VIP"){
            value += "VIP会员"
        }else{
            value += "积分"
        }
        return value
    }

}
