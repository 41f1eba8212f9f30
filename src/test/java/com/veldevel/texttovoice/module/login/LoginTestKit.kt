package com.veldevel.texttovoice.module.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvenor.baselibrary.utils.SPUtils
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.app.MVVMApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers of the login and My tests: wait on the main looper, sign in, find views. */
object LoginTestKit {

    /** Runs the main looper (and its clock) until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Signs [phone] in on the server and hands the token to the app as a login would. */
    fun signIn(server: ServerRule, phone: String): String {
        val token = server.api.login(phone)
        val app = MVVMApplication.getInstance()
        app.token = token
        SPUtils(app).set("token", token)
        return token
    }

    /** Starts [cls] as the app would; the theme is set here because the manifest names none yet. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    fun app(): MVVMApplication = MVVMApplication.getInstance()

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Text of the latest toast (ToastUtils shows it in its own view). */
    fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return firstText(toast.view ?: return ShadowToast.getTextOfLatestToast())
    }

    private fun firstText(root: View): String? {
        if (root is TextView) return root.text.toString()
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) firstText(root.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** The first TextView under [root] showing [text]. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
