/*
 * Supplies ShapeButton's declare-styleable indices to both ShapeDrawableBuilder and
 * TextColorBuilder, so a TypedArray obtained for ShapeButton can feed both builders. Each getter
 * returns a single R.styleable constant and keeps no state.
 */
package com.selvenor.baselibrary.widget.shapeView.styleable;

import com.selvenor.baselibrary.R;

/**
 * Maps the builders' attributes to the ShapeButton declare-styleable.
 */
public class ShapeButtonStyleable implements IShapeDrawableStyleable, ITextColorStyleable {

    @Override
    public int getShapeTypeStyleable() {
        // Read with a RECTANGLE default; only OVAL changes the shape.
        return R.styleable.ShapeButton_shape_type;
    }

    @Override
    public int getRadiusStyleable() {
        // Default for each of the four corner attributes below.
        return R.styleable.ShapeButton_shape_radius;
    }

    @Override
    public int getTopLeftRadiusStyleable() {
        return R.styleable.ShapeButton_shape_topLeftRadius;
    }

    @Override
    public int getTopRightRadiusStyleable() {
        return R.styleable.ShapeButton_shape_topRightRadius;
    }

    @Override
    public int getBottomLeftRadiusStyleable() {
        return R.styleable.ShapeButton_shape_bottomLeftRadius;
    }

    @Override
    public int getBottomRightRadiusStyleable() {
        return R.styleable.ShapeButton_shape_bottomRightRadius;
    }

    @Override
    public int getSolidColorStyleable() {
        // Setting this attribute alone makes ShapeDrawableBuilder replace the background.
        return R.styleable.ShapeButton_shape_solidColor;
    }

    @Override
    public int getSolidPressedColorStyleable() {
        return R.styleable.ShapeButton_shape_solidPressedColor;
    }

    @Override
    public int getSolidDisabledColorStyleable() {
        return R.styleable.ShapeButton_shape_solidDisabledColor;
    }

    @Override
    public int getSolidFocusedColorStyleable() {
        return R.styleable.ShapeButton_shape_solidFocusedColor;
    }

    @Override
    public int getSolidSelectedColorStyleable() {
        return R.styleable.ShapeButton_shape_solidSelectedColor;
    }

    @Override
    public int getSolidStartColorStyleable() {
        // Used only together with the end colour.
        return R.styleable.ShapeButton_shape_solidStartColor;
    }

    @Override
    public int getSolidEndColorStyleable() {
        return R.styleable.ShapeButton_shape_solidEndColor;
    }

    @Override
    public int getSolidGradientOrientationStyleable() {
        // Read as an int: 1 is top to bottom, any other value left to right.
        return R.styleable.ShapeButton_shape_solidGradientOrientation;
    }

    @Override
    public int getStrokeColorStyleable() {
        // Drawn only when the stroke width is above 0.
        return R.styleable.ShapeButton_shape_strokeColor;
    }

    @Override
    public int getStrokePressedColorStyleable() {
        return R.styleable.ShapeButton_shape_strokePressedColor;
    }

    @Override
    public int getStrokeDisabledColorStyleable() {
        return R.styleable.ShapeButton_shape_strokeDisabledColor;
    }

    @Override
    public int getStrokeFocusedColorStyleable() {
        return R.styleable.ShapeButton_shape_strokeFocusedColor;
    }

    @Override
    public int getStrokeSelectedColorStyleable() {
        return R.styleable.ShapeButton_shape_strokeSelectedColor;
    }

    @Override
    public int getStrokeWidthStyleable() {
        // Read as a pixel size through getDimensionPixelSize.
        return R.styleable.ShapeButton_shape_strokeWidth;
    }

    @Override
    public int getTextColorStyleable() {
        // If unset, TextColorBuilder takes the view's current default text colour.
        return R.styleable.ShapeButton_shape_textColor;
    }

    @Override
    public int getTextPressedColorStyleable() {
        return R.styleable.ShapeButton_shape_textPressedColor;
    }

    @Override
    public int getTextDisabledColorStyleable() {
        return R.styleable.ShapeButton_shape_textDisabledColor;
    }

    @Override
    public int getTextFocusedColorStyleable() {
        return R.styleable.ShapeButton_shape_textFocusedColor;
    }

    @Override
    public int getTextSelectedColorStyleable() {
        return R.styleable.ShapeButton_shape_textSelectedColor;
    }

    @Override
    public int getTextStartColorStyleable() {
        // Gradient text needs both the start and the end colour.
        return R.styleable.ShapeButton_shape_textStartColor;
    }

    @Override
    public int getTextEndColorStyleable() {
        return R.styleable.ShapeButton_shape_textEndColor;
    }

    @Override
    public int getTextGradientOrientationStyleable() {
        // Same encoding as the fill gradient: 1 is vertical, anything else horizontal.
        return R.styleable.ShapeButton_shape_textGradientOrientation;
    }
}
