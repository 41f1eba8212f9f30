/*
 * Sends feedback text and a phone number through the view model, and closes the screen when the
 * reply succeeds or comes back empty. The content watcher turns the submit button on and off.
 * Submitting shows progress, which the observer's completion callback hides.
 */
package com.veldevel.texttovoice.module.My.activity

import android.text.Editable
import android.text.TextWatcher
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityFeedBackBinding
import com.veldevel.texttovoice.module.My.viewModel.MemberModel

class FeedBackActivity : BaseActivity<MemberModel, ActivityFeedBackBinding>() {
    private val tag = "MemberActivity"


    override fun getLayoutResId() = R.layout.activity_feed_back

    override fun initView() {


    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        mBinding.fbContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only above one character: "a" leaves it disabled and "ab"
                // enables it.
                mBinding.btnFeedBack.isEnabled = mBinding.fbContent.text.toString().length > 1
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        mBinding.btnFeedBack.setOnClickListener {
            showProgress()
            // The phone comes first and the content second. The phone field is sent as typed, with
            // no length check.
            mViewModel.feedBack(mBinding.fbPhone.text.toString(),mBinding.fbContent.text.toString())
        }
    }

    override fun initObserver() {
        mViewModel.feedBackLiveData.observeState(this) {
            onSuccess {
                ToastUtils.show("感谢您的反馈，\n您的意见是我们前进的动力！")
                finish()
            }
            // On failure the screen stays open with its text intact, so the user can submit again.
            onFailed { code, msg ->
                ToastUtils.show(msg)
            }
            // A reply without data thanks the user and closes the screen too.
            onEmpty {
                ToastUtils.show("感谢您的反馈，\n您的意见是我们前进的动力！")
                finish()
            }
            // Hides the progress shown when submit was pressed.
            onComplete {
                dismissProgress()
            }
        }
    }
}
