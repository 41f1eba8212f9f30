/*
 * Runs a gift screen that links to three other gift activities and redeems a typed code through
 * GiftModel. On start, initData asks for the star-rating reward, and its observer writes the text
 * that getGiftString builds into tvStar. Tapping tvGetCode opens an input dialog, and its confirm
 * button sends the text to giftExchange. A successful exchange stores the returned CodeBean in
 * code, refreshes the user, closes the input dialog and opens a success dialog that reads code, so
 * code must be set before that dialog is built.
 */
package com.veldevel.texttovoice.module.gift.activity

import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.KeyboardUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton
import com.selvenor.baselibrary.widget.shapeView.view.ShapeEditText
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.app.MVVMApplication
import com.veldevel.texttovoice.databinding.ActivityGiftMemBinding
import com.veldevel.texttovoice.module.gift.bean.CodeBean
import com.veldevel.texttovoice.module.gift.bean.StarStatusBean
import com.veldevel.texttovoice.module.gift.viewModel.GiftModel

class GiftMemActivity : BaseActivity<GiftModel, ActivityGiftMemBinding>() {

    private val tag = "GiftMemActivity"

    override fun getLayoutResId(): Int {
        return R.layout.activity_gift_mem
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
        mBinding.llStar.setOnClickListener {
            IntentUtils.startActivity(this,GiftStarActivity::class.java)
        }
        mBinding.llSign.setOnClickListener {
            IntentUtils.startActivity(this,GiftSIgnActivity::class.java)
        }
        mBinding.llShare.setOnClickListener {
            IntentUtils.startActivity(this,GiftShareActivity::class.java)
        }
        mBinding.tvGetCode.setOnClickListener {
            codeDialog()
        }
    }

    override fun initObserver() {
        // The user bean is stored app-wide through MVVMApplication; failures are ignored and the
        // progress indicator is hidden either way.
        mViewModel.userLiveData.observeState(this) {
            onSuccess { bean ->
                MVVMApplication.getInstance().setUserInfo(bean)
            }
            onFailed { _, _ -> }
            onComplete { dismissProgress() }
        }
        mViewModel.giftStarStateLiveData.observeState(this) {
            onSuccess {
                mBinding.tvStar.text = getGiftString(it)
            }
        }
        mViewModel.giftExchangeLiveData.observeState(this) {
            onSuccess {
                // code is assigned first because showSuccessDialog reads it; mViewModel.user()
                // triggers the userLiveData observer above, which stores the refreshed user.
                code = it
                mViewModel.user()
                dialog?.dismiss()
                showSuccessDialog()
            }
            onFailed { _, _ ->
                ToastUtils.show("兑换失败")
            }
            onComplete {
                dismissProgress()
            }
        }
    }

    override fun initData() {
        mViewModel.giftStarState()
    }

    /**
     * For type "VIP", unit "DAY" and value 7, this gives "五星好评可以获得 7 天VIP会员". Any other type gets
     * the points label, and any other unit gets no unit text.
     */
    fun getGiftString(bean: StarStatusBean): String {
        val type = if (bean.type == "VIP") {
            "VIP会员"
        } else {
            "积分"
        }
        val unit = if (bean.unit == "DAY") {
            "天"
        } else {
            ""
        }
        return "五星好评可以获得 ${bean.value} ${unit}${type}"
    }
    /**
     * Holds the latest redemption result and is null until an exchange succeeds; while null, the
     * success text shows an empty value.
     */
    var code: CodeBean? = null
    /**
     * Each codeDialog call replaces this field, so a successful exchange dismisses only the most
     * recently opened input dialog.
     */
    var dialog: Dialog? = null
    private fun codeDialog() {
        dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_code, null)
        val close = inflate.findViewById<ImageView>(R.id.code_close)
        val sure = inflate.findViewById<ShapeButton>(R.id.tv_sure)
        val content = inflate.findViewById<ShapeEditText>(R.id.tv_content)
        close.setOnClickListener {
            dialog?.dismiss()
        }

        sure.setOnClickListener {
            Log.e(tag, "initListener: 点击了")
            // Empty input sends no request; only the length is checked, so whitespace-only input
            // is still sent.
            if (content.text.toString().length > 0) {
                mViewModel.giftExchange(content.text.toString())
                KeyboardUtils.hideKeyboard(content)
            }
        }
        dialog?.setContentView(inflate)
        // Outside taps do not close the dialog, which leaves only the close icon or a successful
        // exchange to dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog?.window
        // The window is asserted non-null and throws if the dialog has none.
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()
    }

    fun showSuccessDialog() {

        // This local dialog shadows the field, so the success dialog is never stored in it and the
        // exchange observer does not dismiss it.
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_common_one, null)
        val title = inflate.findViewById<TextView>(R.id.tv_title)
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)
        val cancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        title.text = "提示"
        dialog.setContentView(inflate)
        tvContent.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // For value 3 and unit "MONTH", the text reads "恭喜您获得3月会员".
        tvContent.text = "恭喜您获得${code?.value ?: ""}${getShowUnit(code?.unit)}会员"
        cancel.setTextColor(Color.parseColor("#333333"))
        dialog.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Maps the unit code to its display word; null or any unlisted value falls through to the
     * points label.
     */
    private fun getShowUnit(type: String?): String {
        return when (type) {
            "FOREVER" -> "永久"
            "YEAR" -> "年"
            "QUARTER" -> "季"
            "MONTH" -> "月"
            "MONTH6" -> "半年"
            "HOUR" -> "小时"
            "DAY" -> "天"
            "WEEK" -> "周"
            else -> {
                "积分"
            }
        }
    }
}
