/*
 * Reads shape, corner, fill, gradient and border attributes from a TypedArray once, in the
 * constructor, through the index getters of an IShapeDrawableStyleable, and keeps them in fields.
 * intoBackground turns them into one GradientDrawable, or into a StateListDrawable holding one
 * GradientDrawable for each state that has a colour plus a default, and sets it as the view's
 * background. setSolidColor is the only later change, and it shows only after another
 * intoBackground call.
 */
package com.selvenor.baselibrary.widget.shapeView.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.selvenor.baselibrary.widget.shapeView.styleable.IShapeDrawableStyleable;

/**
 * Builds a view's background: a rectangle or oval with fill, border and corner radii, one
 * drawable per view state (pressed, disabled, focused, selected) where a state colour is set.
 */
public class ShapeDrawableBuilder {

    /**
     * StateListDrawable uses the first set that matches, so pressed wins over disabled, focused
     * and selected. The empty last set matches any state and must stay last. Indices 0 to 3 line
     * up with the state colour arrays.
     */
    private static final int[][] STATES = {
            {android.R.attr.state_pressed},
            {-android.R.attr.state_enabled},
            {android.R.attr.state_focused},
            {android.R.attr.state_selected},
            {}};

    private final View mView;

    private final int mShapeType;
    private final float[] mCornerRadii;

    private int mSolidColor;
    /** Pressed, disabled, focused, selected; null where unset. */
    private final Integer[] mSolidStateColors = new Integer[4];
    private int[] mSolidGradientColors;
    private final int mSolidGradientOrientation;

    private final int mStrokeColor;
    /**
     * Same state order as mSolidStateColors.
     */
    private final Integer[] mStrokeStateColors = new Integer[4];
    private final int mStrokeWidth;

    /**
     * Decides whether intoBackground replaces the background at all.
     */
    private boolean mHasShape;

    public ShapeDrawableBuilder(View view, TypedArray typedArray, IShapeDrawableStyleable styleable) {
        mView = view;
        mShapeType = typedArray.getInt(styleable.getShapeTypeStyleable(), GradientDrawable.RECTANGLE);
        float radius = typedArray.getDimension(styleable.getRadiusStyleable(), 0);
        // Each corner defaults to the general radius, so one radius gives even corners and a
        // corner attribute overrides only that corner.
        float topLeft = typedArray.getDimension(styleable.getTopLeftRadiusStyleable(), radius);
        float topRight = typedArray.getDimension(styleable.getTopRightRadiusStyleable(), radius);
        float bottomRight = typedArray.getDimension(styleable.getBottomRightRadiusStyleable(), radius);
        float bottomLeft = typedArray.getDimension(styleable.getBottomLeftRadiusStyleable(), radius);
        // Two values per corner, x and y radius, in the order GradientDrawable.setCornerRadii
        // takes: top-left, top-right, bottom-right, bottom-left.
        mCornerRadii = new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft};

        mSolidColor = typedArray.getColor(styleable.getSolidColorStyleable(), Color.TRANSPARENT);
        mSolidStateColors[0] = getColor(typedArray, styleable.getSolidPressedColorStyleable());
        mSolidStateColors[1] = getColor(typedArray, styleable.getSolidDisabledColorStyleable());
        mSolidStateColors[2] = getColor(typedArray, styleable.getSolidFocusedColorStyleable());
        mSolidStateColors[3] = getColor(typedArray, styleable.getSolidSelectedColorStyleable());
        Integer startColor = getColor(typedArray, styleable.getSolidStartColorStyleable());
        Integer endColor = getColor(typedArray, styleable.getSolidEndColorStyleable());
        // A gradient needs both ends; with only one the fill stays plain.
        if (startColor != null && endColor != null) {
            mSolidGradientColors = new int[]{startColor, endColor};
        }
        // createDrawable reads 1 as top to bottom and any other value as left to right.
        mSolidGradientOrientation = typedArray.getInt(styleable.getSolidGradientOrientationStyleable(), 0);

        mStrokeColor = typedArray.getColor(styleable.getStrokeColorStyleable(), Color.TRANSPARENT);
        mStrokeStateColors[0] = getColor(typedArray, styleable.getStrokePressedColorStyleable());
        mStrokeStateColors[1] = getColor(typedArray, styleable.getStrokeDisabledColorStyleable());
        mStrokeStateColors[2] = getColor(typedArray, styleable.getStrokeFocusedColorStyleable());
        mStrokeStateColors[3] = getColor(typedArray, styleable.getStrokeSelectedColorStyleable());
        // With width 0, createDrawable skips setStroke, so a border colour alone draws no border,
        // though it still sets mHasShape.
        mStrokeWidth = typedArray.getDimensionPixelSize(styleable.getStrokeWidthStyleable(), 0);

        // Without fill or border attributes the view keeps the background it was given.
        mHasShape = typedArray.hasValue(styleable.getSolidColorStyleable()) || mSolidGradientColors != null
                || typedArray.hasValue(styleable.getStrokeColorStyleable()) || mStrokeWidth > 0;
        for (int i = 0; i < 4; i++) {
            mHasShape |= mSolidStateColors[i] != null || mStrokeStateColors[i] != null;
        }
    }

    private static Integer getColor(TypedArray typedArray, int index) {
        // null marks an unset attribute so callers can fall back, which a colour int cannot do;
        // any set colour, transparent included, counts as a value.
        return typedArray.hasValue(index) ? typedArray.getColor(index, Color.TRANSPARENT) : null;
    }

    /**
     * A plain fill, replacing any gradient fill; takes effect on the next intoBackground().
     */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        // Clearing the gradient is what lets the plain colour win in createDrawable.
        mSolidGradientColors = null;
        mHasShape = true;
        return this;
    }

    public void intoBackground() {
        if (!mHasShape) {
            return;
        }
        boolean hasStates = false;
        // Without any state colour, a single GradientDrawable is enough.
        for (int i = 0; i < 4; i++) {
            hasStates |= mSolidStateColors[i] != null || mStrokeStateColors[i] != null;
        }
        if (!hasStates) {
            mView.setBackground(createDrawable(null, null));
            return;
        }
        StateListDrawable drawable = new StateListDrawable();
        for (int i = 0; i < 4; i++) {
            // Example: with only a pressed fill colour set, this adds a pressed drawable with that
            // fill and the plain border, then the default drawable below.
            if (mSolidStateColors[i] != null || mStrokeStateColors[i] != null) {
                drawable.addState(STATES[i], createDrawable(mSolidStateColors[i], mStrokeStateColors[i]));
            }
        }
        drawable.addState(STATES[4], createDrawable(null, null));
        mView.setBackground(drawable);
    }

    /** A state's shape; a null colour falls back to the plain one. */
    private Drawable createDrawable(Integer solidColor, Integer strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // Shape type values other than OVAL give a rectangle.
        drawable.setShape(mShapeType == GradientDrawable.OVAL ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        // A state fill colour overrides the gradient, while the default drawable and border-only
        // states keep the gradient.
        if (solidColor == null && mSolidGradientColors != null) {
            drawable.setOrientation(mSolidGradientOrientation == 1
                    ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mSolidGradientColors);
        } else {
            drawable.setColor(solidColor != null ? solidColor : mSolidColor);
        }
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, strokeColor != null ? strokeColor : mStrokeColor);
        }
        // Corner radii apply only to rectangles.
        if (mShapeType != GradientDrawable.OVAL) {
            drawable.setCornerRadii(mCornerRadii);
        }
        return drawable;
    }
}
