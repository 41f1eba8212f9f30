/*
 * Numeric code entry that draws its own boxes in place of the EditText text. Input is limited to
 * captchaSize digits, each change reports the current length to the listener, and reaching the
 * full length also reports the code. onDraw paints one box per digit, centres each entered digit
 * in its box, and underlines the next empty box while the view is focused.
 */
package com.veldevel.texttovoice.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.veldevel.texttovoice.R

/**
 * 数字验证码输入框：captchaSize 个方框，当前位置下划线提示，输满回调 onCaptchaInputFinish。
 */
class NumberCaptchaInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface OnCaptchaListener {
        fun onCaptchaTextSize(captcha: CharSequence, size: Int)
        fun onCaptchaInputFinish(captcha: CharSequence)
    }

    private var listener: OnCaptchaListener? = null
    private val captchaSize = 4
    private val density = resources.displayMetrics.density
    private val cursorLineSize = 2 * density
    private val gapWidth = 10 * density
    private val lineColor = ContextCompat.getColor(context, R.color.blue)
    private val textColor = ContextCompat.getColor(context, R.color.font_l1)
    private val viewColor = ContextCompat.getColor(context, R.color.code_text_bg)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Hiding the cursor and the background leaves only what onDraw paints.
     */
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(captchaSize))
        isCursorVisible = false
        background = null
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                listener?.onCaptchaTextSize(s, s.length)
                // Fires each time the length reaches 4, so deleting and retyping a digit reports
                // the code again.
                if (s.length == captchaSize) listener?.onCaptchaInputFinish(s.toString())
            }
        })
    }

    fun setListener(listener: OnCaptchaListener) {
        this.listener = listener
    }

    /**
     * super.onDraw is not called, so the EditText's own text never shows.
     */
    override fun onDraw(canvas: Canvas) {
        val text = text?.toString() ?: ""
        // E.g. a width of 400 px at density 2 gives gaps of 20 px, each box is (400 - 60) / 4 = 85
        // px wide, and box i starts at i * 105.
        val boxWidth = (width - gapWidth * (captchaSize - 1)) / captchaSize
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        for (i in 0 until captchaSize) {
            val left = i * (boxWidth + gapWidth)
            paint.color = viewColor
            canvas.drawRect(left, 0f, left + boxWidth, height.toFloat(), paint)
            // With all four digits entered, text.length is 4, which no box index reaches, so no
            // underline is drawn.
            if (i == text.length && isFocused) {
                paint.color = lineColor
                canvas.drawRect(left, height - cursorLineSize, left + boxWidth, height.toFloat(), paint)
            }
            if (i < text.length) {
                paint.color = textColor
                // Subtracting the mean of ascent and descent centres the glyphs vertically in the
                // box.
                val y = height / 2f - (paint.descent() + paint.ascent()) / 2
                canvas.drawText(text[i].toString(), left + boxWidth / 2, y, paint)
            }
        }
    }
}
