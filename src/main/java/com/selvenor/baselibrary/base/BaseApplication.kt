/*
 * Application base that stores itself as the static instance in onCreate and records the last
 * started activity through lifecycle callbacks. It holds the token and the last-touch time that
 * BaseActivity's idle timer reads. logOutActivity passes a bundle with type signOut and the given
 * message to IntentUtils, aimed at that last started activity.
 */
package com.selvenor.baselibrary.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.selvenor.baselibrary.utils.IntentUtils

 open class BaseApplication : Application() {
    private var baseApplication: BaseApplication? = null

    /**
     * Set in each onActivityStarted; calling logOutActivity before any activity has started
     * throws, because this is still uninitialized.
     */
    lateinit var stackTopActivity: Activity
     var mLastActionTime: Long? = null
    var token: String? = null
    var oaid: String? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        baseApplication = this
        addListener()
    }

    companion object {
        lateinit var instance: BaseApplication
            private set

        /**
         * Returns null before onCreate has set instance; reading instance directly at that point
         * would throw.
         */
        @JvmName("getInstanceOrNull") fun getInstance(): BaseApplication? = if (this::instance.isInitialized) instance else null
    }

    /**
     * Returns the private field, which is null until onCreate runs.
     */
    fun getInstance(): BaseApplication? {
        return baseApplication
    }


    fun logOutActivity(message: String) {
        val bundle = Bundle()
        bundle.putString("type", "signOut")
        bundle.putString("message", message)
        IntentUtils.logoutActivity(stackTopActivity, bundle)
    }

    private fun addListener() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                stackTopActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}
