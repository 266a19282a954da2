// Stand-in for the unserved Crystal range seekbar library (com.crystal.crystalrangeseekbar), written for this app:
// a bar with one thumb that selects a whole number.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

/**
 * Draws a grey track, filled in colour up to one round thumb. The thumb jumps to the touch point
 * and follows the finger. The setters only stage values, which apply() copies in, clamping the
 * start value into the range. The listener hears the value, rounded to a Long, only when the
 * finger is lifted; a cancelled touch leaves the thumb where it last was and reports nothing.
 */
public class CrystalSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;

    // Set by the setters, taken over by apply().
    private float pendingMinValue = 0, pendingMaxValue = 100, pendingMinStartValue = 0;

    private float minValue = 0, maxValue = 100;
    private double selectedValue = 0;
    private boolean dragging;
    private OnSeekbarFinalValueListener onSeekbarFinalValueListener;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet is only passed to View here, so XML attributes are ignored, unlike the
     * library's constructor, which reads them.
     */
    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barHeight = 4 * density;
    }

    public CrystalSeekbar setMinValue(float minValue) {
        pendingMinValue = minValue;
        return this;
    }

    public CrystalSeekbar setMaxValue(float maxValue) {
        pendingMaxValue = maxValue;
        return this;
    }

    public CrystalSeekbar setMinStartValue(float minStartValue) {
        pendingMinStartValue = minStartValue;
        return this;
    }

    /**
     * Takes over the values set so far; the thumb goes to the start value, kept inside the range.
     */
    public void apply() {
        minValue = pendingMinValue;
        maxValue = Math.max(pendingMinValue, pendingMaxValue);
        selectedValue = clamp(pendingMinStartValue);
        invalidate();
    }

    /**
     * The listener is told the value (a Long) each time the finger is lifted.
     */
    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener onSeekbarFinalValueListener) {
        this.onSeekbarFinalValueListener = onSeekbarFinalValueListener;
    }

    private double clamp(double value) {
        return Math.min(maxValue, Math.max(minValue, value));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(double value) {
        double fraction = maxValue == minValue ? 0 : (value - minValue) / (maxValue - minValue);
        return (float) (barLeft() + fraction * (barRight() - barLeft()));
    }

    private double xToValue(float x) {
        float width = barRight() - barLeft();
        double fraction = width <= 0 ? 0 : (x - barLeft()) / width;
        return clamp(minValue + fraction * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float x = valueToX(selectedValue);

        paint.setColor(0xFFBDBDBD);
        canvas.drawRect(barLeft(), centerY - barHeight / 2, barRight(), centerY + barHeight / 2, paint);
        paint.setColor(0xFFFF4081);
        canvas.drawRect(barLeft(), centerY - barHeight / 2, x, centerY + barHeight / 2, paint);
        paint.setColor(dragging ? 0xFFC51162 : 0xFFFF4081);
        canvas.drawCircle(x, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                selectedValue = xToValue(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                selectedValue = xToValue(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                selectedValue = xToValue(event.getX());
                dragging = false;
                setPressed(false);
                invalidate();
                if (onSeekbarFinalValueListener != null) {
                    onSeekbarFinalValueListener.finalValue(Math.round(selectedValue));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setPressed(false);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
