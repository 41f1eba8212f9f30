/*
 * Shows the activity_file layout through BaseActivity with an EmptyViewModel; each of its four
 * setup hooks is empty, so the screen adds no behavior of its own.
 */
package com.veldevel.texttovoice.module.File.activity

import com.selvenor.baselibrary.base.BaseActivity
import com.selvenor.baselibrary.base.EmptyViewModel
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityFileBinding

class FileActivity : BaseActivity<EmptyViewModel, ActivityFileBinding>() {
    override fun getLayoutResId() = R.layout.activity_file

    override fun initView() {
    }

    override fun initData() {
    }
    override fun initListener() {
    }

    override fun initObserver() {
    }
}
