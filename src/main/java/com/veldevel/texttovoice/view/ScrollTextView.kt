package com.veldevel.texttovoice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.veldevel.texttovoice.R
import com.veldevel.texttovoice.module.My.bean.MemScrollerBean

/**
 * The scrolling purchase notices of the membership page: two rows of widget_scroll_text_layout,
 * moving on to the next notices every few seconds.
 */
class ScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var list: MutableList<MemScrollerBean> = mutableListOf()
    private var position = 0
    private val next = Runnable { showNext() }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_scroll_text_layout, this, true)
    }

    fun setList(list: MutableList<MemScrollerBean>) {
        this.list = list
        position = 0
        show()
    }

    fun startScroll() {
        removeCallbacks(next)
        postDelayed(next, 3000)
    }

    private fun showNext() {
        if (list.isNotEmpty()) position = (position + 1) % list.size
        show()
        postDelayed(next, 3000)
    }

    private fun show() {
        if (list.isEmpty()) return
        fill(list[position], R.id.tv_phone, R.id.tv_content, R.id.tv_time)
        fill(list[(position + 1) % list.size], R.id.tv_phone2, R.id.tv_content2, R.id.tv_time2)
    }

    private fun fill(bean: MemScrollerBean, phone: Int, content: Int, time: Int) {
        findViewById<TextView>(phone).text = bean.phone
        findViewById<TextView>(content).text = bean.content
        findViewById<TextView>(time).text = bean.time
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
