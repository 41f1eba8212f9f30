/*
 * Declares Koin definitions in three modules for shared singletons, repositories and view models.
 * Each get() is resolved by type at creation time, so view models receive their repositories and
 * repositories receive a shared singleton.
 */
package com.veldevel.texttovoice.app

import com.selvenor.baselibrary.base.EmptyViewModel
import com.selvenor.baselibrary.http.base.RetrofitClient
import com.google.gson.GsonBuilder
import com.veldevel.texttovoice.module.File.repository.FileRepository
import com.veldevel.texttovoice.module.File.viewModel.FileViewModel
import com.veldevel.texttovoice.module.My.res.MemberRepository
import com.veldevel.texttovoice.module.My.viewModel.MemberModel
import com.veldevel.texttovoice.module.gift.viewModel.GiftModel
import com.veldevel.texttovoice.module.guide.res.GiftRepository
import com.veldevel.texttovoice.module.login.repository.LoginRepository
import com.veldevel.texttovoice.module.login.repository.SmsCodeRes
import com.veldevel.texttovoice.module.login.viewModel.LoginViewModel
import com.veldevel.texttovoice.module.login.viewModel.SmsCodeModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val otherModule = module {
    // Koin caches the object returned on first request and hands out that same object afterwards.
    single { RetrofitClient.instance }

    // Without HTML escaping, characters such as < > & stay literal in serialized JSON.
    single { GsonBuilder().disableHtmlEscaping().create() }
}

val treeRepoModule = module {
    single { LoginRepository(get()) }   //登录
    single { SmsCodeRes(get()) }    //验证码
    single { MemberRepository(get()) }  //个人信息
    single { FileRepository(get()) }  //文件操作
    single { GiftRepository(get()) }  //礼品
}

val treeViewModelModule = module {
    // viewModel definitions give each ViewModelStore owner its own instance, unlike the single
    // definitions.
    viewModel { EmptyViewModel() }
    viewModel { LoginViewModel(get()) } //登录
    viewModel { SmsCodeModel(get()) } //登录
    viewModel { MemberModel(get()) } //个人信息
    viewModel { FileViewModel(get()) } //文件操作
    viewModel { GiftModel(get()) } //礼品
}

/**
 * All three modules must be loaded together because each module's get() calls resolve against the
 * others.
 */
val allModule = listOf(otherModule, treeRepoModule, treeViewModelModule)
