package com.selvenor.baselibrary.widget.shapeView.styleable;

/**
 * Indices into a view's declare-styleable for the text colour attributes TextColorBuilder reads.
 */
public interface ITextColorStyleable {

    int getTextColorStyleable();

    int getTextPressedColorStyleable();

    int getTextDisabledColorStyleable();

    int getTextFocusedColorStyleable();

    int getTextSelectedColorStyleable();

    int getTextStartColorStyleable();

    int getTextEndColorStyleable();

    int getTextGradientOrientationStyleable();
}
