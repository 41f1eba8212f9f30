/*
 * Captures a view as a bitmap, lays it over a watermark on a white background, and shares it
 * through the system chooser. startShareImage first writes the bitmap as a JPEG into the public
 * Pictures directory with saveBitmapToPictures. It then asks getUri for a Uri and sends it with
 * ACTION_SEND, and it skips sharing when either step yields null. The directory and file name are
 * set once, when the object is first used. Every save in the same process therefore writes to the
 * same file.
 */
package com.selvenor.baselibrary.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.selvenor.baselibrary.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Because fileName is taken from the clock only when the object initializes, later shares
 * overwrite the earlier JPEG instead of creating new ones.
 */
object ShareUtils {
    /**图片的保存路径 */
    private val dir: File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile //保存的路径
    /**图片名称 */
    private val fileName = System.currentTimeMillis().toString() + ".jpg" //文件名称

    /**
     * Uses the view's current width and height, so the view must already be laid out.
     * Bitmap.createBitmap rejects a zero size. The !! throws if the watermark resource cannot be
     * decoded.
     */
    fun generateBitmap(view : View) : Bitmap {
        var bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        view.draw(canvas)
      return  createWaterMaskBitmap(bitmap, BitmapFactory.decodeResource(view.context.resources, R.drawable.icon_watermark_bg)!!)
    }

    /**
     * 分享实现图片 (调用系统分享)
     * @param context 上下文
     * @param shareText 分享选择器的标题
     * @param bitmap 要分享的图片
     */
    @Throws(FileNotFoundException::class)
    fun startShareImage(context: Context, shareText : String, bitmap: Bitmap) {
        // The image is written to the shared file before the Uri is built, so getUri always sees
        // the current content. Nothing is shared when the image cannot be saved or inserted.
        var path : String? = saveBitmapToPictures(bitmap) //分享
        // getUri is called only when the save returned a path.
        val uri: Uri? = path?.let { getUri(context, File(it)) }
        if (path != null && uri != null) {
            val intent = Intent(Intent.ACTION_SEND)
            // 设置分享内容的类型
            intent.type = "image/*"
            // The image travels as a stream extra, and shareText becomes the chooser title.
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(intent, shareText))
        }
    }


    /**
     * 保存Bitmap到图片目录
     * @param bitmap 截屏产生的Bitmap
     * @return 图片所在的路径，保存失败时为null
     */
    private fun saveBitmapToPictures(bitmap: Bitmap): String? {
        // Same dir and fileName on every call, so an existing file is overwritten.
        val imageFile: File = File(dir, fileName)
        try {
            // Creates the Pictures directory before the stream is opened.
            dir.mkdirs()
            val fos = BufferedOutputStream(FileOutputStream(imageFile))
            // Quality 100 keeps the JPEG at full quality; the other save path uses 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // Returns the absolute path. Any IOException above has already returned null instead.
        return imageFile.path
    }

    /**
     * 保存Bitmap到图片目录
     * @param bm 要保存的Bitmap
     * @return 图片的Uri，保存失败时为null
     */
    private fun saveBitmap(context: Context, bm: Bitmap): Uri? {
        // Writes the bitmap to the same shared file as saveBitmapToPictures and returns a file Uri
        // for it, or null on an I/O error.
        try {
            val f = File(dir, fileName)
            if (!f.exists()) {
                f.parentFile!!.mkdirs()
                f.createNewFile()
            }
            val fos = FileOutputStream(f)
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
            fos.close()
            return Uri.fromFile(f)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 处理分享路径的Uri
     */
    @Throws(FileNotFoundException::class)
    private fun getUri(context: Context, file: File): Uri? {
        val info: ApplicationInfo = context.getApplicationInfo()
        // 目标SDK不低于24时通过媒体库插入图片获取Uri，插入失败时为null
        return if (info.targetSdkVersion >= Build.VERSION_CODES.N) {
            Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    file.absolutePath,
                    fileName,
                    null
                ) ?: return null
            )
        } else {
            // Older targets get a plain file Uri for the saved path.
            Uri.fromFile(File(file.path))
        }
    }

    /**
     * 在白色背景上先绘制水印，再绘制原图
     * @param bitmap 原图
     * @param watermark 水印图
     * @return 合成后的图片
     */
    private fun createWaterMaskBitmap(bitmap : Bitmap, watermark : Bitmap ) : Bitmap{
        // The result has the source's size. The watermark is drawn at its own size from the
        // top-left corner, and the source is drawn over it, so the watermark shows only through
        // transparent source pixels.
        val w = bitmap.getWidth()
        val h = bitmap.getHeight()
        val newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(watermark, 0f,0f, null)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.save()
        canvas.restore()
        return newBitmap
    }
}
