/*
 * Shows an HTML document passed in through the launching intent's "bundle" extra and lets the user
 * either leave or ask the MemberModel to perform a move. RichText renders the HTML into the bound
 * text view during initView. The move button calls move() on the view model, and the observer on
 * moveLiveData closes the screen with the same toast whether the result arrives as success or as
 * empty. Because back presses are ignored, the cancel button and a finished move are the exits
 * this class provides.
 */
package com.veldevel.texttovoice.module.My.activity

import android.annotation.SuppressLint
import android.widget.TextView
import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.utils.ToastUtils
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityMoveMemBinding
import com.veldevel.texttovoice.module.My.viewModel.MemberModel
import com.zzhoujay.richtext.RichText

class MoveMemActivity : BaseActivity<MemberModel, ActivityMoveMemBinding>() {

    private val tag = "MemberActivity"

    override fun getLayoutResId(): Int = R.layout.activity_move_mem

    override fun initView() {
        // With no "bundle" extra nothing is rendered, and a bundle without an "html" key passes
        // null to loadHtml.
        intent.getBundleExtra("bundle")?.let {
            loadHtml(it.getString("html"), mBinding.textHtml)
        }
    }

    /**
     * 显示富文本内容
     */
    @SuppressLint("CheckResult")
    fun loadHtml(html: String?, textContent: TextView) {
        // Exceptions from parsing or rendering are caught and printed, so bad HTML cannot crash
        // the screen.
        try {
            RichText.fromHtml(html).into(textContent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        mBinding.btnMemCancel.setOnClickListener {
            finish()
        }
        mBinding.btnMemMove.setOnClickListener {
            mViewModel.move()
        }
    }

    override fun initObserver() {
        mViewModel.moveLiveData.observeState(this) {
            onSuccess {
                ToastUtils.show("迁移成功")
                finish()
            }
            // An empty result is treated as success, so a move call that returns no body still
            // shows the toast and closes the screen.
            onEmpty {
                ToastUtils.show("迁移成功")
                finish()
            }
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }
}
