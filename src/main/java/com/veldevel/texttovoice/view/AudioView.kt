/*
 * Draws 32 bars mirrored around the view's middle line from the latest bytes passed to
 * setWaveData, one sampled byte per bar. setStyle turns each half on or off, with STYLE_NOTHING
 * hiding it, while the upper style alone picks outline (STYLE_HOLLOW_LUMP) or fill for both
 * halves.
 */
package com.veldevel.texttovoice.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * Shows the recorder's FFT data as bars, the upper and lower half each in its own style.
 */
class AudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class ShowStyle {
        STYLE_HOLLOW_LUMP, STYLE_ALL, STYLE_NOTHING;

        companion object {
            /**
             * Unknown names map to STYLE_NOTHING rather than throwing.
             */
            @JvmStatic
            fun getStyle(name: String): ShowStyle = values().firstOrNull { it.name == name } ?: STYLE_NOTHING
        }
    }

    private var upStyle = ShowStyle.STYLE_HOLLOW_LUMP
    private var downStyle = ShowStyle.STYLE_HOLLOW_LUMP
    private var data: ByteArray = ByteArray(0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1E88E5")
        style = Paint.Style.FILL
    }
    private val lineCount = 32

    fun setStyle(up: ShowStyle, down: ShowStyle) {
        upStyle = up
        downStyle = down
        invalidate()
    }

    fun setWaveData(bytes: ByteArray) {
        data = bytes
        // postInvalidate lets this be called from any thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mid = height / 2f
        val w = width.toFloat() / lineCount
        paint.style = if (upStyle == ShowStyle.STYLE_HOLLOW_LUMP) Paint.Style.STROKE else Paint.Style.FILL
        for (i in 0 until lineCount) {
            // Samples every (size / 32)th byte, e.g. 1024 bytes take indices 0, 32, ..., 992. The
            // absolute value reaches 128 for -128, which gives a bar of the full half height.
            val v = if (data.isEmpty()) 0 else abs(data[i * data.size / lineCount].toInt())
            val h = (v / 128f) * mid
            // Each bar takes the middle half of its slot: a width of 320 gives 10 px slots, with
            // each bar running from 2.5 to 7.5 inside its slot.
            val left = i * w + w / 4
            val right = left + w / 2
            if (upStyle != ShowStyle.STYLE_NOTHING) canvas.drawRect(left, mid - h, right, mid, paint)
            if (downStyle != ShowStyle.STYLE_NOTHING) canvas.drawRect(left, mid, right, mid + h, paint)
        }
    }
}
