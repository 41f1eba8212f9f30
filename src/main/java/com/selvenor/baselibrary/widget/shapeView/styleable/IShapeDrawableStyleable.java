/*
 * Supplies the TypedArray indices ShapeDrawableBuilder reads, so the same builder can serve any
 * view's declare-styleable. Each getter returns the index of one attribute.
 */
package com.selvenor.baselibrary.widget.shapeView.styleable;

/**
 * Indices into a view's declare-styleable for the background attributes ShapeDrawableBuilder reads.
 */
public interface IShapeDrawableStyleable {

    /**
     * The value read there is compared with GradientDrawable.OVAL; any other value gives a
     * rectangle.
     */
    int getShapeTypeStyleable();

    int getRadiusStyleable();

    int getTopLeftRadiusStyleable();

    int getTopRightRadiusStyleable();

    int getBottomLeftRadiusStyleable();

    int getBottomRightRadiusStyleable();

    int getSolidColorStyleable();

    int getSolidPressedColorStyleable();

    int getSolidDisabledColorStyleable();

    int getSolidFocusedColorStyleable();

    int getSolidSelectedColorStyleable();

    int getSolidStartColorStyleable();

    int getSolidEndColorStyleable();

    /**
     * Read as an int: 1 means top to bottom, any other value left to right.
     */
    int getSolidGradientOrientationStyleable();

    int getStrokeColorStyleable();

    int getStrokePressedColorStyleable();

    int getStrokeDisabledColorStyleable();

    int getStrokeFocusedColorStyleable();

    int getStrokeSelectedColorStyleable();

    int getStrokeWidthStyleable();
}
