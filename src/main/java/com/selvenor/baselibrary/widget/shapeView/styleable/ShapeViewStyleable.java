/*
 * Supplies the ShapeView attribute indices to a shape builder through IShapeDrawableStyleable.
 * Unlike the text-view styleables, it has no text-color getters. Each getter returns a constant
 * R.styleable index, a position within the ShapeView attribute array. That index is valid only
 * against a TypedArray obtained with R.styleable.ShapeView. The class is stateless, so a single
 * instance can be shared.
 */
package com.selvenor.baselibrary.widget.shapeView.styleable;

import com.selvenor.baselibrary.R;

/**
 * Maps the builders' attributes to the ShapeView declare-styleable.
 */
public class ShapeViewStyleable implements IShapeDrawableStyleable {

    @Override
    public int getShapeTypeStyleable() {
        // The index is local to the ShapeView array. Passing it with another styleable's
        // TypedArray reads whatever attribute sits at that position there.
        return R.styleable.ShapeView_shape_type;
    }

    @Override
    public int getRadiusStyleable() {
        return R.styleable.ShapeView_shape_radius;
    }

    @Override
    public int getTopLeftRadiusStyleable() {
        return R.styleable.ShapeView_shape_topLeftRadius;
    }

    @Override
    public int getTopRightRadiusStyleable() {
        return R.styleable.ShapeView_shape_topRightRadius;
    }

    @Override
    public int getBottomLeftRadiusStyleable() {
        return R.styleable.ShapeView_shape_bottomLeftRadius;
    }

    @Override
    public int getBottomRightRadiusStyleable() {
        return R.styleable.ShapeView_shape_bottomRightRadius;
    }

    @Override
    public int getSolidColorStyleable() {
        // The fill has a default color plus one attribute each for the pressed, disabled, focused
        // and selected states.
        return R.styleable.ShapeView_shape_solidColor;
    }

    @Override
    public int getSolidPressedColorStyleable() {
        return R.styleable.ShapeView_shape_solidPressedColor;
    }

    @Override
    public int getSolidDisabledColorStyleable() {
        return R.styleable.ShapeView_shape_solidDisabledColor;
    }

    @Override
    public int getSolidFocusedColorStyleable() {
        return R.styleable.ShapeView_shape_solidFocusedColor;
    }

    @Override
    public int getSolidSelectedColorStyleable() {
        return R.styleable.ShapeView_shape_solidSelectedColor;
    }

    @Override
    public int getSolidStartColorStyleable() {
        // Start, end and orientation name a gradient fill, separate from the solid color.
        return R.styleable.ShapeView_shape_solidStartColor;
    }

    @Override
    public int getSolidEndColorStyleable() {
        return R.styleable.ShapeView_shape_solidEndColor;
    }

    @Override
    public int getSolidGradientOrientationStyleable() {
        return R.styleable.ShapeView_shape_solidGradientOrientation;
    }

    @Override
    public int getStrokeColorStyleable() {
        return R.styleable.ShapeView_shape_strokeColor;
    }

    @Override
    public int getStrokePressedColorStyleable() {
        return R.styleable.ShapeView_shape_strokePressedColor;
    }

    @Override
    public int getStrokeDisabledColorStyleable() {
        return R.styleable.ShapeView_shape_strokeDisabledColor;
    }

    @Override
    public int getStrokeFocusedColorStyleable() {
        return R.styleable.ShapeView_shape_strokeFocusedColor;
    }

    @Override
    public int getStrokeSelectedColorStyleable() {
        return R.styleable.ShapeView_shape_strokeSelectedColor;
    }

    @Override
    public int getStrokeWidthStyleable() {
        // The stroke width sits alongside the five stroke colors, which follow the fill's state
        // pattern.
        return R.styleable.ShapeView_shape_strokeWidth;
    }
}
