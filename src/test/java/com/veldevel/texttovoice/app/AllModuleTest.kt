/*
 * Checks that Robolectric starts the app as MVVMApplication and that the application's dependency
 * setup can supply each view model the screens use. Each type is requested twice from the same
 * ComponentActivity, and both requests must return one and the same instance.
 */
package com.veldevel.texttovoice.app

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.selvenor.baselibrary.base.EmptyViewModel
import com.veldevel.texttovoice.module.File.viewModel.FileViewModel
import com.veldevel.texttovoice.module.My.viewModel.MemberModel
import com.veldevel.texttovoice.module.gift.viewModel.GiftModel
import com.veldevel.texttovoice.module.login.viewModel.LoginViewModel
import com.veldevel.texttovoice.module.login.viewModel.SmsCodeModel
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class AllModuleTest {

    @Test
    fun theApplicationWiresEveryViewModelTheScreensAskFor() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MVVMApplication)
        // The static instance must be the very application Robolectric created.
        assertSame(app, MVVMApplication.instance)

        // A bare ComponentActivity is enough to own the view models; no screen layout is loaded.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Adding a screen that needs a new view model means adding its type to this list.
        listOf<KClass<out ViewModel>>(
            EmptyViewModel::class, LoginViewModel::class, SmsCodeModel::class,
            MemberModel::class, FileViewModel::class, GiftModel::class
        ).forEach { type ->
            @Suppress("UNCHECKED_CAST") type as KClass<ViewModel>
            // The cast above is there because getViewModel takes a KClass of a concrete ViewModel
            // type, not a wildcard.
            val model = activity.getViewModel(type)
            // isInstance also rejects a subclass of a different type that merely shares a common
            // base.
            assertTrue(type.isInstance(model))
            // one instance per screen
            assertSame(model, activity.getViewModel(type))
        }
    }
}
