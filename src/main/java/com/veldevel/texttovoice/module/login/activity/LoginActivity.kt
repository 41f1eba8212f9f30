/*
 * Login screen that takes a phone number and an area code, then hands both to SmsCodeActivity once
 * the user has accepted the agreements, either by the checkbox or by confirming a dialog. The view
 * model's area code request fills areaArray, which enables the area button; that button opens a
 * selection popup. A later MessageEvent whose message matches a code in that list becomes the
 * chosen area code. The screen and the dialog show the same agreement text, with two clickable
 * spans that open MainWebActivity with a title and url bundle.
 */
package com.veldevel.texttovoice.module.login.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.IntentUtils
import com.selvenor.baselibrary.utils.ToastUtils
import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityLoginBinding
import com.veldevel.texttovoice.event.MessageEvent
import com.veldevel.texttovoice.module.My.activity.MainWebActivity
import com.veldevel.texttovoice.module.login.bean.AreaBean
import com.veldevel.texttovoice.module.login.viewModel.SmsCodeModel
import com.veldevel.texttovoice.view.AreaCodeSelectView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<SmsCodeModel, ActivityLoginBinding>() {
    override fun getLayoutResId() = R.layout.activity_login

    private val tag = "AgreementActivity"

    override fun initData() {
        // Starts the area code request; its result arrives through areaCodeLiveData, handled in
        // initObserver.
        mViewModel.areaCode()
    }

    override fun initView() {
        // Pairs with the unregister in onDestroy; without it, onMessageEvent never receives area
        // picks.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this)
            .fitsSystemWindows(isFitsSystemWindows())
            .statusBarDarkFont(isDarkFont())
            .titleBar(mBinding.barView)
            .navigationBarColor(android.R.color.transparent)
            .init()
        // The setSpan offsets below index into this resource string, so it must be at least 20
        // characters long or setSpan throws IndexOutOfBoundsException.
        var builder = SpannableStringBuilder(getString(R.string.read_and_agree))

        val userAgreementColor = ForegroundColorSpan(resources.getColor(R.color.blue));
        val privacyPolicyColor = ForegroundColorSpan(resources.getColor(R.color.blue));
        val userAgreementLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("url", "http://oss.app-docs.example/h5/1734575386.html")
                IntentUtils.startActivity(this@LoginActivity, MainWebActivity::class.java, bundle)
                // 处理点击事件
            }

            // Overriding without calling super skips ClickableSpan's default link color and
            // underline, so the separate ForegroundColorSpan on the same range supplies the blue.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
            }
        }
        val privacyPolicyLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "http://oss.app-docs.example/h5/1734575316.html")
                IntentUtils.startActivity(this@LoginActivity, MainWebActivity::class.java, bundle)
                // 处理点击事件
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
            }
        };
        // Ranges are end-exclusive: 7..13 covers characters 7 to 12 and 14..20 covers 14 to 19,
        // each carrying both a click span and a color span.
        builder.setSpan(userAgreementLink, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacyPolicyLink, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(userAgreementColor, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacyPolicyColor, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvReadAndAgree.text = builder
        // Without LinkMovementMethod the TextView does not route touches to its ClickableSpans, so
        // the links would not open.
        mBinding.tvReadAndAgree.movementMethod = LinkMovementMethod.getInstance(); // 使TextView可点击
    }


    override fun initListener() {
        mBinding.btnLogin.setOnClickListener {
            // With the box unchecked, the dialog's confirm button still leads to goSmsView,
            // without ticking the checkbox.
            if (!mBinding.check.isChecked) {
                agreementDialog()
            } else {
                Log.e(tag, "initListener: 点击了");
                goSmsView()
            }
        }
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.btnDown.setOnClickListener {
            // isDestroyOnDismiss(true) discards the popup on close, so each click builds a new one
            // from the current areaArray; areaArray is set in onSuccess, the same step that
            // enables this button.
            XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false) // 是否移动到软键盘上面
                .isViewMode(false) // 是否是View实现
                .isDestroyOnDismiss(true)
                .asCustom(AreaCodeSelectView(this, areaArray!!))
                .show()
        }
        mBinding.edUsername.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Checks the field's full text rather than s. Four or more characters enable login:
            // "1234" enables it and "123" disables it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 获取输入框的当前内容
                mBinding.btnLogin.isEnabled = mBinding.edUsername.text.toString().length > 3
            }
        })
    }

    /**
     * Null until the area request succeeds; while null, onMessageEvent ignores every event.
     */
    var areaArray: List<AreaBean>? = null
    override fun initObserver() {
        mViewModel.areaCodeLiveData
            .observeState(this) {
                onSuccess {
                    // 保存请求结果
                    areaArray = it.asList();
                    mBinding.btnDown.isEnabled = true
                }
                onFailed { _, msg ->
                    ToastUtils.show(msg)
                }
                onComplete {
                    // Runs after success or failure, so the progress indicator is cleared either
                    // way.
                    dismissProgress()
                }
            }
    }

    /**
     * Builds the same span text as initView for the dialog body; the same offset rule on
     * read_and_agree applies here.
     */
    private fun agreementDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_agreement, null) //填充布局
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)!!
        val tvContentTwo = inflate.findViewById<TextView>(R.id.tv_content_two)!!
        val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)!!
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)!!
        var builder = SpannableStringBuilder(getString(R.string.read_and_agree))

        val userAgreementColor = ForegroundColorSpan(resources.getColor(R.color.blue));
        val privacyPolicyColor = ForegroundColorSpan(resources.getColor(R.color.blue));
        val userAgreementLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("url", "http://oss.app-docs.example/h5/1734575386.html")
                IntentUtils.startActivity(this@LoginActivity, MainWebActivity::class.java, bundle)
                // 处理点击事件
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
            }
        }
        val privacyPolicyLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "http://oss.app-docs.example/h5/1734575316.html")
                IntentUtils.startActivity(this@LoginActivity, MainWebActivity::class.java, bundle)
                // 处理点击事件
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
            }
        };
        builder.setSpan(userAgreementLink, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacyPolicyLink, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(userAgreementColor, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacyPolicyColor, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContentTwo.text = builder
        tvContentTwo.movementMethod = LinkMovementMethod.getInstance(); // 使TextView可点击

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvSure.setOnClickListener {
            // Dismisses before navigating so the dialog is not left attached when goSmsView
            // finishes this activity.
            dialog.dismiss()
            Log.e(tag, "initListener: 点击了");
            goSmsView()
        }
        dialog.setContentView(inflate) //将自定义布局加入dialog
        // Only outside touches are blocked here; leaving via Cancel or the back key remains
        // possible.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置为居中
        window.setWindowAnimations(R.style.main_menu_animStyle) // 添加动画
        // 设置宽度占满、高度自适应
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Passes the raw field text, checked only by the length rule, together with the current area
     * code. finish() removes the login screen, so back from the SMS screen does not return to it.
     */
    private fun goSmsView() {
        val bundle = Bundle();
        bundle.putString("phone", mBinding.edUsername.text.toString())
        bundle.putString("areaCode", areaCode)
        IntentUtils.startActivity(this, SmsCodeActivity::class.java, bundle);
        finish()
    }

    /**
     * Stays "86" unless a matching MessageEvent replaces it.
     */
    private var areaCode: String? = "86"
    /**
     * Delivered on the main thread so the button text can be set directly. Example: if the list
     * holds code "1" and the message is "1", areaCode becomes "1" and the button shows "+1". A
     * message not in the list, or any event before the list loads, returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Only a code from the area list is an area pick; other events pass by.
        if (areaArray?.any { it.code == messageEvent.message } != true) return
        areaCode = messageEvent.message
        mBinding.btnDown.text = "+${areaCode}"
    }

    //改变按钮的启用状态
    fun isEnableShapeButton(button: ShapeButton, state: Boolean) {
        // Repaints the button's solid color from the state, blue when enabled and un_blue when
        // disabled, then sets the enabled flag to match.
        if (state) {
            button.getShapeDrawableBuilder()
                .setSolidColor(button.resources.getColor(R.color.blue))
                .intoBackground()
        } else {
            button.getShapeDrawableBuilder()
                .setSolidColor(button.resources.getColor(R.color.un_blue))
                .intoBackground()
        }
        button.setEnabled(state)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the EventBus registration made in initView, so no further events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }


}
