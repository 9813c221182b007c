/*
 * Holds an integer progress and maps it to a share of the 270-degree arc. onSizeChanged fits a
 * square arc box inside the padding, and onDraw draws the track, the progress part and the thumb
 * from it. onTouchEvent turns the touch angle back into progress through updateProgress, which
 * clamps the value and notifies the listener for changes from both code and touch. Angles follow
 * the canvas convention: measured from three o'clock, with y pointing down, so they grow
 * clockwise.
 */
package com.belletix.airconditioner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Arc seek bar, progress 0-100. The arc opens at the bottom: it starts at 135 degrees (lower
 * left) and sweeps 270 degrees clockwise. A grey track, the coloured progress part and a thumb
 * at its end are drawn; dragging maps the touch angle to progress.
 */
public class SeekArc extends View {

    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }

    private static final int MAX = 100;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float thumbRadius;
    /**
     * Stays within 0..MAX because only updateProgress assigns it.
     */
    private int progress;
    private OnSeekArcChangeListener listener;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(0xFFDDDDDD);
        progressPaint.set(trackPaint);
        progressPaint.setColor(0xFF2FA8F5);
        thumbPaint.setColor(0xFF2FA8F5);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Notifies even when the value did not change, for example on each move event at the same
     * spot.
     */
    private void updateProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(MAX, value));
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc's centre-line radius is half the smaller inner side minus the thumb radius, so
        // the thumb stays inside the view at any angle. For example, 300x400 with no padding gives
        // 150px minus 10dp.
        float radius = Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()) / 2f - thumbRadius;
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress 50 gives a sweep of 135 degrees, putting the thumb at 270 degrees, straight up.
        float sweep = SWEEP_ANGLE * progress / MAX;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        // The thumb centre is placed on the arc at the end angle using cos and sin of that angle.
        double end = Math.toRadians(START_ANGLE + sweep);
        float radius = arcRect.width() / 2;
        canvas.drawCircle(arcRect.centerX() + (float) (radius * Math.cos(end)),
                arcRect.centerY() + (float) (radius * Math.sin(end)), thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // onStartTrackingTouch comes before the first update, so the jump to the touched
                // point arrives inside the tracking session.
                updateProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return true;
        }
    }

    /** Progress for a touch point; a touch in the gap at the bottom goes to the nearer end. */
    private int progressAt(float x, float y) {
        // atan2 with a downward y gives degrees in -180..180, measured clockwise from three
        // o'clock.
        double angle = Math.toDegrees(Math.atan2(y - arcRect.centerY(), x - arcRect.centerX()));
        // The double modulo brings the offset from the start into 0..360. For example, straight up
        // is -90: (-225 % 360 + 360) % 360 = 135, which gives progress 50.
        double fromStart = ((angle - START_ANGLE) % 360 + 360) % 360;
        if (fromStart > SWEEP_ANGLE) {
            // The gap spans offsets 270..360 and its midpoint is 315. Offsets up to 315 lie nearer
            // the arc's end and snap to MAX; offsets beyond 315 lie nearer the start and snap to
            // 0.
            return fromStart > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : MAX;
        }
        return (int) Math.round(fromStart / SWEEP_ANGLE * MAX);
    }
}
