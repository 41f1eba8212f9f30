/*
 * Shows two consecutive notices from a list. Once startScroll runs, it advances one place every 3
 * s on the main thread, wrapping at the end and sliding the content up from half its height over
 * 500 ms. setList resets to the first notice, and detaching from the window stops the ticks.
 */
package com.veldevel.texttovoice.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.My.bean.MemScrollerBean

/**
 * Two-line label that scrolls through purchase notices upward, one line every few seconds.
 */
class ScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var list: MutableList<MemScrollerBean> = mutableListOf()
    private var index = 0
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // coerceAtLeast(1) keeps the modulo defined if the list has been emptied.
            index = (index + 1) % list.size.coerceAtLeast(1)
            show()
            startAnimation(TranslateAnimation(0f, 0f, height / 2f, 0f).apply { duration = 500 })
            handler.postDelayed(this, INTERVAL)
        }
    }

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.widget_scroll_text_layout, this)
    }

    fun setList(list: MutableList<MemScrollerBean>) {
        // Keeps the caller's list itself, not a copy, so later edits to it appear on the next
        // tick.
        this.list = list
        index = 0
        show()
    }

    fun startScroll() {
        // Removing the pending tick first keeps repeated calls from running two tick chains; a
        // single notice never scrolls.
        handler.removeCallbacks(tick)
        if (list.size > 1) handler.postDelayed(tick, INTERVAL)
    }

    private fun show() {
        if (list.isEmpty()) return
        line(list[index], R.id.tv_phone, R.id.tv_content, R.id.tv_time)
        // The second line wraps as well, so with one notice both lines show it.
        line(list[(index + 1) % list.size], R.id.tv_phone2, R.id.tv_content2, R.id.tv_time2)
    }

    private fun line(bean: MemScrollerBean, phone: Int, content: Int, time: Int) {
        findViewById<TextView>(phone)?.text = bean.phone
        findViewById<TextView>(content)?.text = bean.content
        findViewById<TextView>(time)?.text = bean.time
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reattaching does not restart scrolling; startScroll must be called again.
        handler.removeCallbacks(tick)
    }

    companion object {
        private const val INTERVAL = 3000L
    }
}
