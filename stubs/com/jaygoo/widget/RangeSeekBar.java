// Stands in for RangeSeekBar (com.jaygoo.widget, not served): a single-thumb seek bar over a
// float range [min, max]. It runs along its longer side (left to right, or top to bottom when
// taller than wide); dragging or setProgress moves the thumb and tells the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private final SeekBar leftSeekBar = new SeekBar();
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // Only the View's own attributes reach super; the library's rsb_ XML attributes (range,
        // mode, colours) are not read here, so the range stays 0 to 100 until setRange is called.
        super(context, attrs);
        setMinimumHeight((int) (24 * getResources().getDisplayMetrics().density));
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setRange(float min, float max) {
        minProgress = min;
        maxProgress = max;
        leftSeekBar.progress = clamp(leftSeekBar.progress);
        invalidate();
    }

    public float getProgress() {
        return leftSeekBar.progress;
    }

    public void setProgress(float value) {
        move(value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private void move(float value, boolean fromUser) {
        leftSeekBar.progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, leftSeekBar.progress, fromUser);
        }
    }

    private boolean vertical() {
        // Orientation here follows the view's shape, whereas the library puts vertical bars in its
        // separate VerticalRangeSeekBar class.
        return getHeight() > getWidth();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float valueAt(MotionEvent event) {
        float r = radius();
        float length = (vertical() ? getHeight() : getWidth()) - 2 * r;
        float at = (vertical() ? event.getY() : event.getX()) - r;
        float fraction = length <= 0 ? 0 : Math.max(0, Math.min(1, at / length));
        return minProgress + fraction * (maxProgress - minProgress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                move(valueAt(event), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(valueAt(event), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(valueAt(event), true);
                if (listener != null) listener.onStopTrackingTouch(this, true);
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float span = maxProgress - minProgress;
        float fraction = span <= 0 ? 0 : (leftSeekBar.progress - minProgress) / span;
        boolean v = vertical();
        float length = (v ? getHeight() : getWidth()) - 2 * r;
        float at = r + fraction * length;
        float mid = r;
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.LTGRAY);
        if (v) canvas.drawLine(mid, r, mid, r + length, paint);
        else canvas.drawLine(r, mid, r + length, mid, paint);
        paint.setColor(Color.rgb(0x3F, 0x6F, 0xE0));
        if (v) canvas.drawLine(mid, r, mid, at, paint);
        else canvas.drawLine(r, mid, at, mid, paint);
        canvas.drawCircle(v ? mid : at, v ? at : mid, r * 0.8f, paint);
    }
}
