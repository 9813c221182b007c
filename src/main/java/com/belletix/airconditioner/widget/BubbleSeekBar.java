/*
 * Draws a track, a filled part up to the thumb and a round bubble holding the value, and turns
 * touches into values along the track. Every value, whether from layout attributes, setProgress,
 * config or a touch, passes through adjust, so it is clamped and snapped the same way. One bubble
 * radius of horizontal room is kept on each side so the bubble is not cut off, and touch x is
 * mapped linearly between these track ends. Listeners get onTouchStarted on down,
 * onProgressChanged on each changing move, then onFinished and getProgressOnFinally on up or
 * cancel.
 */
package com.belletix.airconditioner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.common.app.widget.SeekBarConfigBuilder;

/**
 * Horizontal seek bar with the current value shown in a bubble above the thumb. The range is
 * min..max split into sectionCount equal steps; progress always sits on a step (with
 * sectionCount 0 it moves freely). The range can be set in code through getConfigBuilder(), or
 * in the layout with the attributes bsb_min, bsb_max, bsb_section_count and bsb_progress (read
 * by name, whatever namespace and format they are declared with).
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        /** The value changed: by a drag (fromUser true) or by setProgress (false). */
        void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser);

        /** A finger went down on the bar. */
        default void onTouchStarted(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
        }

        /** Called after onFinished, once the drag is over. */
        default void getProgressOnFinally(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
        }

        /** The finger was lifted (or the drag cancelled): the value the user chose. */
        void onFinished(BubbleSeekBar bar, int progress, float progressFloat);
    }

    private float min = 0f;
    private float max = 100f;
    private int sectionCount = 0;
    /**
     * Kept as a float so free-moving bars and fractional steps can show one decimal; getProgress
     * rounds it.
     */
    private float progress;
    private OnProgressChangedListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private final float bubbleRadius;

    /**
     * Attribute values go through Float.parseFloat, so a non-numeric value throws
     * NumberFormatException while the view inflates. A section count of "5" or "5.0" is accepted
     * alike.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        bubbleRadius = 16 * density;
        trackPaint.setColor(0xFFDDDDDD);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.set(trackPaint);
        progressPaint.setColor(0xFF2FA8F5);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // NaN marks that no bsb_progress was given, since any real number, including 0, is a valid
        // start.
        float start = Float.NaN;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("bsb_min".equals(name)) {
                    min = Float.parseFloat(attrs.getAttributeValue(i));
                } else if ("bsb_max".equals(name)) {
                    max = Float.parseFloat(attrs.getAttributeValue(i));
                } else if ("bsb_section_count".equals(name)) {
                    sectionCount = (int) Float.parseFloat(attrs.getAttributeValue(i));
                } else if ("bsb_progress".equals(name)) {
                    start = Float.parseFloat(attrs.getAttributeValue(i));
                }
            }
        }
        // Runs only after all attributes are read, so their order in the XML does not matter. For
        // example, min 16, max 30, sections 14 and progress 40 start at 30.
        progress = adjust(Float.isNaN(start) ? min : start);
    }

    public float getMin() {
        return min;
    }

    /**
     * Rounded to the nearest integer, with halves rounded up. For example, min 0, max 1 and
     * sectionCount 2 hold 0.5, which reports 1.
     */
    public int getProgress() {
        return Math.round(progress);
    }

    /**
     * Fires onProgressChanged with fromUser false even when the value did not change, unlike a
     * drag, which reports only real changes.
     */
    public void setProgress(float progress) {
        this.progress = adjust(progress);
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), this.progress, false);
        }
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** A builder holding this bar's current settings; its build() applies them here. */
    public SeekBarConfigBuilder getConfigBuilder() {
        // The builder is seeded with the current min, max and section count; progress is not
        // passed to it.
        return new SeekBarConfigBuilder(this).min(min).max(max).sectionCount(sectionCount);
    }

    /** Applies a built configuration; the progress is moved into the new range. */
    public void config(SeekBarConfigBuilder builder) {
        min = builder.getMin();
        max = builder.getMax();
        sectionCount = builder.getSectionCount();
        // Re-snapped into the new range. For example, progress 50 becomes 30 when the range
        // changes to 0..30.
        progress = adjust(progress);
        requestLayout();
        invalidate();
    }

    /** Clamps to min..max and rounds to the nearest section step. */
    private float adjust(float value) {
        // Clamps first, so the step rounding below works on an offset within 0..max-min.
        float v = Math.max(min, Math.min(max, value));
        // Guards against a zero or negative step. With max <= min, every value becomes min.
        // Example: min 0, max 10 and sectionCount 4 give a step of 2.5; a value of 6 gives
        // round(2.4) = 2 steps, so 5.
        if (sectionCount > 0 && max > min) {
            float step = (max - min) / sectionCount;
            v = min + Math.round((v - min) / step) * step;
        }
        return v;
    }

    private float trackLeft() {
        return getPaddingLeft() + bubbleRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - bubbleRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the bubble, a 4dp gap and the thumb; width is left to the parent's spec.
        int height = (int) (getPaddingTop() + 2 * bubbleRadius + 4 * density + 2 * thumbRadius + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        // The track runs along the bottom, one thumb radius above the padding, with the bubble
        // stacked above it.
        float y = getHeight() - getPaddingBottom() - thumbRadius;
        // Linear map from value to x. For example, a track from 40 to 240px, range 0..100 and
        // progress 25 give x = 90.
        float x = max > min ? left + (right - left) * (progress - min) / (max - min) : left;
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, thumbRadius, progressPaint);
        float bubbleY = y - thumbRadius - 4 * density - bubbleRadius;
        canvas.drawCircle(x, bubbleY, bubbleRadius, progressPaint);
        // Whole values show without decimals and others with one decimal, always with a dot
        // because of Locale.US.
        String text = progress == Math.round(progress) ? String.valueOf(Math.round(progress))
                : String.format(java.util.Locale.US, "%.1f", progress);
        // Shifts the baseline by half of ascent plus descent so the text sits vertically centred
        // in the bubble.
        canvas.drawText(text, x, bubbleY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag once it has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A tap jumps the thumb to the touch point. onTouchStarted carries the new value,
                // and no onProgressChanged is sent for this jump.
                progress = progressAt(event.getX());
                invalidate();
                if (listener != null) {
                    listener.onTouchStarted(this, getProgress(), progress, true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float value = progressAt(event.getX());
                // With sections, moves that stay within the same step fire nothing.
                if (value != progress) {
                    progress = value;
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChanged(this, getProgress(), progress, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Falls through so that up and cancel share the release path below.
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onFinished(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Inverse of the draw mapping. Touches beyond the track ends are clamped by adjust, and a
     * track with no width maps every touch to min.
     */
    private float progressAt(float x) {
        float left = trackLeft();
        float right = trackRight();
        float fraction = right > left ? (x - left) / (right - left) : 0f;
        return adjust(min + fraction * (max - min));
    }
}
