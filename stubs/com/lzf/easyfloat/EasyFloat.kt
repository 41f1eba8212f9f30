// Stands in for EasyFloat (com.lzf.easyfloat, not served): a floating window over other apps
// (TYPE_APPLICATION_OVERLAY, so it needs the overlay permission) that can be dragged, shown only
// while the app is in the background, and dismissed by tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView

object EasyFloat {

    private const val DEFAULT_TAG = "default"
    private val floats = HashMap<String, FloatWindow>()

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    /** A null tag means the float shown without a tag. */
    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null, force: Boolean = false) {
        floats[tag ?: DEFAULT_TAG]?.dismiss(force)
    }

    class Builder internal constructor(private val activity: Activity) {
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null
        private var showPattern = ShowPattern.BACKGROUND
        private var sidePattern = SidePattern.DEFAULT
        private var tag: String? = null
        private var dragEnable = true
        private var hasEditText = false
        private var x = 0
        private var y = 0
        private var animator: DefaultAnimator? = null
        private val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun hasEditText(hasEditText: Boolean) = apply { this.hasEditText = hasEditText }

        fun setLocation(x: Int, y: Int) = apply {
            this.x = x
            this.y = y
        }

        fun setAnimator(animator: DefaultAnimator?) = apply { this.animator = animator }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            callbacks.Builder().builder()
        }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            if (floats.containsKey(key)) {
                callbacks.createResult?.invoke(false, "Tag $key already shows a float.", null)
                return
            }
            // Without the overlay permission this stub only reports a failure through
            // createResult. EasyFloat's show, for any pattern other than the current activity,
            // instead asks the user for the permission and creates the float once it is granted.
            if (!Settings.canDrawOverlays(activity)) {
                callbacks.createResult?.invoke(false, "No overlay permission.", null)
                return
            }
            // If setLayout was never called, layoutId is still 0 here, so inflate throws and show
            // ends without registering the key. EasyFloat checks for a missing layout first and
            // reports it through createResult as a failed creation.
            val view = LayoutInflater.from(activity).inflate(layoutId, null)
            val window = FloatWindow(activity, key, view, showPattern, dragEnable, animator, callbacks)
            floats[key] = window
            window.add(x, y, hasEditText)
            invokeView?.invoke(view)
            callbacks.createResult?.invoke(true, null, view)
        }
    }

    private class FloatWindow(
        activity: Activity,
        val key: String,
        val view: View,
        val showPattern: ShowPattern,
        val dragEnable: Boolean,
        val animator: DefaultAnimator?,
        val callbacks: FloatCallbacks
    ) : Application.ActivityLifecycleCallbacks {

        private val app: Application = activity.application
        private val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        private val params = WindowManager.LayoutParams()
        private val frame = FloatLayout(activity)
        private val slop = ViewConfiguration.get(activity).scaledTouchSlop
        /** Started activities of the app; the one showing the float is started now. */
        private var started = 1

        fun add(x: Int, y: Int, hasEditText: Boolean) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            params.format = PixelFormat.RGBA_8888
            params.gravity = Gravity.START or Gravity.TOP
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    if (hasEditText) 0 else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.x = x
            params.y = y
            frame.addView(view)
            frame.visibility = if (wanted()) View.VISIBLE else View.GONE
            windowManager.addView(frame, params)
            if (frame.visibility == View.VISIBLE) animator?.enter(frame)
            app.registerActivityLifecycleCallbacks(this)
        }

        private fun wanted() = when (showPattern) {
            ShowPattern.BACKGROUND -> started == 0
        }

        private fun update() {
            val visible = wanted()
            if (visible == (frame.visibility == View.VISIBLE)) return
            frame.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) callbacks.show?.invoke(view) else callbacks.hide?.invoke(view)
        }

        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false

        /** Follows a drag on the float; true while the touch is a drag. */
        private fun track(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - lastX
                    val dy = event.rawY - lastY
                    if (!dragging && dx * dx + dy * dy < slop * slop) return false
                    dragging = true
                    lastX = event.rawX
                    lastY = event.rawY
                    params.x += dx.toInt()
                    params.y += dy.toInt()
                    if (frame.isAttachedToWindow) windowManager.updateViewLayout(frame, params)
                    callbacks.drag?.invoke(view, event)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    dragging = false
                    callbacks.dragEnd?.invoke(view)
                    return true
                }
            }
            return dragging
        }

        /** Holds the caller's layout; takes the touch from its buttons once it becomes a drag. */
        @SuppressLint("ViewConstructor")
        private inner class FloatLayout(context: Context) : FrameLayout(context) {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                callbacks.touchEvent?.invoke(view, event)
                return super.dispatchTouchEvent(event)
            }

            override fun onInterceptTouchEvent(event: MotionEvent) = dragEnable && track(event)

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouchEvent(event: MotionEvent): Boolean {
                if (!dragEnable) return false
                track(event)
                return true
            }
        }

        fun dismiss(force: Boolean) {
            if (floats.remove(key) == null) return
            app.unregisterActivityLifecycleCallbacks(this)
            val remove: () -> Unit = {
                if (frame.isAttachedToWindow) windowManager.removeViewImmediate(frame)
                callbacks.dismiss?.invoke()
            }
            if (force || animator == null || frame.visibility != View.VISIBLE) remove() else animator.exit(frame, remove)
        }

        override fun onActivityStarted(activity: Activity) {
            started++
            update()
        }

        override fun onActivityStopped(activity: Activity) {
            if (started > 0) started--
            update()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
