/*
 * Base class for the file-screen tests. For each test it provides a ServerRule, an emptied
 * ttsToolFile folder on emulated storage with storage and microphone permissions granted, and it
 * removes the app's folders again afterwards. The helpers let subclasses work synchronously:
 * file() writes test files, start() and host() bring up themed activities or fragments, idle()
 * drains the main looper, and row(), click(), dialog() and text() reach into lists and dialogs.
 * Clicks and posted work run only while the looper is drained, so tests call idle() after each
 * action.
 */
package com.veldevel.texttovoice.module.File

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.ServerRule
import com.veldevel.texttovoice.app.MVVMApplication
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's folder on a clean disk, storage and microphone granted, and the server stand-in.
 */
abstract class FileTestBase {
    @get:Rule
    val server = ServerRule()

    /**
     * Every file the screens create or import is checked under this folder.
     */
    val root = File("/storage/emulated/0/ttsToolFile")
    /**
     * A getter, because Robolectric builds a new application for each test.
     */
    val app: MVVMApplication get() = MVVMApplication.getInstance()

    @Before
    fun cleanDisk() {
        // XXPermissions asks Environment.isExternalStorageManager, which reads the first external dir.
        ShadowEnvironment.addExternalDir("sdcard")
        // Deleted and made again, so each test starts with an empty folder.
        root.deleteRecursively()
        root.mkdirs()
        shadowOf(app).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"
        )
    }

    @After
    fun dropDisk() {
        root.deleteRecursively()
        // The screens may also write these two folders, which lie outside root.
        File("/storage/emulated/0/ttstoolWord").deleteRecursively()
        File("/storage/emulated/0/ttstoolTxt").deleteRecursively()
    }

    fun file(name: String, bytes: Int = 64, modified: Long = 0): File {
        val f = File(root, name)
        f.parentFile!!.mkdirs()
        // The content is the bytes 0, 1, 2 and so on, wrapping past 127; a size of 64 gives 0..63.
        f.writeBytes(ByteArray(bytes) { it.toByte() })
        // Zero, the default, leaves the file's own modification time as it is.
        if (modified > 0) f.setLastModified(modified)
        return f
    }

    /** Starts an activity with a Material theme (the manifest names none). */
    fun <A : android.app.Activity> start(cls: Class<A>, intent: android.content.Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        // The theme is set before setup() so that onCreate already inflates with it.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    /** Hosts a fragment in a plain activity. */
    fun <F : Fragment> host(fragment: F): F {
        // A plain AppCompatActivity, because commitNow needs a support fragment manager.
        val activity = start(AppCompatActivity::class.java)
        // commitNow adds the fragment at once rather than queueing it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    fun idle() = ShadowLooper.idleMainLooper()

    fun RecyclerView.row(i: Int): View {
        // Lets 50 ms of posted adapter updates run before the list is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        requestLayout()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        // Laying the list out at 1080 × 4000 px gives the view holders a place, so a row can be
        // found without a window.
        layout(0, 0, 1080, 4000)
        // A row that has no view holder fails with the item count and the number of child views
        // shown.
        return findViewHolderForAdapterPosition(i)?.itemView
            ?: throw AssertionError("no row $i of ${adapter?.itemCount} (${childCount} shown)")
    }

    fun View.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        // Drains the looper so that whatever the click posted has run before the test goes on.
        idle()
    }

    /** The latest hand-built dialog: its tv_cancel is the action button. */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Fails with a NullPointerException when the dialog has no TextView with that id.
     */
    fun Dialog.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()
}
