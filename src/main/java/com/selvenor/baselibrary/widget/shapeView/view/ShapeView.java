/*
 * A plain View that only shows a shape background. The constructor reads the ShapeView styled
 * attributes into a ShapeDrawableBuilder, recycles the TypedArray, and installs the built drawable
 * as the background. Callers can adjust the shape later through getShapeDrawableBuilder.
 */
package com.selvenor.baselibrary.widget.shapeView.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvenor.baselibrary.R;
import com.selvenor.baselibrary.widget.shapeView.builder.ShapeDrawableBuilder;
import com.selvenor.baselibrary.widget.shapeView.styleable.ShapeViewStyleable;

public class ShapeView extends View {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;
    private static final ShapeViewStyleable STYLEABLE = new ShapeViewStyleable();


    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This two-argument form reads only the XML attributes and the theme, not defStyleAttr.
        // The builder must finish reading before recycle().
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, typedArray, STYLEABLE);
        typedArray.recycle();
        mShapeDrawableBuilder.intoBackground();

    }

    @NonNull
    public ShapeDrawableBuilder getShapeDrawableBuilder(){
        return mShapeDrawableBuilder;
    }
}
