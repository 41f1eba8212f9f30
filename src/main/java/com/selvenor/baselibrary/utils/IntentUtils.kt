/*
 * Wraps common Intent launches: opening activities, launching for a result, restarting into a
 * fresh task, sharing text or an image, opening app settings or a browser, installing an APK and
 * returning results. Every helper that carries a Bundle puts it as the extra under the key
 * "bundle", so receivers read it back with that key. Most helpers take a nullable Context and do
 * nothing when it is null.
 */
package com.selvenor.baselibrary.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.core.content.FileProvider

import java.io.File

object IntentUtils {

    /**
     *  页面跳转
     */
    fun startActivity(context: Context?, clazz: Class<*>) {
        context?.startActivity(Intent(context, clazz))
    }

    /**
     *  页面跳转
     */
    fun startActivity(context: Context?, clazz: Class<*>, bundle: Bundle?) {
        context?.let {
            val intent = Intent(context, clazz)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
    /**
     *  页面跳转 (结果返回)
     */
    fun startActivityForResult(context: Activity?, clazz: Class<*>, requestCode: Int) {
        context?.let {
            context.startActivityForResult(Intent(context, clazz), requestCode)
        }
    }

    /**
     *  页面跳转 (结果返回)
     */
    fun startActivityForResult(context: Activity?, clazz: Class<*>, requestCode: Int, bundle: Bundle?) {
        context?.let {
            val intent = Intent(context, clazz)
            intent.putExtra("bundle", bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     *  跳转清空其 activity ，开启一个新 Task (入口)
     */
    fun startActivityFinishStack(context: Activity?, clazz: Class<*>) {
        context?.let {
            val intent = Intent(context, clazz)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the target task before
            // clazz starts, so Back does not return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    /**
     *  跳转清空其 activity ，开启一个新 Task (入口)
     */
    fun startActivityFinishStack(context: Activity?, clazz: Class<*>, bundle: Bundle?) {
        context?.let {
            val intent = Intent(context, clazz)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }


    /**
     * 退出登录，跳转 MainActivity
     */
    fun logoutActivity(context: Activity?, bundle: Bundle?) {
        context?.let {
            val intent = Intent(Intent.ACTION_MAIN)
            // The target is built from processName: for a process "a.b" the component is
            // a.b/a.b.module.Main.activity.MainActivity. If processName is null, no component is
            // set and the bare ACTION_MAIN intent is started.
            val packageName = context.applicationInfo.processName
            packageName?.let {
                intent.component = ComponentName(packageName, "$packageName.module.Main.activity.MainActivity")
            }
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    fun startShareText(context: Context, shareText: String, shareTitle: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        // Wrapping the intent in a chooser makes the system show a picker titled shareTitle
        // instead of going straight to a default app.
        context.startActivity(Intent.createChooser(intent, shareTitle))
    }

    fun startShareImage(context: Context?, shareText: String, imageFile: File?) {
        if (context == null || imageFile == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*" // 分享图片
        // A content URI through the app's FileProvider, readable by the app that takes the share.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", imageFile)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Gives the app that receives the share read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, shareText))
    }

    /**
     * 跳转到系统的应用管理界面
     *
     * @param context 上下文
     */
    fun goToAppSetting(context: Context?, justGo: Boolean): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // context!! throws when context is null. With justGo false, the intent is returned without
        // being launched, so the caller can start it itself.
        intent.data = Uri.fromParts("package", context!!.packageName, null)
        if (justGo) context.startActivity(intent)
        return intent
    }

    /**
     * 新建 intent
     */
    fun createIntent(bundle: Bundle?): Intent {
        val intent = Intent()
        intent.putExtra("bundle", bundle)
        return intent
    }

    /**
     * 设置接果回传
     */
    fun setResult(context: Activity, intent: Intent) {
        // Both setResult overloads report RESULT_OK and then finish the activity, so they should
        // be the last call a screen makes.
        context.setResult(Activity.RESULT_OK, intent)
        context.finish()
    }

    /**
     * 设置接果回传
     */
    fun setResult(context: Activity, bundle: Bundle) {
        val intent = Intent()
        intent.putExtra("bundle", bundle)
        context.setResult(Activity.RESULT_OK, intent)
        context.finish()
    }

    /**
     * 跳转系统浏览器
     */
    fun startSystemBrowser(context: Context?, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        context?.startActivity(intent)
    }

    /**
     * 安装 apk
     */
    fun installApk(context: Context?, apkPath: String?) {

        // A null context or an empty path returns silently.
        if (context == null || TextUtils.isEmpty(apkPath)) return

        val file = File(apkPath)
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the install start from a non-activity context. The APK goes out through
        // the same FileProvider authority as image sharing, with read access granted to the
        // installer.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

}
