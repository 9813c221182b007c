package com.belletix.airconditioner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Scanning" animation: a filled centre circle with rings that spread out from it and fade.
 * It redraws itself every frame while it is drawn, so it runs only while visible.
 */
public class SpreadView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD_MS = 2400;
    private static final int COLOR = 0x2FA8F5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float centerRadius = maxRadius / 4;
        float phase = (SystemClock.uptimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        for (int i = 0; i < RINGS; i++) {
            // Each ring is a third of a period behind the one before it.
            float t = (phase + i / (float) RINGS) % 1f;
            paint.setColor(((int) (0xA0 * (1 - t)) << 24) | COLOR);
            canvas.drawCircle(cx, cy, centerRadius + (maxRadius - centerRadius) * t, paint);
        }
        paint.setColor(0xFF000000 | COLOR);
        canvas.drawCircle(cx, cy, centerRadius, paint);
        postInvalidateDelayed(30);
    }
}
