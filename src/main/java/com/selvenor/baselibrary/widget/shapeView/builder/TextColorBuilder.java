/*
 * Reads the text colour, the state colours and the gradient ends from a TypedArray in the
 * constructor, through an ITextColorStyleable. intoTextColor sets a ColorStateList built from the
 * state colours, with the plain colour as the default. A gradient works separately:
 * buildLinearGradientSpannable wraps the text in a span that paints it. isTextGradientColors and
 * clearTextGradientColors report and drop the gradient, and setTextColor changes the default
 * colour used the next time intoTextColor runs.
 */
package com.selvenor.baselibrary.widget.shapeView.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.widget.TextView;

import com.selvenor.baselibrary.widget.shapeView.styleable.ITextColorStyleable;

/**
 * Text colour of a TextView: one colour per view state (pressed, disabled, focused, selected)
 * where set, or a linear gradient across the text.
 */
public class TextColorBuilder {

    /**
     * Same order as mTextStateColors; the empty set must stay last as the catch-all default.
     */
    private static final int[][] STATES = {
            {android.R.attr.state_pressed},
            {-android.R.attr.state_enabled},
            {android.R.attr.state_focused},
            {android.R.attr.state_selected},
            {}};

    private final TextView mTextView;

    private int mTextColor;
    /** Pressed, disabled, focused, selected; null where unset. */
    private final Integer[] mTextStateColors = new Integer[4];
    /**
     * Whether the plain text colour attribute was set; on its own it still makes intoTextColor
     * apply a list.
     */
    private final boolean mHasTextColor;

    private int[] mTextGradientColors;
    private final int mTextGradientOrientation;

    public TextColorBuilder(TextView textView, TypedArray typedArray, ITextColorStyleable styleable) {
        mTextView = textView;
        mHasTextColor = typedArray.hasValue(styleable.getTextColorStyleable());
        // Falls back to the view's current default colour, so state colours still have a base when
        // no plain colour is given.
        mTextColor = typedArray.getColor(styleable.getTextColorStyleable(), textView.getTextColors().getDefaultColor());
        int[] stateIndices = {styleable.getTextPressedColorStyleable(), styleable.getTextDisabledColorStyleable(),
                styleable.getTextFocusedColorStyleable(), styleable.getTextSelectedColorStyleable()};
        for (int i = 0; i < 4; i++) {
            if (typedArray.hasValue(stateIndices[i])) {
                mTextStateColors[i] = typedArray.getColor(stateIndices[i], mTextColor);
            }
        }
        // Both ends are needed; with only one the text keeps its plain colours.
        if (typedArray.hasValue(styleable.getTextStartColorStyleable())
                && typedArray.hasValue(styleable.getTextEndColorStyleable())) {
            mTextGradientColors = new int[]{typedArray.getColor(styleable.getTextStartColorStyleable(), mTextColor),
                    typedArray.getColor(styleable.getTextEndColorStyleable(), mTextColor)};
        }
        // LinearGradientSpan reads 1 as top to bottom and any other value as left to right.
        mTextGradientOrientation = typedArray.getInt(styleable.getTextGradientOrientationStyleable(), 0);
    }

    public boolean isTextGradientColors() {
        return mTextGradientColors != null;
    }

    public void clearTextGradientColors() {
        mTextGradientColors = null;
    }

    /** Records a colour already given to the view, so it becomes the plain colour. */
    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** Applies the colours from the attributes; without any the view keeps android:textColor. */
    public void intoTextColor() {
        ColorStateList colors = buildColorStateList();
        if (colors != null) {
            mTextView.setTextColor(colors);
        }
    }

    private ColorStateList buildColorStateList() {
        int count = 0;
        for (Integer color : mTextStateColors) {
            if (color != null) {
                count++;
            }
        }
        // null leaves the view's own colours alone.
        if (count == 0 && !mHasTextColor) {
            return null;
        }
        // One slot for each set state plus the default. Example: pressed and disabled set give
        // three entries, pressed, disabled, then the default. The default comes last because
        // ColorStateList takes the first set that matches.
        int[][] states = new int[count + 1][];
        int[] colors = new int[count + 1];
        int n = 0;
        for (int i = 0; i < 4; i++) {
            if (mTextStateColors[i] != null) {
                states[n] = STATES[i];
                colors[n++] = mTextStateColors[i];
            }
        }
        states[n] = STATES[4];
        colors[n] = mTextColor;
        return new ColorStateList(states, colors);
    }

    /** The text wrapped in a span that paints it with the gradient. */
    public CharSequence buildLinearGradientSpannable(CharSequence text) {
        // Null or empty text, or no gradient, returns the input unchanged.
        if (text == null || text.length() == 0 || mTextGradientColors == null) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // The span gets the whole string so it can measure the full width.
        spannable.setSpan(new LinearGradientSpan(text.toString(), mTextGradientColors, mTextGradientOrientation),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static class LinearGradientSpan extends CharacterStyle implements UpdateAppearance {

        private final String mText;
        private final int[] mColors;
        private final int mOrientation;

        LinearGradientSpan(String text, int[] colors, int orientation) {
            mText = text;
            mColors = colors;
            mOrientation = orientation;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Horizontal: the shader runs from x 0 to the measured width of the whole text.
            // Vertical (1): from y 0 to the text size. CLAMP keeps the end colours beyond those
            // points.
            float width = mOrientation == 1 ? 0 : paint.measureText(mText);
            float height = mOrientation == 1 ? paint.getTextSize() : 0;
            // A new shader is built on each call, so it follows the paint's current text size.
            paint.setShader(new LinearGradient(0, 0, width, height, mColors, null, Shader.TileMode.CLAMP));
        }
    }
}
