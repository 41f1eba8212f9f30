package com.selvenor.baselibrary.base

import android.os.Looper
import android.view.MotionEvent
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.databinding.ActivityGuideBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Only what BaseActivity needs: Koin with the view model it asks for. */
class BaseTestApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        stopKoin()
        startKoin {
            androidContext(this@BaseTestApplication)
            modules(module { viewModel { EmptyViewModel() } })
        }
    }
}

/** A bare screen on a committed layout; counts the touches that get through the filter. */
class BareScreenActivity : BaseActivity<EmptyViewModel, ActivityGuideBinding>() {
    var downs = 0
    override fun getLayoutResId() = R.layout.activity_guide
    override fun initView() {}
    override fun initListener() {}
    override fun initObserver() {}
    override fun initData() {}
    // Activity.dispatchTouchEvent calls this for every ACTION_DOWN it is given.
    override fun onUserInteraction() {
        downs++
    }
}

/** A bare fragment on the same layout, for its loading dialog. */
class BareFragment : BaseFragment<EmptyViewModel, ActivityGuideBinding>() {
    override fun getLayoutResId() = R.layout.activity_guide
    override fun initView() {}
    override fun loadData() {}
    override fun initListener() {}
    override fun initObserver() {}
}

/** Needs androidx.databinding.DataBinderMapperImpl (DataBindingUtil loads it) to be compiled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseTestApplication::class)
class BaseActivityTest {

    private fun screen() = Robolectric.buildActivity(BareScreenActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup()
    private val screens = mutableListOf(screen())
    private val activity = screens[0].get()
    private val app = BaseApplication.instance

    // Destroying the screens stops their idle timers, which would go on into the next test.
    @After
    fun destroyScreens() = screens.forEach { it.destroy() }

    private fun touch() = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0)
    private fun down() = activity.dispatchTouchEvent(touch())

    @Test
    fun touchesWithinHalfASecondOfTheLastAcceptedOneAreSwallowed() {
        // A first pass through the views, around the filter, so that two touches in a row are not
        // held apart by class loading.
        activity.window.superDispatchTouchEvent(touch())
        down()
        down()
        assertEquals(1, activity.downs)
        Thread.sleep(600)
        down()
        assertEquals(2, activity.downs)
    }

    @Test
    fun fiveIdleMinutesWhileLoggedInOpenTheLogout() {
        app.token = "token"
        down()
        Thread.sleep(1300)
        assertNull(shadowOf(app).peekNextStartedActivity())

        app.token = null
        app.mLastActionTime = -300_001L
        Thread.sleep(1300)
        assertNull(shadowOf(app).peekNextStartedActivity())

        app.token = "token"
        var intent = shadowOf(app).nextStartedActivity
        for (i in 0 until 30) {
            if (intent != null) break
            Thread.sleep(100)
            intent = shadowOf(app).nextStartedActivity
        }
        assertNotNull(intent)
        assertEquals(app.packageName + ".module.Main.activity.MainActivity", intent.component!!.className)
        assertEquals("signOut", intent.getBundleExtra("bundle")!!.getString("type"))
    }

    @Test
    fun onlyTheResumedScreenLogsOutAfterFiveIdleMinutes() {
        app.token = "token"
        app.mLastActionTime = -300_001L
        Thread.sleep(2000)      // each idle timer running, this screen's and any that earlier tests left, fires once and stops
        while (shadowOf(app).nextStartedActivity != null) continue
        screens[0].pause().resume().pause()     // this screen's timer runs again, then a second screen opens over it
        screens.add(screen())
        app.mLastActionTime = -300_001L
        Thread.sleep(2500)
        assertNotNull(shadowOf(app).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aLoadingDialogDismissedRightAfterItIsShownCloses() {
        val fragment = BareFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        fragment.showProgress()
        fragment.dismissProgress()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
    }
}
