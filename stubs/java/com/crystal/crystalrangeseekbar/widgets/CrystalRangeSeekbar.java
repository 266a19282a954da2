// Stand-in for the unserved Crystal range seekbar library (com.crystal.crystalrangeseekbar), written for this app:
// a bar with two thumbs that select a whole-number range.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Draws a grey track with two round thumbs and a coloured span between them, and lets a drag move
 * whichever thumb is nearer the finger, keeping at least the gap between them. The setters only
 * stage values, which apply() copies in, clamping the start values into the range. The listener
 * gets Long values rounded from the selected ends: once when it is set, once per apply(), and
 * during a drag only when a rounded end changes.
 */
public class CrystalRangeSeekbar extends View {
    private static final int NO_THUMB = 0, MIN_THUMB = 1, MAX_THUMB = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;

    // Set by the setters, taken over by apply().
    private float pendingMinValue = 0, pendingMaxValue = 100;
    private float pendingMinStartValue = 0, pendingMaxStartValue = 100;
    private float pendingGap = 0;

    private float minValue = 0, maxValue = 100, gap = 0;
    private double selectedMinValue = 0, selectedMaxValue = 100;
    private int pressedThumb = NO_THUMB;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet is only passed to View here, so values and colours set in the layout XML
     * have no effect, unlike the library, which reads its styled attributes in the constructor.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barHeight = 4 * density;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        pendingMinValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        pendingMaxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        pendingMinStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        pendingMaxStartValue = maxStartValue;
        return this;
    }

    /**
     * Smallest distance, in values, that dragging keeps between the two thumbs.
     */
    public CrystalRangeSeekbar setGap(float gap) {
        pendingGap = gap;
        return this;
    }

    /**
     * Takes over the values set so far; the thumbs go to the start values, kept inside the range.
     */
    public void apply() {
        minValue = pendingMinValue;
        maxValue = Math.max(pendingMinValue, pendingMaxValue);
        gap = pendingGap;
        selectedMinValue = clamp(pendingMinStartValue);
        selectedMaxValue = Math.max(selectedMinValue, clamp(pendingMaxStartValue));
        invalidate();
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return Math.round(selectedMinValue);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMaxValue);
    }

    /**
     * The listener is told the current range at once, and again after every change.
     */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener onRangeSeekbarChangeListener) {
        this.onRangeSeekbarChangeListener = onRangeSeekbarChangeListener;
        notifyListener();
    }

    private void notifyListener() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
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
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);

        paint.setColor(0xFFBDBDBD);
        canvas.drawRect(barLeft(), centerY - barHeight / 2, barRight(), centerY + barHeight / 2, paint);
        paint.setColor(0xFFFF4081);
        canvas.drawRect(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2, paint);
        paint.setColor(pressedThumb == MIN_THUMB ? 0xFFC51162 : 0xFFFF4081);
        canvas.drawCircle(minX, centerY, thumbRadius, paint);
        paint.setColor(pressedThumb == MAX_THUMB ? 0xFFC51162 : 0xFFFF4081);
        canvas.drawCircle(maxX, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer the finger is taken; on a tie, the side the finger is on decides.
                float minDistance = Math.abs(x - valueToX(selectedMinValue));
                float maxDistance = Math.abs(x - valueToX(selectedMaxValue));
                if (minDistance < maxDistance || (minDistance == maxDistance && x < valueToX(selectedMinValue))) {
                    pressedThumb = MIN_THUMB;
                } else {
                    pressedThumb = MAX_THUMB;
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(x);
                pressedThumb = NO_THUMB;
                setPressed(false);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        if (pressedThumb == NO_THUMB) return;
        double keptGap = Math.min(gap, maxValue - minValue);
        double value = xToValue(x);
        long oldMin = Math.round(selectedMinValue), oldMax = Math.round(selectedMaxValue);
        if (pressedThumb == MIN_THUMB) {
            selectedMinValue = Math.max(minValue, Math.min(value, selectedMaxValue - keptGap));
        } else {
            selectedMaxValue = Math.min(maxValue, Math.max(value, selectedMinValue + keptGap));
        }
        invalidate();
        if (Math.round(selectedMinValue) != oldMin || Math.round(selectedMaxValue) != oldMax) {
            notifyListener();
        }
    }
}
