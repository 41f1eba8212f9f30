/*
 * Checks how the two share helpers hand images to other apps under Robolectric. Each share starts
 * a chooser activity, and shared() reads the share intent it carries in EXTRA_INTENT; a null
 * result means nothing was started. A file is expected to go out as a content URI that the
 * receiving app may read. A bitmap is expected to be saved under Pictures and inserted into
 * MediaStore first, with no share at all when either step fails. FullMediaLibrary stands in for
 * the media authority so that the insert step fails on its own.
 */
package com.selvenor.baselibrary.utils

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A media library that takes no new images: every insert answers null. */
class FullMediaLibrary : ContentProvider() {
    override fun onCreate() = true
    /**
     * A null insert result is the case under test: the saved image gets no media URI.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)     // the saved image is read back as a real JPEG
class ShareUtilsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * nextStartedActivity removes the activity it returns, so each call reads one share and a
     * later call sees only newer ones.
     */
    private fun shared() = shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)

    @Test
    fun anImageFileIsSharedAsAContentUriTheTakerMayRead() {
        val file = File(activity.cacheDir, "a.jpg").apply { writeText("x") }
        IntentUtils.startShareImage(activity, "分享", file)
        val share = shared()!!
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        // The receiving app gets no read access to the content URI unless this grant flag is set.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aBitmapIsSharedOnlyOnceSavedAndInsertedIntoTheMediaLibrary() {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        ShareUtils.startShareImage(activity, "分享", bitmap)
        assertNotNull(shared()!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        pictures.deleteRecursively()        // the Pictures folder has gone since
        // The share is still expected to work, so the helper has to recreate the deleted folder.
        ShareUtils.startShareImage(activity, "分享", bitmap)
        assertNotNull(shared()!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        pictures.deleteRecursively()
        pictures.writeText("")              // a file where the folder should be: nothing is saved
        ShareUtils.startShareImage(activity, "分享", bitmap)
        assertNull(shared())

        // Removes the blocking file, so in the last case only the media insert can fail.
        pictures.delete()
        // From here on every insert into the "media" authority answers null.
        Robolectric.setupContentProvider(FullMediaLibrary::class.java, "media")
        ShareUtils.startShareImage(activity, "分享", bitmap)
        assertNull(shared())
    }
}
