/*
 * Checks that the shape views draw their background and text colours from the shape_ attributes
 * and follow the view state. The state list picks the fill for enabled, disabled, pressed and
 * selected views, and the radius attribute sets the corners. ShapeButton keeps its own background
 * until its drawable builder is told to set one.
 */
package com.selvenor.baselibrary.widget.shapeView

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.selvenor.baselibrary.R
import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton
import com.selvenor.baselibrary.widget.shapeView.view.ShapeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShapeViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * background.current is the child of the state list that matches the view's state right now,
     * so the colour read here changes as the state flags flip.
     */
    private fun fill(view: View) = (view.background.current as GradientDrawable).color!!.defaultColor

    @Test
    fun backgroundAndTextFollowTheViewState() {
        // The speaker badge of TextListAdapter.setBackColor: enabled, disabled, pressed, selected.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shape_solidColor, "#FF2196F3")
            .addAttribute(R.attr.shape_solidDisabledColor, "#FFFF9800")
            .addAttribute(R.attr.shape_solidPressedColor, "#FF4CAF50")
            .addAttribute(R.attr.shape_solidSelectedColor, "#FFE91E63")
            .addAttribute(R.attr.shape_radius, "4dp")
            .addAttribute(R.attr.shape_textColor, "#FFFFFFFF")
            .addAttribute(R.attr.shape_textDisabledColor, "#FF000000")
            .build()
        // The attributes are passed straight to the constructor, the same way layout inflation
        // would hand them over.
        val view = ShapeTextView(activity, attrs)

        assertEquals(Color.parseColor("#2196F3"), fill(view))
        assertEquals(Color.WHITE, view.currentTextColor)
        view.isEnabled = false
        assertEquals(Color.parseColor("#FF9800"), fill(view))
        assertEquals(Color.BLACK, view.currentTextColor)
        view.isEnabled = true
        view.isPressed = true
        assertEquals(Color.parseColor("#4CAF50"), fill(view))
        // Pressed is cleared first so that the selected colour is checked on its own.
        view.isPressed = false
        view.isSelected = true
        assertEquals(Color.parseColor("#E91E63"), fill(view))
        // 4dp is turned into pixels by the screen density: at a density of 2 the first corner
        // radius would be 8.0.
        assertEquals(4 * activity.resources.displayMetrics.density, (view.background.current as GradientDrawable).cornerRadii!![0])
    }

    @Test
    fun buttonKeepsItsBackgroundUntilAFillIsSet() {
        val button = ShapeButton(activity)
        // A plain button keeps its default background; nothing is replaced until intoBackground is
        // called.
        assertFalse(button.background is GradientDrawable)

        // LoginActivity.isEnableShapeButton
        button.getShapeDrawableBuilder().setSolidColor(Color.BLUE).intoBackground()

        assertEquals(Color.BLUE, fill(button))
    }
}
