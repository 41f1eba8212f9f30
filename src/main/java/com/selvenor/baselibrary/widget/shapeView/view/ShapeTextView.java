/*
 * Reads the ShapeTextView attributes into a shape builder and a text colour builder, applies the
 * background, and shows the text either as a gradient span or in plain colours. Its setText and
 * setTextColor overrides hold to that choice until a solid colour is set in code.
 */
package com.selvenor.baselibrary.widget.shapeView.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvenor.baselibrary.widget.shapeView.builder.ShapeDrawableBuilder;
import com.selvenor.baselibrary.widget.shapeView.builder.TextColorBuilder;
import com.selvenor.baselibrary.widget.shapeView.styleable.ShapeTextViewStyleable;

/**
 * TextView that draws its background from a ShapeDrawableBuilder and can paint its text with a
 * gradient, both set from ShapeTextView XML attributes.
 */
public class ShapeTextView extends AppCompatTextView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;
    private final TextColorBuilder mTextColorBuilder;

    private static final ShapeTextViewStyleable STYLEABLE = new ShapeTextViewStyleable();

    public ShapeTextView(@NonNull Context context) {
        this(context, null);
    }

    public ShapeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // textViewStyle, the platform's default TextView style, applies unless attrs override it.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, com.selvenor.baselibrary.R.styleable.ShapeTextView);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, typedArray,STYLEABLE);
        mTextColorBuilder = new TextColorBuilder(this, typedArray,STYLEABLE);
        // Recycled only after both builders have read their attributes from it.
        typedArray.recycle();
        mShapeDrawableBuilder.intoBackground();


        // getText() was set before the builder existed, so setting it again lets the override wrap
        // it in the gradient span.
        if (mTextColorBuilder.isTextGradientColors()) {
            setText(getText());
        } else {
            mTextColorBuilder.intoTextColor();
        }
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
        // Null when the superclass constructor calls this during construction; the plain colour is
        // then all that applies.
        if (mTextColorBuilder == null) {
            return;
        }
        mTextColorBuilder.setTextColor(color);
        mTextColorBuilder.clearTextGradientColors();
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The one-argument setText also ends here, so text set later gets the gradient too;
        // without the null check, text set while the superclass constructor runs would fail.
        if (mTextColorBuilder != null && mTextColorBuilder.isTextGradientColors()) {
            super.setText(mTextColorBuilder.buildLinearGradientSpannable(text), type);
        } else {
            super.setText(text, type);
        }
    }

    @NonNull
    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }

    @NonNull
    public TextColorBuilder getTextColorBuilder() {
        return mTextColorBuilder;
    }
}
